/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.layout.ShapeConstraintLayout, not served): a ConstraintLayout that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
