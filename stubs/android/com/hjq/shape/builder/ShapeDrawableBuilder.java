/*
 * Stand-in for getActivity's ShapeView (com.hjq.shape.builder.ShapeDrawableBuilder, not served):
 * paints a view's background as a shape of one solid colour with rounded corners. It starts from
 * the background the layout gave the view (its colour and corner radii).
 */
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private float mRadius;
    private float[] mRadii;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background;
            ColorStateList color = shape.getColor();
            if (color != null) {
                mSolidColor = color.getDefaultColor();
            }
            mRadius = shape.getCornerRadius();
            mRadii = shape.getCornerRadii();
        } else if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mSolidColor);
        if (mRadii != null) {
            shape.setCornerRadii(mRadii);
        } else {
            shape.setCornerRadius(mRadius);
        }
        mView.setBackground(shape);
    }
}
