// Stand-in for the short-drama SDK's widget (djx): a fragment for the app to place.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void destroy();
}
