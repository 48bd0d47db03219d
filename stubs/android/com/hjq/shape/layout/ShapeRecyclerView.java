/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.layout.ShapeRecyclerView, not served): a RecyclerView that
 * layouts use in its place; it paints the background the layout gives it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
