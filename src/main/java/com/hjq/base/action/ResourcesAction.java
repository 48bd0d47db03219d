/*
 * Reads string resources through the implementer's context.
 */
package com.hjq.base.action;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 *    desc   : 资源意图
 */
public interface ResourcesAction {

    Context getContext();

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }
}
