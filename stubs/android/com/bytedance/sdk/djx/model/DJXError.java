// Stand-in for the short-drama SDK's error (djx).
package com.bytedance.sdk.djx.model;

public class DJXError {
}
