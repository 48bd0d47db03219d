/*
 * Popup window with a transparent background that is focusable and can be touched outside. Its
 * nested Builder stores content, size, gravity and animation, applies them to a new popup in
 * create, and pushes size and animation changes to the popup after it exists. showAsDropDown
 * creates the popup lazily and anchors it with the stored gravity.
 */
package com.hjq.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.AnimAction;

/**
 *    desc   : PopupWindow 技术基类
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        // With a background set and outside touch enabled, a touch outside the popup dismisses it;
        // focusable lets it take key events such as back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction {

        private final Context mContext;
        private BasePopupWindow mPopupWindow;
        private View mContentView;

        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /**
         * NO_GRAVITY by default, which puts the popup at the anchor's start edge.
         */
        private int mGravity = Gravity.NO_GRAVITY;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // The FrameLayout parent keeps the root's layout attributes, but the popup's size
            // still comes from mWidth and mHeight.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            if (mPopupWindow != null) {
                mPopupWindow.setContentView(view);
            }
            return (B) this;
        }

        /**
         * 设置重心位置（用于 {@link #showAsDropDown(View)}）
         */
        public B setGravity(int gravity) {
            // Only stored and read at the next showAsDropDown; a popup already showing does not
            // move.
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            if (mPopupWindow != null) {
                mPopupWindow.setWidth(width);
            }
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            if (mPopupWindow != null) {
                mPopupWindow.setHeight(height);
            }
            return (B) this;
        }

        /**
         * 设置动画样式，见 {@link AnimAction}
         */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            // ANIM_DEFAULT leaves the popup's own animation as it is.
            if (mPopupWindow != null && id != AnimAction.ANIM_DEFAULT) {
                mPopupWindow.setAnimationStyle(id);
            }
            return (B) this;
        }

        public BasePopupWindow create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            // Every call builds a new popup that reuses the same content view.
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                mPopupWindow.setAnimationStyle(mAnimStyle);
            }
            return mPopupWindow;
        }

        /**
         * 在锚点 View 下方显示
         */
        public void showAsDropDown(View anchor) {
            if (mPopupWindow == null) {
                create();
            }
            // Offsets are zero, so the popup sits right at the anchor's edge, aligned by gravity.
            mPopupWindow.showAsDropDown(anchor, 0, 0, mGravity);
        }

        public void dismiss() {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }

        public boolean isShowing() {
            return mPopupWindow != null && mPopupWindow.isShowing();
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView == null ? null : mContentView.findViewById(id);
        }
    }
}
