/*
 * Receives WeChat pay results and posts each one on the default EventBus as a WxPayCallbackEvent.
 * onCreate builds and registers the IWXAPI, listens for WeChat's refresh broadcast to register
 * again, and passes the launching Intent to the SDK; onNewIntent does the same for later Intents.
 * Requests from WeChat are ignored, and both callbacks finish the activity.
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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mm.fanshanjia.cloud.model.WxPayCallbackEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same app id is used in both calls, and false skips the SDK's signature check.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers again each time WeChat sends the refresh broadcast.
                mApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        };

        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");

        // On Android O and later, the receiver is exported so the broadcast from the WeChat
        // process can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        Intent intent = getIntent();

        mApi.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the newest Intent before the SDK dispatches it.
        setIntent(intent);
        if (mApi != null) {
            mApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

        // Requests from WeChat carry nothing this activity handles, so it just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("HttpLog", "WXPayEntryActivity onResp type: " + resp.getType() + ",errCode: " + resp.errCode + ",errStr: " + resp.errStr);

        // Only pay responses are forwarded; any other type is logged and dropped before finishing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //微信支付
            PayResp payResp = ((PayResp) resp);
            // Posts the error code together with the prepay id so subscribers can match the result
            // to their pending payment.
            EventBus.getDefault().post(new WxPayCallbackEvent(resp.errCode, payResp.prepayId));
        }

        finish();
    }
}
