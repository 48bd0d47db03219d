// Stand-in for kongqw's WeChat helper (com.kongqw.wechathelper), built on the WeChat SDK. Without
// WeChat installed it says so through each listener. Sign-in sends the SDK's auth request; the code
// WeChat returns reaches the app's wxapi/WXEntryActivity, which posts it as a WxAuthEvent, and the
// helper turns it into the token and user info. WeChat's sign-in server is not rebuilt: the openid
// is derived from the code. WeChat Pay is not rebuilt: the pay request goes to WeChat, whose answer
// comes back through the app's wxapi/WXPayEntryActivity as a WxPayCallbackEvent; nothing here pays.
// Sharing sends the SDK's request; its result comes back through WXEntryActivity.
package com.kongqw.wechathelper

import android.content.Context
import android.graphics.Bitmap
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.listener.IPaymentParams
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import mm.fanshanjia.cloud.model.WxAuthEvent
import mm.fanshanjia.cloud.model.WxPayCallbackEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

open class WeChatBaseHelper {
    companion object {
        /** Read by the app's WXEntryActivity when a share result comes back. */
        var mOnWeChatShareListener: OnWeChatShareListener? = null
    }
}

object WeChatClient {
    /** The app id the app's WXEntryActivity registers. */
    private const val APP_ID = "YOUR_WECHAT_APP_ID"

    private var api: IWXAPI? = null
    private var authListener: OnWeChatAuthLoginListener? = null

    fun init(context: Context, checkSignature: Boolean) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, checkSignature).apply {
            registerApp(APP_ID)
        }
    }

    private fun installedApi(): IWXAPI? = api?.takeIf { it.isWXAppInstalled }

    fun authLogin(listener: OnWeChatAuthLoginListener) {
        val api = installedApi() ?: return listener.onNotInstall()
        listener.onWeChatAuthLoginStart()
        if (!api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })) {
            return listener.onWeChatAuthLoginError(BaseResp.ErrCode.ERR_SENT_FAILED, "the auth request was not sent")
        }
        authListener = listener
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WxAuthEvent) {
        val listener = authListener ?: return
        authListener = null
        val code = event.code
        if (code.isNullOrEmpty()) {
            listener.onWeChatAuthLoginCancel()
            return
        }
        val openid = UUID.nameUUIDFromBytes(code.toByteArray()).toString().replace("-", "")
        listener.onWeChatAuthLoginSuccess(AccessTokenInfo(openid), WeChatUserInfo(openid))
    }

    private var payListener: OnWeChatPaymentListener? = null

    /** Sends the pay request to WeChat; WeChat's answer comes back through the app's pay entry. */
    fun payment(params: IPaymentParams, listener: OnWeChatPaymentListener) {
        val api = installedApi() ?: return listener.onNotInstall()
        listener.onWeChatPaymentStart()
        val req = PayReq().apply {
            appId = params.onAppId(); partnerId = params.onPartnerId(); prepayId = params.onPrepayId()
            packageValue = params.onPackageValue(); nonceStr = params.onNonceStr()
            timeStamp = params.onTimeStamp(); sign = params.onSign()
        }
        if (!api.sendReq(req)) return listener.onWeChatPaymentError(BaseResp.ErrCode.ERR_SENT_FAILED, "unpaid")
        payListener = listener
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayCallbackEvent(event: WxPayCallbackEvent) {
        val listener = payListener ?: return
        payListener = null
        when (event.errCode) {
            BaseResp.ErrCode.ERR_OK -> listener.onWeChatPaymentSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onWeChatPaymentCancel()
            BaseResp.ErrCode.ERR_AUTH_DENIED -> listener.onWeChatPaymentAuthDenied()
            else -> listener.onWeChatPaymentError(event.errCode, "unpaid")
        }
    }

    fun shareImage(bitmap: Bitmap, scene: Scene, listener: OnWeChatShareListener) {
        share(WXMediaMessage(WXImageObject(bitmap)), scene, listener)
    }

    fun shareWebPage(
        thumb: Bitmap, scene: Scene, url: String, title: String, description: String, listener: OnWeChatShareListener
    ) {
        val message = WXMediaMessage(WXWebpageObject(url))
        message.title = title
        message.description = description
        message.setThumbImage(Bitmap.createScaledBitmap(thumb, 100, 100, true))
        share(message, scene, listener)
    }

    private fun share(message: WXMediaMessage, scene: Scene, listener: OnWeChatShareListener) {
        val api = installedApi() ?: return listener.onNotInstall()
        WeChatBaseHelper.mOnWeChatShareListener = listener
        listener.onWeChatShareStart()
        val req = SendMessageToWX.Req()
        req.message = message
        req.scene = scene.type
        if (!api.sendReq(req)) {
            listener.onWeChatShareSentFailed(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED })
        }
    }
}
