// Stand-in for the short-drama SDK's detail player (djx), which is not rebuilt: a text telling which
// drama and episode is playing; a tap moves to the next episode. Episodes past the configured free
// count are locked: each is handed to the app's unlock listener, and the player plays on once the
// app confirms an unlock (in MODE_SPECIFIC after the app's own ad has earned its reward).
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DJXDramaDetailWidget extends Fragment implements IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private final DJXDramaDetailConfig config;
    private final Set<Integer> unlocked = new HashSet<>();
    private int index;
    private TextView text;

    public DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
        this.config = params.config;
        this.index = Math.max(1, params.index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> next());
        return text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        play(index, params.currentDuration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        text = null;
    }

    /** Moves to the next episode, as a swipe up does in the real player; a locked one asks again. */
    public void next() {
        play(locked(index) ? index : index + 1, 0);
    }

    private boolean locked(int episode) {
        return episode > config.freeSet && !unlocked.contains(episode);
    }

    private void play(int episode, long position) {
        index = episode;
        if (text == null) {
            return;
        }
        DJXDrama drama = new DJXDrama(params.dramaId);
        drama.index = episode;
        String label = String.format(Locale.ROOT, "drama %d, episode %d", params.dramaId, episode);
        if (locked(episode)) {
            text.setText(label + " (locked)");
            config.unlockListener.unlockFlowStart(drama, info -> confirm(drama, info), new HashMap<>());
            return;
        }
        text.setText(label);
        if (config.dramaListener != null) {
            config.dramaListener.onDurationChange(position);
        }
    }

    private void confirm(DJXDrama drama, DJXDramaUnlockInfo info) {
        if (info.getCancelUnlock()) {
            config.unlockListener.unlockFlowEnd(drama, UnlockErrorStatus.USER_CANCEL, new HashMap<>());
        } else if (config.mode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
            config.unlockListener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String ecpm) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (result.isRewardVerify()) {
                        unlock(drama, info);
                    } else {
                        config.unlockListener.unlockFlowEnd(drama, UnlockErrorStatus.REWARD_INVALID, new HashMap<>());
                    }
                }

                @Override
                public void onError() {
                    config.unlockListener.unlockFlowEnd(drama, UnlockErrorStatus.AD_ERROR, new HashMap<>());
                }
            });
        } else {
            // MODE_COMMON: the SDK's own unlock ad, which the stand-in does not show.
            unlock(drama, info);
        }
    }

    private void unlock(DJXDrama drama, DJXDramaUnlockInfo info) {
        for (int i = 0; i < Math.max(1, info.getLockSet()); i++) {
            unlocked.add(drama.index + i);
        }
        if (info.getRewardToast() && getContext() != null) {
            Toast.makeText(getContext(), String.format(Locale.ROOT, "已解锁%d集", info.getLockSet()), Toast.LENGTH_SHORT).show();
        }
        config.unlockListener.unlockFlowEnd(drama, null, new HashMap<>());
        if (index == drama.index) {
            play(index, 0);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    /** The stand-in holds nothing to release. */
    @Override
    public void destroy() {
    }
}
