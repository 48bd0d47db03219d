// Stand-in for the short-drama SDK's custom item view (djx), e.g. an ad placed between episodes.
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    void notifyListener(IDJXNotifyListener listener);

    void createHolder(int position, int index);

    View bindHolder(int position, int index);

    void selectHolder(int position, int index);

    void onDestroy();

    interface IDJXNotifyListener {
        void notifyDelete();
    }
}
