// Stand-in for the content SDK's widget (dp): a fragment for the app to place.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
