/*
 * Receives pass-through push messages, turns each JSON payload into a local notification, and
 * forwards the client id as an event. The payload bytes become a PushNotificationResponse. Its
 * type picks the target Intent, which is wrapped in a PendingIntent and attached to the
 * notification. The other push callbacks are overridden with empty bodies, so they do nothing
 * here.
 */
package mm.fanshanjia.cloud.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import com.drake.channel.sendEvent
import com.hjq.base.utils.wrapMutablePendingFlag
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.bean.PushNotificationResponse
import mm.fanshanjia.cloud.ui.activity.DoTaskActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.MessageDetailActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity

/**
 * 继承 GTIntentService 接收来自个推的消息
 *
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
class DemoIntentService : GTIntentService() {

    companion object {
        /**
         * Event tag under which onReceiveClientId posts the client id; a subscriber must listen on
         * this same string to receive it.
         */
        const val KEY_FCM_TOKEN = "fcm_token"
    }

    // 通知 ID
    private var CHANNEL_ID = 20241023

    /**
     * 透传消息回调
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage) {
        val payload = msg.payload
        // The payload is read as UTF-8 JSON; malformed JSON makes Gson throw out of this callback,
        // and then no notification is shown.
        val message = String(payload, Charsets.UTF_8)
        LogUtils.d("intentSer", "receiver payload = $message")

        val pm = GsonUtils.getGson().fromJson(message, PushNotificationResponse::class.java)

        //点击通知后
        val c = when (pm.type) {
            // For example, type 1 with id 42 opens order details with order_id 42. Type 2 passes
            // the id as a string. Type 3 opens the task screen with no extras. Any other type
            // opens home with fragmentIndex 4.
            1 -> {
                Intent(context, OrderDetailsActivity::class.java).apply {
                    putExtra("order_id", pm.id)
                }
            }

            2 -> {
                Intent(context, MessageDetailActivity::class.java).apply {
                    putExtra("message_id", pm.id.toString())
                }
            }

            3 -> {
                Intent(context, DoTaskActivity::class.java)
            }

            else -> {
                Intent(context, HomeActivity::class.java).apply {
                    putExtra("fragmentIndex", 4)
                }
            }

        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a later message that targets the same
        // activity reuses this PendingIntent and overwrites its extras. wrapMutablePendingFlag is
        // applied on top of that flag.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                Utils.getApp(),
                0,
                c,
                PendingIntent.FLAG_UPDATE_CURRENT.wrapMutablePendingFlag()
            )

        // CHANNEL_ID is the notification id for every message, so each new push replaces the
        // previous notification instead of stacking.
        NotificationUtils.notify(CHANNEL_ID) {
            it.setSmallIcon(R.drawable.push_small)
                .setContentTitle(pm.title)
                .setContentText(pm.body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        }
    }

    /**
     * 接收 cid
     */
    override fun onReceiveClientId(context: Context?, clientid: String) {
        LogUtils.e("intentSer", "onReceiveClientId -> clientid = $clientid")
        // Posts the client id as an event tagged KEY_FCM_TOKEN to any listener on that tag;
        // nothing is stored here.
        sendEvent(clientid, KEY_FCM_TOKEN)
    }

    /**
     * cid 离线上线通知
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }

    /**
     * 各种事件处理回执
     */
    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
    }

    /**
     * These push callbacks are left empty.
     */
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

}
