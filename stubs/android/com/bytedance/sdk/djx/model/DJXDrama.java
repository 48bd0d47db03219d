// Stand-in for the short-drama SDK's drama (djx): its id and the episode to open.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public int index = 1;

    public DJXDrama(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", index=" + index + "}";
    }
}
