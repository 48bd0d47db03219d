/*
 * Shows a centred 300dp dialog with the invite reward and QR code from an InviteCodeResponse, and
 * offers two ways to share it: a WeChat web-page share of the invite link, or the poster screen.
 * Both share buttons and the close icon dismiss the dialog. The WeChat share's outcome arrives
 * later in shareListener as a toast.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImageRound
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.InviteCodeResponse
import mm.fanshanjia.cloud.databinding.DialogVideoPromotionBinding
import mm.fanshanjia.cloud.ui.activity.InviteActivity

/**
 *    desc   : 视频页推广弹窗：邀请奖励、二维码，微信分享或生成海报
 */
class VideoPromotionDialog(context: Context, private val data: InviteCodeResponse) :
    AppCompatDialog(context, R.style.TransparentDialog) {

    private val binding = DialogVideoPromotionBinding.inflate(layoutInflater)

    /**
     * Each outcome of the share except its start shows one toast. None of these callbacks touches
     * the dialog, so they still work after it is dismissed.
     */
    private val shareListener = object : OnWeChatShareListener {
        override fun onNotInstall() {
            ToastUtils.showLong("当前设备未安装微信")
        }

        override fun onWeChatShareStart() {}

        override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
            ToastUtils.showShort("分享成功")
        }

        override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
            ToastUtils.showShort("分享取消")
        }

        override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
            ToastUtils.showShort("分享权限拒绝")
        }

        override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
            ToastUtils.showShort("分享失败")
        }

        override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
            ToastUtils.showShort("分享发生错误")
        }
    }

    init {
        setContentView(binding.root)
        // Width and gravity are set on the window after setContentView, which overrides the
        // layout's own size; a dialog without a window skips this step.
        window?.let {
            val params = it.attributes
            params.width = SizeUtils.dp2px(300f)
            it.attributes = params
            it.setGravity(Gravity.CENTER)
        }

        binding.tvPromotionTitle.text = "请好友开通 VIP获得${data.invite_bean}金豆"
        binding.ivQrCode.loadNetImageRound(data.qr_code, 18)

        binding.ivClose.click { dismiss() }
        binding.dtWeChatShare.click {
            // Shares the invite link as a web page, titled from the cached base info.
            val baseInfo = CacheDataManager.baseInfoResponse
            // The launcher icon is used as the thumbnail. If no base info is cached, the title and
            // description are empty rather than failing.
            WeChatClient.shareWebPage(
                BitmapFactory.decodeResource(context.resources, R.mipmap.launcher_ic),
                Scene.Session,
                data.invite_url,
                baseInfo?.share_title.orEmpty(),
                baseInfo?.share_desc.orEmpty(),
                shareListener
            )
            dismiss()
        }
        binding.dtSharePoster.click {
            // Passes the same invite data on to the poster screen.
            InviteActivity.start(context, data)
            dismiss()
        }
    }
}
