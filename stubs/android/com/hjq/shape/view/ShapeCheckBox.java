/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.view.ShapeCheckBox, not served): a AppCompatCheckBox that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ShapeCheckBox extends AppCompatCheckBox {

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
