/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.view.ShapeView, not served): a View that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
