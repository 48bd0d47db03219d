/*
 * Base activity that sets its layout, then runs the subclass's view setup and then its data
 * loading. onCreate calls initActivity, which runs initLayout, initView and initData in that
 * order. initLayout uses getLayoutId when it is positive and setBingView otherwise. Results
 * started through the callback form of startActivityForResult are kept by request code and handed
 * back in onActivityResult. Tasks posted to the shared handler with this activity as token are
 * cleared in onDestroy.
 */
package com.hjq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;

import java.util.Random;

/**
 *    desc   : Activity 技术基类：布局来自 {@link #getLayoutId()} 或 {@link #setBingView()}，
 *             然后依次 {@link #initView()}、{@link #initData()}
 */
public abstract class BaseActivity extends AppCompatActivity
        implements ActivityAction, ClickAction, HandlerAction, BundleAction, KeyboardAction {

    /** Activity 回调集合（请求码 → 回调） */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window and theme exist before any content is set.
        initActivity();
    }

    /**
     * The order matters: initView can only find views once initLayout has set the content.
     */
    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /**
     * 布局 id；返回 0 时由 {@link #setBingView()} 设置布局
     */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 用 ViewBinding 设置布局（{@link #getLayoutId()} 返回 0 时调用）
     */
    protected void setBingView() {
    }

    protected void initLayout() {
        // Any positive id wins; with the default 0, setBingView must set the content, or the
        // activity shows no layout.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            setBingView();
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public Context getContext() {
        return this;
    }

    @Nullable
    @Override
    public Bundle getBundle() {
        // Null when the starting Intent carried no extras, so the BundleAction getters fall back
        // to their defaults.
        return getIntent().getExtras();
    }

    @Override
    public void onClick(View view) {
        // 默认不处理
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the tasks posted with this activity as token; other users of the shared
        // main handler keep theirs.
        removeCallbacks();
    }

    @Override
    public void finish() {
        // A null focus gives no input manager, so this step then does nothing.
        hideKeyboard(getCurrentFocus());
        super.finish();
    }

    /**
     * startActivityForResult 方法优化：结果交给回调
     */
    @SuppressWarnings("deprecation")
    public void startActivityForResult(Intent intent, @Nullable OnActivityCallback callback) {
        // The map is created on first use and holds one entry to start.
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // 请求码必须在 2 的 16 次方以内
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        // The code is random in 0..65535, and any earlier callback stored under the same code is
        // replaced.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        // A stored callback consumes the result and is removed, and super is skipped. A null
        // callback, or a code this class never issued, falls through to super.
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            mActivityCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode        结果码
         * @param data              数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
