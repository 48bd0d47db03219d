/*
 * Stand-in for getActivity's TitleBar library (com.hjq.bar, not served): the listener a TitleBar
 * reports clicks on its left (back), title and right parts to.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {}

    default void onTitleClick(View view) {}

    default void onRightClick(View view) {}
}
