/*
 * Relays WeChat callbacks into the app: login codes, pay results and extInfo from WeChat go out on
 * the default EventBus, and share results go to the static share listener in WeChatBaseHelper.
 * onCreate and onNewIntent hand each incoming Intent to the IWXAPI. The SDK then calls back onReq
 * for a request from WeChat, or onResp for a response to the app's own login, share or pay call.
 * Both callbacks end with finish(), so the activity only lives long enough to relay one message.
 */
package mm.fanshanjia.cloud.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.kongqw.wechathelper.WeChatBaseHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mm.fanshanjia.cloud.model.WxAuthEvent;
import mm.fanshanjia.cloud.model.WxBackEvent;
import mm.fanshanjia.cloud.model.WxPayCallbackEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created and registered in onCreate; the refresh receiver and onNewIntent reuse it to
     * register again or to dispatch later Intents.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check. Registering the same app id lets
        // WeChat route callbacks back to this app.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mApi.registerApp("YOUR_WECHAT_APP_ID");

        // 将该app注册到微信
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app id again each time WeChat sends the refresh broadcast matched
                // by the filter below.
                mApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        };

        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");

        // From Android O on, the receiver is marked exported so the broadcast, which comes from
        // the WeChat app in another process, can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        Intent intent = getIntent();

        // The SDK parses the launching Intent and calls onReq or onResp on this activity, and each
        // of those finishes it.
        mApi.handleIntent(intent, this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest Intent; a reused instance would
        // otherwise still return the first one.
        setIntent(intent);
        if (mApi != null) {
            mApi.handleIntent(intent, this);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        LogUtils.d("HttpLog", "WXEntryActivity onReq type: " + req.getType()+",transaction: " + req.transaction);
        // Only the show-message request carries a payload to forward; other request types are only
        // logged before the activity closes.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            postBackEvent((ShowMessageFromWX.Req) req);
        }
        finish();
    }

    /**
     * 将微信带回的 extInfo 通过 EventBus 转发
     */
    private void postBackEvent(ShowMessageFromWX.Req wxReq) {
        // The cast needs the message's media object to be a WXAppExtendObject; any other type
        // throws ClassCastException.
        String msg = ((WXAppExtendObject) wxReq.message.mediaObject).extInfo;
        EventBus.getDefault().post(new WxBackEvent(msg));
    }

    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("HttpLog", "WXEntryActivity onResp type: " + resp.getType() + ",errCode: " + resp.errCode + ",errStr: " + resp.errStr);
        // Response types other than the three cases below post nothing, and the activity still
        // finishes.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH://微信登录授权
                SendAuth.Resp sendAuthResp = ((SendAuth.Resp) resp);
                // The code is posted as it is, whatever errCode the login ended with; subscribers
                // see only the code.
                String code = sendAuthResp.code;
                EventBus.getDefault().post(new WxAuthEvent(code));
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                SendMessageToWX.Resp sendMessageResp = ((SendMessageToWX.Resp) resp);
                // Each share result code maps to one listener callback. The listener is read again
                // at every check, and the callback is skipped when it is null.
                switch (sendMessageResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                        if (WeChatBaseHelper.Companion.getMOnWeChatShareListener() != null) {
                            WeChatBaseHelper.Companion.getMOnWeChatShareListener().onWeChatShareAuthDenied(sendMessageResp);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                        if (WeChatBaseHelper.Companion.getMOnWeChatShareListener() != null) {
                            WeChatBaseHelper.Companion.getMOnWeChatShareListener().onWeChatShareSentFailed(sendMessageResp);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://取消操作
                        if (WeChatBaseHelper.Companion.getMOnWeChatShareListener() != null) {
                            WeChatBaseHelper.Companion.getMOnWeChatShareListener().onWeChatShareCancel(sendMessageResp);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_OK://成功
                        if (WeChatBaseHelper.Companion.getMOnWeChatShareListener() != null) {
                            WeChatBaseHelper.Companion.getMOnWeChatShareListener().onWeChatShareSuccess(sendMessageResp);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_COMM://一般错误
                    case BaseResp.ErrCode.ERR_BAN://签名错误
                    // ERR_COMM, ERR_BAN and any unlisted code land here. This is the only branch
                    // that clears the shared listener, so later share results are dropped until a
                    // listener is set again.
                    default:
                        if (WeChatBaseHelper.Companion.getMOnWeChatShareListener() != null) {
                            WeChatBaseHelper.Companion.getMOnWeChatShareListener().onWeChatShareError(sendMessageResp);
                        }
                        WeChatBaseHelper.Companion.setMOnWeChatShareListener(null);
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX://微信支付
                PayResp payResp = ((PayResp) resp);
                // The error code comes from the base response and the prepay id from the pay
                // response, so subscribers can tie the result to the prepay they started.
                EventBus.getDefault().post(new WxPayCallbackEvent(resp.errCode, payResp.prepayId));
                break;
        }
        finish();

    }
}
