// Stand-in for Getui's notification message (com.igexin.sdk); the stand-in pushes none.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
