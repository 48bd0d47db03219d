/*
 * Stand-in for getActivity's TitleBar (com.hjq.bar.TitleBar, not served): a bar with a back arrow
 * on the left, the title in the middle and an optional text on the right, reporting clicks on each
 * to its OnTitleBarListener. Layouts may give the texts as app:title, app:leftTitle and
 * app:rightTitle (app:leftTitle="" hides the back arrow).
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle = new ITitleBarStyle() {};

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setMinimumHeight((int) (48 * density));
        if (getBackground() == null) {
            setBackgroundColor(sDefaultStyle.getBackgroundColor(context));
        }
        int textColor = sDefaultStyle.getTextColor(context);

        mLeftView = newPart(context, textColor, 15, Gravity.START | Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mTitleView = newPart(context, textColor, 17, Gravity.CENTER);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // keeps a long title clear of the left and right texts
        mTitleView.setPadding(padding * 4, 0, padding * 4, 0);
        mRightView = newPart(context, textColor, 15, Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);

        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        // The back arrow here is the text "←", so app:leftTitle replaces it and an empty one hides
        // it; TitleBar itself draws the back arrow as an icon beside the left text.
        setLeftTitle(readText(context, attrs, "leftTitle", "←"));
        setTitle(readText(context, attrs, "title", ""));
        setRightTitle(readText(context, attrs, "rightTitle", ""));

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClick(v);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        mLeftView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
        mRightView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static TextView newPart(Context context, int color, float sizeSp, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(gravity);
        return view;
    }

    /** Reads the app attribute of that name (the stand-in has no R of its own). */
    private static CharSequence readText(Context context, AttributeSet attrs, String name, CharSequence fallback) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return fallback;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return array.hasValue(0) ? array.getText(0) : fallback;
        } finally {
            array.recycle();
        }
    }
}
