/*
 * Shows the user's invite code, lets them copy it or share an invite, and lists their invite
 * records one page at a time. initData starts two coroutine requests: the first page of the invite
 * log and the invite code. The invite code response is kept in a field that the share dialog's
 * callbacks read later. Paging state lives in currentPage; the load-more listener advances it,
 * failures roll it back, and getInviteLog uses it to decide whether to replace or append rows.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.loadNetImageCircle
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.InviteCodeResponse
import mm.fanshanjia.cloud.bean.InviteLogItem
import mm.fanshanjia.cloud.databinding.ActivityInviteEarnBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.ShareDialog

class InviteEarnActivity :AppActivity() {

    private val binding by lazy { ActivityInviteEarnBinding.inflate(layoutInflater) }
    private val inviteAdapter = InviteAdapter()
    /**
     * Stays null until the invite code request succeeds. Until then, WeChat sharing sends an empty
     * URL and poster sharing does nothing.
     */
    private var inviteCodeResponse: InviteCodeResponse?=null
    /**
     * The 1-based number of the invite-log page being requested. It is read by getInviteLog and
     * changed only by the load-more listener and the failure rollbacks.
     */
    var currentPage = 1

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteEarnActivity::class.java))
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.rvInviteList.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(context)
            adapter = inviteAdapter
        }
        inviteAdapter.loadMoreModule.apply {
            // With these flags the adapter asks for the next page by itself when the list end is
            // reached, via the listener below.
            isEnableLoadMoreIfNotFullPage = false
            isEnableLoadMore = true
            isAutoLoadMore = true
            setOnLoadMoreListener {
                // The page number is raised before the request, so getInviteLog always fetches the
                // page after the last one loaded.
                currentPage++
                getInviteLog()
            }
        }
        setOnClickListener(binding.ivCopy, binding.btnInvite)
    }

    private fun copyInviteCode() {
        // 获取剪贴板管理器
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 创建复制内容
        val clip = ClipData.newPlainText("invite_code", binding.tvInviteCode.text.toString())
        // The clipboard gets whatever tvInviteCode shows at that moment, so before the code loads
        // it copies the layout's placeholder text.
        clipboard.setPrimaryClip(clip)
        toast("邀请码已复制")
    }

    override fun onClick(view: View) {
        // Views are matched by identity against the binding's views, which were registered in
        // initView.
        if (view === binding.ivCopy) {
            copyInviteCode()
        } else if (view === binding.btnInvite) {
            ShareDialog.Builder(this)
                .setListener( object : ShareDialog.OnShareListener{
                    override fun onWechatShare() {
                        val baseInfo = CacheDataManager.baseInfoResponse
                        // Sharing needs cached base info for the title and description. If it is
                        // null, tapping WeChat share does nothing.
                        baseInfo?.let {
                            WeChatClient.shareWebPage(
                                BitmapFactory.decodeResource(resources, R.mipmap.launcher_ic),
                                Scene.Session,
                                inviteCodeResponse?.invite_url.orEmpty(),
                                it.share_title.orEmpty(),
                                it.share_desc.orEmpty(),
                                shareListener
                            )
                        }
                    }

                    override fun onPosterShare() {
                        inviteCodeResponse?.let {
                            // The whole stored response is passed to the poster screen, so this
                            // branch is skipped until the invite code has loaded.
                            InviteActivity.start(this@InviteEarnActivity,it)
                        }
                    }

                })
                .show()
        }
    }

    /**
     * Turns each WeChat share outcome into a toast. The start callback is intentionally empty.
     */
    val shareListener = object : OnWeChatShareListener {
        //分享执行错误
        override fun onWeChatShareError(resp: SendMessageToWX.Resp) {
            ToastUtils.showLong("分享发生错误")
        }

        //分享发送失败
        override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp) {
            ToastUtils.showLong("分享失败")
        }

        //分享取消
        override fun onWeChatShareCancel(resp: SendMessageToWX.Resp) {
            ToastUtils.showLong("分享取消")
        }

        //分享拒绝（如果不允许第三方应用分享）
        override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp) {
            ToastUtils.showLong("分享权限拒绝")
        }

        //微信未安装
        override fun onNotInstall() {
            ToastUtils.showLong("当前设备未安装微信")
        }

        //微信分享准备启动
        override fun onWeChatShareStart() {}

        //分享成功
        override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp) {
            toast("分享成功")
        }
    }

    override fun initData() {
        // The log request and the invite code request run concurrently in lifecycleScope and are
        // cancelled when the activity is destroyed.
        getInviteLog()
        // 启动协程
        lifecycleScope.launch {
            // The loading dialog is shown inside runCatching, and every outcome path hides it
            // again, including a thrown exception.
            runCatching {
                showDialog()
                // 执行网络请求
                GN.loginService.getInviteCode()
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess) {
                    // The displayed code comes from the nested userInfo, while the full response
                    // is kept for sharing.
                    binding.tvInviteCode.text = response.responseData?.userInfo?.invite_code
                    inviteCodeResponse = response.responseData
                } else {
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                // 处理异常
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }

    private fun getInviteLog() {
        lifecycleScope.launch {
            runCatching {
                // 执行网络请求
                GN.loginService.getInviteLog(currentPage)
            }.onSuccess { response ->
                if (response.isSuccess) {
                    val data = response.responseData
                    // Page 1 replaces the list, so a null list clears it. Later pages only append,
                    // and a null list appends nothing.
                    if (currentPage == 1) {
                        inviteAdapter.setNewInstance(data?.list?.data?.toMutableList())
                    } else{
                        data?.list?.data?.let { inviteAdapter.addData(it) }
                    }
                    val size = data?.list?.data?.size ?: 0
                    // A page with fewer than 10 rows is treated as the last one. For example, 7
                    // rows calls loadMoreEnd and stops paging. Exactly 10 rows calls
                    // loadMoreComplete, so the next scroll requests currentPage + 1.
                    if(size <10){
                        inviteAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        inviteAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The empty view is set only when no rows have loaded at all, for example when
                    // page 1 returns none.
                    if (inviteAdapter.data.isEmpty()) {
                        inviteAdapter.setEmptyView(R.layout.charge_list_empty)
                    }
                } else {
                    // Undoing the increment lets the retry after loadMoreFail request the same
                    // page again. Page 1 is never decremented below 1.
                    if (currentPage > 1) currentPage--
                    inviteAdapter.loadMoreModule.loadMoreFail()
                }
            }.onFailure { e ->
                hideDialog()
                // Same rollback as the unsuccessful-response case, here for an exception or a
                // network error.
                if (currentPage > 1) currentPage--
                inviteAdapter.loadMoreModule.loadMoreFail()
                toast("网络不给力，请检查后再试")
                // 处理异常
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }

    /**
     * Binds one InviteLogItem per row. The LoadMoreModule interface provides the loadMoreModule
     * that the activity uses for paging.
     */
    class InviteAdapter : BaseQuickAdapter<InviteLogItem, BaseViewHolder>(
        R.layout.item_invite_record
    ), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: InviteLogItem) {
            // Elvis binds tighter than the comparison, so this reads (invite_bean ?: 0) <= 0. A
            // null, zero or negative bean count hides both the amount and the bean icon.
            holder.setText(R.id.tvNickname, item.user.nickname)
                .setText(R.id.tvTime, item.invite_time)
                .setGone(R.id.tvAmount, item.invite_bean?:0<=0)
                .setGone(R.id.ivGoldBean, item.invite_bean?:0<=0)

            // Only positive counts are written. For example, invite_bean 5 shows "+5", and null
            // leaves the hidden view unchanged.
            if(item.invite_bean?:0 >0){
                holder.setText(R.id.tvAmount,"+${item.invite_bean}")
            }

            // 设置头像
            holder.getView<ImageView>(R.id.ivAvatar)
                .loadNetImageCircle(item.user.avatar_url)
        }
    }
}
