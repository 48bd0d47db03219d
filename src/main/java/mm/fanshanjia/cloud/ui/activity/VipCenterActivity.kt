/*
 * Loads the membership settings from the server and fills this screen with the membership goods'
 * title, profile, price, image and HTML description, plus two styled text lines. initData fetches
 * the data and hands it to setVipInfo, which stores goodsId, defaultAddress and vipSetData.
 * onClick later reads these fields to open PickUpActivity. A buy tap before a successful load
 * therefore passes goodsId -1 and a null address.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.hjq.base.BaseDialog
import com.hjq.base.utils.loadLocalHtmlData

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.AddressInfo
import mm.fanshanjia.cloud.bean.VipSetResponse
import mm.fanshanjia.cloud.databinding.ActivityVipCenterBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt

/**
 *    desc   : 会员中心
 */
class VipCenterActivity : AppActivity() {

    private val binding by lazy { ActivityVipCenterBinding.inflate(layoutInflater) }
    /**
     * Set only when the request succeeds with non-null data; until then the agreement link opens
     * with an empty address.
     */
    private var vipSetData: VipSetResponse?=null
    var defaultAddress: AddressInfo?= null
    /**
     * Stays -1 until setVipInfo runs.
     */
    var goodsId: Int = -1
    override fun setBingView() {
      setContentView(binding.root)
    }

    override fun initView(){
        binding.titleBar.title = "会员中心"
        // The activity itself is the listener, so taps are routed through onClick by view id.
        binding.btnBuyVip.setOnClickListener(this)
    }


    override fun initData() {
        // The coroutine is tied to the activity's lifecycle, so the request does not outlive the
        // screen.
        lifecycleScope.launch {
            // Exceptions from showDialog or the service call land in onFailure. hideDialog is
            // called in both branches, so the loading dialog closes either way.
            runCatching {
                showDialog()
                GN.loginService.getVipSet()
            }.onSuccess { response ->
                hideDialog()
                // A successful response with null responseData shows nothing and leaves the
                // default views in place.
                if (response.isSuccess()) {
                    response.responseData?.let {
                        vipSetData = it
                        // cancleTime and goods_price are written to the shared CacheDataManager as
                        // soon as data arrives.
                        CacheDataManager.cancleTime = it.cancleTime
                        setVipInfo(it) }
                } else {
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }

    private fun setVipInfo(data: VipSetResponse){
        binding.run {
            rightsDesTv.text = data.set.rights_desc
            beansDescTv.text = data.set.beans_desc
            defaultAddress = data.default_address
            val vipGoods = data.vipGoods
            tvQy.text = vipGoods.goods_title
            tvBandPhone.text = vipGoods.goods_profile
            goodsId = vipGoods.id
            btnBuyVip.text = "开通会员 ${vipGoods.goods_price}元"
            CacheDataManager.goods_price = vipGoods.goods_price
            // The image is loaded only when a thumbnail is present; otherwise ivPhone keeps its
            // layout content.
            vipGoods.goods_thumb?.let { Glide.with(this@VipCenterActivity).load(it).into(ivPhone) }
            webDes.loadLocalHtmlData(vipGoods.goods_desc)

            // SpanUtils styles the most recent append. The click span and the grey colour
            // therefore cover only "《会员服务协议》", not the leading prompt.
            SpanUtils.with(tvPolicy)
                .append("开通会员前请阅读")
                .append("《会员服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // vipSetData is read at tap time rather than captured when the span is
                        // built.
                        HtmlActivity.start(this@VipCenterActivity, vipSetData?.privacy ?: "", "会员服务协议")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                })
                .setForegroundColor(Color.parseColor("#717186"))
                .create()

            // White colour and 18sp apply only to the price segment. For example, a price of 99
            // shows "任务完成 99元会员费全返" with only "99" enlarged.
            SpanUtils.with(tvStatus)
                .append("任务完成 ")
                .append(data.vipGoods.goods_price.toString())
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setFontSize(SizeUtils.sp2px(18F))
                    .append("元会员费全返")
                    .create()
        }

    }

    // 点击标题栏右侧跳转到会员订单
    override fun onRightClick(view: View) {
        super.onRightClick(view)
        // The "1" is passed to VIPOrderActivity as is.
        VIPOrderActivity.start(this, "1")
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBuyVip -> {
                // The gift checkbox is checked first. If the policy box is unchecked, confirming
                // the dialog opens the same PickUpActivity intent without ticking the box.
                if (binding.cbGiftAgreement.isChecked) {
                    if (binding.cbPolicy.isChecked)
                    {
                        val intent = Intent(this@VipCenterActivity, PickUpActivity::class.java)
                        intent.putExtra("goods_id", goodsId)
                        intent.putExtra("addressInfo", defaultAddress)
                        startActivity(intent)
                    } else {
                        MessageDialog.Builder(this)
                            .setVisibility(R.id.tv_ui_title, View.GONE)
                            .setMessage("请阅读并同意会员服务协议")
                            .setConfirm("同意")
                            .setCancel("我在再想想")
                            .setListener(object : MessageDialog.OnListener{
                                override fun onConfirm(dialog: BaseDialog?) {
                                    val intent = Intent(this@VipCenterActivity, PickUpActivity::class.java)
                                    intent.putExtra("goods_id", goodsId)
                                    intent.putExtra("addressInfo", defaultAddress)
                                    startActivity(intent)
                                }
                            })
                            .show()
                    }
                } else {
                    showWarnDialog("请勾选礼品权益")
                }

            }
        }
    }

    /**
     * Thin wrapper that passes the title straight to showWarnDialogExt.
     */
    private fun showWarnDialog(title: String){
        showWarnDialogExt(title)
    }
}
