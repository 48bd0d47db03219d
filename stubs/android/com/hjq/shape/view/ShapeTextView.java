/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.view.ShapeTextView, not served): a AppCompatTextView that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
