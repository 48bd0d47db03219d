/*
 * Stand-in for contrarywind's WheelView (com.contrarywind.view.WheelView, not served): a vertical
 * wheel that draws its adapter's items (String.valueOf each), the middle one in the centre colour,
 * scrolls when dragged, and snaps to the item at its centre, which getCurrentItem reports.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {

    public enum DividerType {
        /** dividers across the whole width */
        FILL
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> mAdapter;
    private int mCurrentItem;
    /** how far the items have been dragged up from mCurrentItem, in pixels */
    private float mOffset;
    private float mLastY;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mDividerColor = 0xFFD5D5D5;
    private int mDividerWidth = 2;
    private float mLineSpacingMultiplier = 1.6f;
    private int mItemsVisibleCount = 7;
    private boolean mCyclic;
    private boolean mAlphaGradient;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(15f);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        mCurrentItem = normalize(item);
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setTextSize(float sizeSp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    /**
     * The type is ignored, and full-width dividers are always drawn, whereas the real WheelView
     * also offers wrapped and circular dividers.
     */
    public void setDividerType(DividerType type) {
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setDividerWidth(int width) {
        mDividerWidth = width;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        mItemsVisibleCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float itemHeight = (metrics.descent - metrics.ascent) * mLineSpacingMultiplier;
        float textWidth = 0;
        int count = itemsCount();
        for (int i = 0; i < count; i++) {
            textWidth = Math.max(textWidth, mPaint.measureText(text(i)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * mItemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (mDividerWidth > 0) {
            mPaint.setColor(mDividerColor);
            mPaint.setStrokeWidth(mDividerWidth);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        }
        int count = itemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int steps = (int) Math.floor(mOffset / itemHeight);
        float rest = mOffset - steps * itemHeight;
        int half = mItemsVisibleCount / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = mCurrentItem + steps + row;
            if (mCyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * itemHeight - rest;
            float distance = Math.abs(y - centerY);
            mPaint.setColor(distance < itemHeight / 2 ? mTextColorCenter : mTextColorOut);
            if (mAlphaGradient) {
                float fade = Math.min(1f, distance / (itemHeight * (mItemsVisibleCount / 2f)));
                mPaint.setAlpha((int) (Color.alpha(mPaint.getColor()) * (1f - 0.8f * fade)));
            }
            canvas.drawText(text(index), getWidth() / 2f, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += mLastY - event.getY();
                mLastY = event.getY();
                if (!mCyclic) {
                    float itemHeight = itemHeight();
                    mOffset = Math.max(-mCurrentItem * itemHeight,
                            Math.min((itemsCount() - 1 - mCurrentItem) * itemHeight, mOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at once to the nearest item, whereas the real WheelView animates the snap
                // and lets a fling carry the wheel on.
                setCurrentItem(mCurrentItem + Math.round(mOffset / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mItemsVisibleCount;
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int normalize(int item) {
        int count = itemsCount();
        if (count == 0) {
            return Math.max(0, item);
        }
        return mCyclic ? Math.floorMod(item, count) : Math.max(0, Math.min(count - 1, item));
    }

    private String text(int index) {
        return String.valueOf(mAdapter.getItem(index));
    }
}
