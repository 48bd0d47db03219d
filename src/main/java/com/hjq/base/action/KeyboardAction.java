/*
 * Shows or hides the soft keyboard for a view through the input method service reached from that
 * view's context. A null view, or no service, makes both calls do nothing.
 */
package com.hjq.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 *    desc   : 软键盘意图
 */
public interface KeyboardAction {

    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        InputMethodManager manager = getInputMethodManager(view);
        if (manager == null) {
            return;
        }
        // The view takes focus first, so the keyboard is shown for that view.
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        InputMethodManager manager = getInputMethodManager(view);
        if (manager == null) {
            return;
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns null for a null view, which is what turns both callers into no-ops.
     */
    static InputMethodManager getInputMethodManager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
