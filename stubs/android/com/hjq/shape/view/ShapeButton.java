/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.view.ShapeButton, not served): a AppCompatButton that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
