// Stand-in for ByteDance's short-drama SDK (djx), which is not rebuilt: it starts once init has run,
// answers drama requests with the dramas asked for, and its widgets are plain fragments (the detail
// widget is DJXDramaDetailWidget).
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Two static flags chain the calls: init sets one, start copies it into the other and reports to
 * its listener at once, and requestDrama, posted to the main looper, fails unless start succeeded.
 */
public final class DJXSdk {
    private static boolean initialised;
    private static boolean started;

    private DJXSdk() {
    }

    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        initialised = true;
    }

    public static void start(StartListener listener) {
        started = initialised;
        listener.onStartComplete(started, started ? "started" : "init was not called", started ? null : new DJXError());
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDraw(DJXWidgetDrawParams params) {
                // Draw and home widgets are empty fragments, where the SDK shows its feeds.
                return blankWidget();
            }

            @Override
            public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
                return blankWidget();
            }

            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                return new DJXDramaDetailWidget(params);
            }
        };
    }

    public static IDJXService service() {
        return new IDJXService() {
            @Override
            public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!started) {
                        callback.onError(new DJXError());
                        return;
                    }
                    List<DJXDrama> dramas = new ArrayList<>();
                    for (Long id : ids) {
                        dramas.add(new DJXDrama(id));
                    }
                    callback.onSuccess(dramas, null);
                });
            }

            /** The stand-in plays no video, so there is no speed to set. */
            @Override
            public void setGlobalSpeedPlay(float speed) {
            }
        };
    }

    private static IDJXWidget blankWidget() {
        Fragment fragment = new Fragment();
        return new IDJXWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }

            @Override
            public int getCurrentDramaIndex() {
                return 0;
            }

            @Override
            public void destroy() {
            }
        };
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }
}
