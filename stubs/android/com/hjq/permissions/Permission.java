/*
 * Stand-in for getActivity's XXPermissions (com.hjq.permissions, not served): permission names.
 */
package com.hjq.permissions;

public final class Permission {

    public static final String CAMERA = "android.permission.CAMERA";

    private Permission() {}
}
