/*
 * Stand-in for Chris Banes' PhotoView 2 (com.github.chrisbanes.photoview.PhotoView, not served): an
 * image view that shows the whole photo centred in it; the app uses it only as an ImageView.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
