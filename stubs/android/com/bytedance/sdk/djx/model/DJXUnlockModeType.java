// Stand-in for the short-drama SDK's unlock mode types (djx); the stand-in player treats both alike.
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT, UNLOCKTYPE_CONTINUES
}
