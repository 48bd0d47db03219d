// Stand-in for the short-drama SDK's extra request results (djx); the stand-in has none.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
