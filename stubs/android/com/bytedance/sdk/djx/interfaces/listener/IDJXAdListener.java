// Stand-in for the short-drama SDK's listener for ads in its feeds (djx); the stand-in's blank widgets
// report no events to it.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
