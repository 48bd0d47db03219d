/*
 * Stand-in for getActivity's XXPermissions (com.hjq.permissions, not served): the answer to a
 * permission request. onGranted gets the granted permissions (allGranted when none was refused);
 * onDenied the refused ones (doNotAskAgain when Android will not ask for them again).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
