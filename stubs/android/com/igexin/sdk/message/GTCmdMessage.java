// Stand-in for Getui's command result (com.igexin.sdk); the stand-in sends none.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
