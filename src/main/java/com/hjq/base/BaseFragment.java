/*
 * Base fragment that builds its view from a ViewBinding and then runs the subclass's view setup
 * and data loading. The host activity is cached from attach until detach. The binding made in
 * onCreateView backs getBinding and findViewById. Tasks posted to the shared handler with this
 * fragment as token are cleared in onDestroy.
 */
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;

/**
 *    desc   : Fragment 技术基类：视图来自 {@link #getViewBinding}，视图建好后依次 {@link #initView()}、{@link #initData()}
 */
public abstract class BaseFragment<A extends BaseActivity, V extends ViewBinding> extends Fragment
        implements ActivityAction, ClickAction, HandlerAction, BundleAction, KeyboardAction {

    /** Activity 对象 */
    private A mActivity;
    /** 视图绑定 */
    private V mBinding;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 获得全局的 Activity
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach getAttachActivity returns null.
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh binding is made each time the view is created; initView and initData then run in
        // onViewCreated on that binding.
        mBinding = getViewBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only tasks posted with this fragment as token.
        removeCallbacks();
    }

    protected abstract V getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    public V getBinding() {
        return mBinding;
    }

    /**
     * 获取绑定的 Activity，防止出现 getActivity 为空
     */
    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        // Null until the first view has been created.
        return mBinding == null ? null : mBinding.getRoot().findViewById(id);
    }

    @Nullable
    @Override
    public Bundle getBundle() {
        // Null when no arguments were set, so the BundleAction getters return their defaults.
        return getArguments();
    }

    @Override
    public void onClick(View view) {
        // 默认不处理
    }
}
