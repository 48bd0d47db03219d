/*
 * Builds one settings row in code: a padded horizontal LinearLayout holds a left label and a gray
 * right label. The left label takes the spare width, and the right label is sized to its text. The
 * left label is filled once from the android:text attribute in XML. The right label is read and
 * written through getRightText and setRightText.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *    desc   : 设置条：一行，左边文本（取自 android:text），右边文本
 *
 *    Java, so that Kotlin callers can use both {@code rightText} and {@code setRightText(...)}.
 */
public class SettingBar extends FrameLayout {

    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 15 dp horizontal and 12 dp vertical padding to whole pixels, truncating; at
        // density 2.0 this gives 30 px and 24 px.
        int horizontal = (int) (15 * getResources().getDisplayMetrics().density);
        int vertical = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(horizontal, vertical, horizontal, vertical);

        TextView leftView = new TextView(context);
        // Zero width with weight 1 lets the left label fill whatever width the right label leaves.
        row.addView(leftView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mRightView = new TextView(context);
        mRightView.setTextColor(Color.GRAY);
        row.addView(mRightView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The attribute array requests only android.R.attr.text, so index 0 reads it; the array is
        // recycled right after.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(array.getText(0));
        array.recycle();
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }
}
