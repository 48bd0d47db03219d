/*
 * Shows the user's invite card, built from an InviteCodeResponse carried in the launching Intent,
 * and lets the user copy the invite code or send the card image to a WeChat chat. start packs the
 * response as a Parcelable extra, and initView reads it back to fill the views, so the activity
 * has to be opened through start for the card to show data. Copying reads the code from the
 * on-screen text view. Sharing turns the card layout into a bitmap, and shareListener reports the
 * result as toasts.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.hjq.base.utils.loadNetImageCircle
import com.hjq.base.utils.loadNetImageRound
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.InviteCodeResponse
import mm.fanshanjia.cloud.databinding.ActivityInviteBinding

class InviteActivity : AppActivity() {
    /**
     * Null until initView reads the extra, and it stays null if the Intent carries none, which
     * leaves every view unfilled.
     */
    private var inviteCodeResponse: InviteCodeResponse? = null
    /**
     * Lazy, so setBingView and each click comparison all use this one inflated binding.
     */
    private val binding: ActivityInviteBinding by lazy {
        ActivityInviteBinding.inflate(layoutInflater)
    }

    companion object {
        private const val KEY_INVITE_CODE = ""
        fun start(context: Context, inviteCodeResponse: InviteCodeResponse) {
            val intent = Intent(context, InviteActivity::class.java)
            intent.putExtra(KEY_INVITE_CODE, inviteCodeResponse)
            context.startActivity(intent)
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        inviteCodeResponse = intent.getParcelableExtra(KEY_INVITE_CODE)
        inviteCodeResponse?.apply {
            binding.tvInviteCode.text = userInfo?.invite_code
            binding.ivHade.loadNetImageCircle(userInfo?.avatar_url)
            // String concatenation turns a null nickname into the literal text "@null".
            binding.tvName.text = "@" + userInfo?.nickname
            binding.tvInvite.text = "请好友开通 VIP获得${invite_bean}金豆"
            binding.ivQrcode.loadNetImageRound(qr_code, 18)
        }

        setOnClickListener(binding.btnCopy, binding.btnSave)
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        // Views are matched by equality against the bound buttons, so any other view gets no
        // handling.
        when (view) {
            binding.btnCopy -> {
                // 复制邀请码
                copyInviteCode()
            }

            binding.btnSave -> {
                // 保存二维码到本地
                saveQRCodeToLocal()
            }
        }
    }

    private fun copyInviteCode() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the text view shows rather than the value in the response.
        val clip = ClipData.newPlainText("invite_code", binding.tvInviteCode.text.toString())
        clipboard.setPrimaryClip(clip)
        toast("邀请码已复制")
    }

    private fun saveQRCodeToLocal() {
        // 截取邀请布局，直接分享到微信会话
        try {
            // With the drawing cache on, drawingCache returns a bitmap of the layout as it is
            // currently drawn.
            binding.llInvite.isDrawingCacheEnabled = true
            val bitmap = binding.llInvite.drawingCache
            WeChatClient.shareImage(bitmap, Scene.Session, shareListener)
        } catch (e: Exception) {
            // Failures are only printed, so the user gets no toast when the capture or the share
            // call throws.
            e.printStackTrace()
        }
    }

    /**
     * Every outcome except the start callback shows a toast.
     */
    val shareListener = object : OnWeChatShareListener {
        override fun onWeChatShareStart() {

        }

        override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
            toast("分享成功")
        }

        override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
            ToastUtils.showLong("分享取消")
        }

        override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
            ToastUtils.showLong("分享权限拒绝")
        }

        override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
            ToastUtils.showLong("分享失败")
        }

        override fun onNotInstall() {
            ToastUtils.showLong("当前设备未安装微信")
        }

        override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
            ToastUtils.showLong("分享发生错误")
        }
    }

}
