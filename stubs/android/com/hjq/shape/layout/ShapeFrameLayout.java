/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.layout.ShapeFrameLayout, not served): a FrameLayout that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
