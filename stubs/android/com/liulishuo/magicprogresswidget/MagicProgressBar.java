/*
 * Stand-in for Liulishuo's MagicProgressWidget (com.liulishuo.magicprogresswidget.MagicProgressBar,
 * not served): a rounded bar, filled from the left to the set percent (0 to 1).
 */
package com.liulishuo.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressBar extends View {

    private static final int BACKGROUND_COLOR = 0xFFE6E6E6;
    private static final int FILL_COLOR = 0xFFFF8A00;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercent;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        // 0/0 (no tasks) gives NaN, which shows as empty
        mPercent = Float.isNaN(percent) ? 0 : Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(BACKGROUND_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mPercent > 0) {
            mRect.right = getWidth() * mPercent;
            mPaint.setColor(FILL_COLOR);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
