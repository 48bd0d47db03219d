/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.view.ShapeImageView, not served): a AppCompatImageView that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
