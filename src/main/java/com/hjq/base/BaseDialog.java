/*
 * Base dialog with a transparent, untitled window that fans its show and dismiss events out to
 * lists of listeners. The nested Builder holds the content view, size, gravity, animation, cancel
 * flags, listeners and clicks keyed by view id. create copies all of these onto a new dialog.
 * Setters called after create also push their value to the live dialog, so the builder and the
 * dialog stay in step. show creates the dialog when needed and does nothing while the owning
 * activity is finishing or destroyed.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.AnimAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;
import com.hjq.base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Dialog 技术基类：透明窗口背景，显示、销毁监听可以各加多个
 */
public class BaseDialog extends AppCompatDialog implements ActivityAction, HandlerAction,
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Listeners are called in the order added; duplicates are kept and called once per entry.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        // Must run before any content is set, since window features are requested ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // 内容布局自带背景，窗口本身透明且没有内边距
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog registers itself as the platform listener and calls the lists from onShow and
        // onDismiss.
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterates a copy, so a listener that adds another during the callback does not break the
        // loop.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears tasks posted with this dialog as token before the dismiss listeners run.
        removeCallbacks();
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /**
     * 设置窗口动画（{@link AnimAction#ANIM_DEFAULT} 不改动）
     */
    void applyWindow(int width, int height, int gravity, int animStyle) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        // ANIM_DEFAULT (-1) keeps whatever animation the window already has; any other value,
        // including ANIM_EMPTY (0), is written.
        if (animStyle != AnimAction.ANIM_DEFAULT) {
            params.windowAnimations = animStyle;
        }
        // Changes to the params object take effect only once they are set back on the window.
        window.setAttributes(params);
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {

        void onShow(BaseDialog dialog);
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {

        void onDismiss(BaseDialog dialog);
    }

    /**
     * 点击监听器
     */
    public interface OnClickListener<V extends View> {

        void onClick(BaseDialog dialog, V view);
    }

    /**
     * B is the concrete builder type, so chained setters in subclasses return the subclass without
     * casts at the call site.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>>
            implements ActivityAction, ResourcesAction, ClickAction, KeyboardAction, HandlerAction {

        private final Context mContext;
        /**
         * Null until create; each later create replaces it with a new dialog.
         */
        private BaseDialog mDialog;
        private View mContentView;

        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        private int mGravity = Gravity.CENTER;
        /**
         * WRAP_CONTENT doubles as "not chosen yet", letting setContentView take the size from the
         * layout root.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
        /** 以 View id 登记的点击监听 */
        private final SparseArray<OnClickListener<?>> mClickArray = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 带上一个父布局，保留布局根节点的宽高参数
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        /**
         * The root's size is copied only while width and height are both WRAP_CONTENT. A root of
         * match_parent by wrap_content yields MATCH_PARENT by WRAP_CONTENT, but an earlier
         * setWidth call keeps both values as set.
         */
        public B setContentView(View view) {
            mContentView = view;
            if (view != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT
                        && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                    mHeight = params.height;
                }
            }
            if (mDialog != null) {
                mDialog.setContentView(view);
                // New content has new views, so stored click listeners are bound again and the
                // window params are applied again.
                bindClickListeners();
                applyWindow();
            }
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            // Before create, applyWindow does nothing and the value is used when the dialog is
            // built.
            applyWindow();
            return (B) this;
        }

        /**
         * 设置宽度
         */
        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置高度
         */
        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置动画样式，见 {@link AnimAction}
         */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            applyWindow();
            return (B) this;
        }

        /**
         * 是否可以取消（返回键和点外部）
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /**
         * 点外部是否可以取消
         */
        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            // Outside touches are forwarded only while cancelable; the value is still stored and
            // create applies it under the same rule.
            if (mDialog != null && mCancelable) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            // Kept in the list for later create calls and also added to the live dialog, so a
            // listener is never lost whichever comes first.
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /**
         * 设置文本
         */
        public B setText(@IdRes int viewId, CharSequence text) {
            // Works before create, since lookup goes through the stored content view; an unknown
            // id is skipped.
            TextView view = findViewById(viewId);
            if (view != null) {
                view.setText(text);
            }
            return (B) this;
        }

        /**
         * 设置可见状态
         */
        public B setVisibility(@IdRes int viewId, int visibility) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setVisibility(visibility);
            }
            return (B) this;
        }

        /**
         * 设置点击事件，回调时带上对话框
         */
        public B setOnClickListener(@IdRes int viewId, OnClickListener<? extends View> listener) {
            // A second listener for the same id replaces the first.
            mClickArray.put(viewId, listener);
            if (mDialog != null) {
                bindClickListeners();
            }
            return (B) this;
        }

        /**
         * 创建对话框
         */
        public BaseDialog create() {
            if (mContentView == null) {
                // A dialog cannot be built without content, so create fails fast.
                throw new IllegalStateException("setContentView must be called before create");
            }
            mDialog = new BaseDialog(mContext);
            // The same view object is reused by every created dialog.
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            // Clicks are bound after content is set, so the lookups find the dialog's views.
            bindClickListeners();
            applyWindow();
            return mDialog;
        }

        /**
         * 显示（需要时先创建）；Activity 已经结束时不显示
         */
        public void show() {
            Activity activity = getActivity();
            // A context with no activity behind it skips this check and shows anyway.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            if (mDialog == null) {
                create();
            }
            // Calling show twice does not stack a second show on a visible dialog.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        /**
         * 销毁
         */
        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * 上下文所属的 Activity（没有时为 null）
         */
        public Activity getActivity() {
            // Unwraps the ContextWrapper chain, so a theme wrapper around an activity still yields
            // that activity. An application context ends at a base context that is not a wrapper
            // and gives null.
            Context context = mContext;
            while (context instanceof android.content.ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView == null ? null : mContentView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            // 默认不处理
        }

        private void applyWindow() {
            if (mDialog != null) {
                mDialog.applyWindow(mWidth, mHeight, mGravity, mAnimStyle);
            }
        }

        @SuppressWarnings({"rawtypes"})
        private void bindClickListeners() {
            // Each view gets a lambda that passes the current dialog and the clicked view to the
            // listener registered for that id.
            for (int i = 0; i < mClickArray.size(); i++) {
                View view = findViewById(mClickArray.keyAt(i));
                OnClickListener listener = mClickArray.valueAt(i);
                if (view != null) {
                    view.setOnClickListener(v -> listener.onClick(mDialog, v));
                }
            }
        }
    }
}
