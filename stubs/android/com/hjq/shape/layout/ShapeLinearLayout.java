/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.layout.ShapeLinearLayout, not served): a LinearLayout that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
