/*
 * Shows a VIP payment screen and runs a payment time limit. start() puts a PayInfo into the Intent
 * and initData reads it back, shows the cached goods price and starts a countdown sized by
 * CacheDataManager.cancleTime in minutes. A click on the confirm button checks the WeChat option
 * and the PayInfo, wraps its fields for WeChatClient.payment and reacts to the outcome through a
 * listener. Both a successful payment and the timer's end close the screen, and onDestroy stops
 * the timer.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.IPaymentParams
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.PayInfo
import mm.fanshanjia.cloud.databinding.ActivityPayVipBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.util.showWarnDialogExt

class PayVipActivity : AppActivity() {
    internal val binding by lazy { ActivityPayVipBinding.inflate(layoutInflater) }
    var payInfo: PayInfo? = null
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The extra key "payInfo" must match the key that initData reads with getParcelable, or
         * payInfo stays null.
         */
        fun start(context: Context, payInfo:  PayInfo) {
            val intent = Intent(context, PayVipActivity::class.java).apply {
                putExtra("payInfo", payInfo)
            }
            context.startActivity(intent)
        }
    }
    @SingleClick
    override fun onClick(view: View) {
        when(view.id){
            R.id.btnConfirmPay->{
                // 检查是否选中微信支付
                if (!binding.cbWxPay.isChecked) {
                    showWarnDialogExt("请勾选微信支付")
                    return
                }

                // payInfo is null when the extra was missing or initData has not run yet, so
                // payment is refused with a warning instead of building empty parameters.
                val info = payInfo ?: run {
                    showWarnDialogExt("支付信息为空")
                    return
                }
                // Adapts PayInfo to the form WeChatClient.payment expects, and each getter returns
                // the matching field unchanged.
                val payInfoObj = object : IPaymentParams {
                    override fun onAppId(): String = info.appId

                    override fun onNonceStr(): String = info.nonceStr

                    override fun onPackageValue(): String = info.packageValue

                    override fun onPartnerId(): String = info.partnerId

                    override fun onPrepayId(): String = info.prepayId

                    override fun onSign(): String = info.sign

                    override fun onTimeStamp(): String = info.timeStamp
                }

                val paymentListener = object : OnWeChatPaymentListener {
                    override fun onWeChatPaymentStart() {

                    }

                    override fun onWeChatPaymentError(errorCode: Int?, errorMessage: String?) {
                        toast("支付失败")
                    }

                    override fun onNotInstall() {
                        toast("未安装微信")
                    }

                    override fun onWeChatPaymentCancel() {
                        toast("取消支付")
                    }

                    // Leaving the screen on success also ends the countdown, because finish leads
                    // to onDestroy, which cancels the timer.
                    override fun onWeChatPaymentSuccess() {
                        startActivity(PayVipSuccessActivity::class.java)
                        finish()
                    }

                    override fun onWeChatPaymentAuthDenied() {
                        toast("授权失败")
                    }
                }
                WeChatClient.payment(payInfoObj, paymentListener)

            }
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        setOnClickListener(R.id.btnConfirmPay)
    }

    override fun initData() {
        payInfo = getParcelable<PayInfo>("payInfo")
        binding.tvPrice.text = "¥${CacheDataManager.goods_price}"

        startCountDown()
    }

    private fun startCountDown() {
        // Cancelling the old timer first keeps a repeated call from leaving two timers that both
        // rewrite the text and both call finish.
        countDownTimer?.cancel() // 防重复

        // For example, a cancleTime of 15 gives 15 * 60 * 1000 = 900000 ms, ticking once per
        // second. A value of 0 or less makes CountDownTimer call onFinish right away, so the
        // screen closes at once.
        val millisInFuture = CacheDataManager.cancleTime * 60 * 1000L // 支付时限
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 754000 ms gives 754 s, which shows as
                // "12:34".
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60

                val time = String.format("%02d:%02d", minutes, seconds)
                binding.tvCountdown.text = "剩余支付时间 $time"
            }

            override fun onFinish() {
                // 支付超时逻辑
                toast("支付超时")
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from touching the views or calling finish
        // after the screen is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun continuePayment(orderId: String) {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.continuePayment(orderId)
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess()) {

                } else {
                    toast("支付失败: ${response.responseMessage}")
                }
            }.onFailure { exception ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${exception.message}", exception)
            }
        }
    }

}
