/*
 * Typed readers over a Bundle supplied by the implementer, such as Intent extras or fragment
 * arguments. Each reader returns a default when there is no bundle at all.
 */
package com.hjq.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 *    desc   : 参数意图（读 Intent 或 Fragment 的参数）
 */
public interface BundleAction {

    @Nullable
    Bundle getBundle();

    default int getInt(String name) {
        return getInt(name, 0);
    }

    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        // Also returns the default when the key is missing; getInt("page") with no bundle gives 0.
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    @Nullable
    default String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    @SuppressWarnings("deprecation")
    @Nullable
    default <P extends Parcelable> P getParcelable(String name) {
        Bundle bundle = getBundle();
        // The caller picks the type P, and a stored value of another type fails at the caller's
        // cast.
        return bundle == null ? null : bundle.getParcelable(name);
    }
}
