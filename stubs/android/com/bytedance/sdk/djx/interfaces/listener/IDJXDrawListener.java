// Stand-in for the short-drama SDK's listener for the draw (video feed) widget (djx); the stand-in's blank widgets
// report no events to it.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener {
}
