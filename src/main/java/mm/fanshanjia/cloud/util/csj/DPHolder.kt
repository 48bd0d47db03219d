package mm.fanshanjia.cloud.util.csj

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * Sets up the content SDK behind the video tab. init must run before start.
 */
object DPHolder {
    private const val TAG = "DPHolder"

    fun init(application: Application) {
        DPSdk.init(application, "SDK_Setting_5658801.json")
    }

    fun start(callback: (Boolean) -> Unit) {
        DPSdk.start { success, message ->
            LogUtils.d(TAG, "start: $success, $message")
            callback(success)
        }
    }

    /**
     * Null until the SDK has started.
     */
    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? {
        if (!DPSdk.isStartSuccess()) {
            return null
        }
        return DPSdk.factory().createDraw(params)
    }
}
