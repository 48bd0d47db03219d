// Stand-in for Getui's pass-through message (com.igexin.sdk); the stand-in pushes none.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
