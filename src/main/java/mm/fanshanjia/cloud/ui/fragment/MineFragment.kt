/*
 * Builds the personal tab of the home screen. It shows the cached user profile, VIP state and bean
 * balances, a horizontal strip of favorites, a four-column grid of function shortcuts and a banner
 * ad, and sends taps to other screens. initView sets up layout managers, adapters, click ids and
 * an event listener, and initData fills the function grid and loads favorites. onResume first
 * redraws from the cached user, then refreshes the user info and unread count over the network.
 * Each request runs in lifecycleScope inside runCatching, so a thrown exception becomes a toast
 * and a log entry instead of a crash.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.hjq.base.BaseDialog
import com.hjq.base.utils.loadNetImage
import com.hjq.base.utils.loadNetImageCircle
import com.hjq.base.utils.setDrawableLeftAndRight
import com.hjq.base.utils.setRound
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.bean.FavoriteInfo
import mm.fanshanjia.cloud.databinding.MineFragmentBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.DeliveryAddressActivity
import mm.fanshanjia.cloud.ui.activity.EnterpriseWechatActivity
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.FavoriteActivity
import mm.fanshanjia.cloud.ui.activity.FeedbackActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.HtmlActivity
import mm.fanshanjia.cloud.ui.activity.InviteEarnActivity
import mm.fanshanjia.cloud.ui.activity.MessageCenterActivity
import mm.fanshanjia.cloud.ui.activity.PromoteRecordActivity
import mm.fanshanjia.cloud.ui.activity.SettingActivity
import mm.fanshanjia.cloud.ui.activity.VIPOrderActivity
import mm.fanshanjia.cloud.ui.activity.VipCenterActivity
import mm.fanshanjia.cloud.ui.activity.WithdrawActivity
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.ads.TTAdManagerHolder
import mm.fanshanjia.cloud.util.csj.DJXHolder
import unnamed.FunctionAdapter
import unnamed.FunctionItem

/**
 * A title-bar fragment attached to HomeActivity, whose views come from MineFragmentBinding; the
 * HomeActivity type is what lets the exchange button switch tabs.
 */
class MineFragment: TitleBarFragment<HomeActivity, MineFragmentBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MineFragmentBinding {
        // Passes false for attach because the fragment machinery adds the returned root view to
        // the container itself.
        return MineFragmentBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Created along with the fragment, so initView can attach it and loadFavorites can later
     * replace its list.
     */
    private val favoriteAdapter = FavoriteAdapter()

    override fun initView() {
        // Any "refreshFavorite" event carrying an Int reloads the favorites strip from the server.
        // The Int payload is never read.
        receiveEvent<Int>("refreshFavorite") {
            loadFavorites()
        }
        val binding = binding
        binding.rvFavorite.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFavorite.adapter = favoriteAdapter
        binding.rvFunctions.layoutManager = GridLayoutManager(context, 4)
        // functionAdapter is declared further down, but property initializers run during
        // construction, before initView, so it already exists here.
        binding.rvFunctions.adapter = functionAdapter
        favoriteAdapter.setOnItemClickListener { _, _, position ->
            val item = favoriteAdapter.getItem(position)
            // A favorite with no playlet is opened with id 0. The collect flag, episode and
            // progress are passed as they came from the list response.
            DJXHolder.jumpDramaDetail(requireContext(),
                item.playlet?.shortplay_id ?: 0,
                item.is_collect,
                item.episodes,
                item.progress
            )
        }
        // Only views with these ids reach onClick. The menu grid and favorite rows use their own
        // adapter listeners instead.
        setOnClickListener(R.id.ivMessage, R.id.btnWithdraw, R.id.btnExchange, R.id.clFavorite,
            R.id.tvVipTag, R.id.checkVipDetail, R.id.tvAssetDesc)
        // Requests and shows a banner in adView each time initView runs, and then rounds its
        // corners by 8dp converted to pixels.
        TTAdManagerHolder.instance.loadAndShowBannerAds(requireActivity(), binding.adView)
        binding.adView.setRound(SizeUtils.dp2px(8f).toFloat())
    }

    private fun displayVipTag() {
        val tvVipTag = binding.tvVipTag
        // Only user_level 2 counts as VIP. A null user or any other level shows the ordinary tag
        // and makes the VIP promotion block visible. isSelected lets the tag's layout styling tell
        // the two states apart.
        if (CacheDataManager.userInfo?.user_level == 2) {
            tvVipTag.text = "翻山甲会员"
            tvVipTag.setDrawableLeftAndRight(
                R.drawable.ic_vip,
                R.drawable.arrow_me_right_vip
            )
            tvVipTag.isSelected = true
            binding.clVipAd.isVisible = false
        } else {
            tvVipTag.text = "普通会员"
            tvVipTag.setDrawableLeftAndRight(
                R.drawable.ic_un_vip,
                R.drawable.arrow_me_right_un_vip
            )
            tvVipTag.isSelected = false
            binding.clVipAd.isVisible = true
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivMessage -> {
                startActivity(MessageCenterActivity::class.java)
            }
            R.id.btnWithdraw -> {
                startActivity(WithdrawActivity::class.java)
            }
            // Switches HomeActivity to tab index 3 instead of starting a new screen. If the host
            // is not a HomeActivity, the as? cast gives null and the tap does nothing.
            R.id.btnExchange -> {
                (activity as? HomeActivity)?.setFragmentSelection(3)
            }
            R.id.clFavorite -> {
                startActivity(FavoriteActivity::class.java)
            }
            R.id.checkVipDetail -> {
                startActivity(VipCenterActivity::class.java)
            }
            R.id.tvVipTag -> {
                // When the user or the URL field is missing, HtmlActivity gets an empty string as
                // its address.
                HtmlActivity.start(requireContext(), CacheDataManager.userInfo?.info?.vip_qy ?: "", "会员权益介绍")
            }
            R.id.tvAssetDesc -> {
                HtmlActivity.start(requireContext(), CacheDataManager.userInfo?.info?.asset_desc ?: "", "资产说明")
            }
        }
    }


    override fun onRightClick(view: View) {
        super.onRightClick(view)
        // Settings opens only while the fragment still has an attached activity.
        getAttachActivity()?.let {
            startActivity(SettingActivity::class.java)
        }
    }

    /**
     * Runs the one-time setup. User info and the unread count are left to onResume, so they
     * refresh each time the tab comes back.
     */
    override fun initData() {
        initFunctions()
        loadFavorites()
    }

    /**
        * 获取站内未读消息数量
     */
    private fun getUnreadMessageCount() {
        lifecycleScope.launch {
            kotlin.runCatching {
                GN.loginService.getUnreadMessageCount()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    val responseData = it.responseData
                    // Elvis binds tighter than >, so a null count counts as 0. For example, a
                    // count of 3 shows a badge reading "3", and a count of 0 hides it. The text is
                    // written in both cases.
                    binding.tvMessageCount.isVisible = responseData?.count ?: 0 > 0
                    binding.tvMessageCount.text = "${responseData?.count}"
                } else {
                    toast(it.responseMessage ?: "请稍后重试")
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", it.message)
            }
        }
    }

    // 功能菜单
    private val functionAdapter = FunctionAdapter()

    // 初始化功能菜单
    private fun initFunctions() {
        // The third value of each item is the key the click handler below switches on. List order
        // is display order, so eight items fill two rows of the four-column grid.
        val menus = listOf(
            FunctionItem(R.drawable.ic_exchange_record, "兑换记录", 1),
            FunctionItem(R.drawable.ic_promote_record, "推广记录", 2),
            FunctionItem(R.drawable.ic_invite_earn, "邀请赚钱", 3),
            FunctionItem(R.drawable.ic_apply_agent, "VIP订单", 4),
            FunctionItem(R.drawable.ic_address, "地址管理", 5),
            FunctionItem(R.drawable.ic_feedback, "意见反馈", 6),
            FunctionItem(R.drawable.ic_customer_service, "客服微信", 7),
            FunctionItem(R.drawable.ic_contact_platform, "联系平台", 8)
        )
        functionAdapter.setList(menus)
        // The item is read back from the adapter by position and dispatched on its type number,
        // not on its title.
        functionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FunctionItem
            when (item.type) {
                1 -> startActivity(ExchangeOrderActivity::class.java)
                2 -> startActivity(PromoteRecordActivity::class.java)
                3 -> startActivity(InviteEarnActivity::class.java)
                4 -> {
                    VIPOrderActivity.start(requireActivity(),"1")
                }
                5 -> {
                    startActivity(Intent(requireActivity(), DeliveryAddressActivity::class.java).apply {
                        putExtra("isGl", 1)
                    })
                }
                6 -> startActivity(FeedbackActivity::class.java)
                7 -> startActivity(EnterpriseWechatActivity::class.java)
                8 -> {
                    // 联系平台
                    showContactDialog()
                }
            }
        }
    }

    // 联系平台提示对话框
    private fun showContactDialog() {
        val baseInfoResponse = CacheDataManager.baseInfoResponse
        // When the base info is not cached, the phone number falls back to an empty string.
        val phone = baseInfoResponse?.platform_phone ?: ""
        MessageDialog.Builder(requireContext())
            .setTitle("联系平台")
            .setMessage("平台电话：$phone")
            .setWidth(SizeUtils.dp2px(300f))
            .setListener(object: MessageDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog?) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to place the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    startActivity(intent)
                }
            })
            .show()
    }

    /**
     * 获取用户信息
     */
    private fun loadUserInfo() {
        lifecycleScope.launch {
            kotlin.runCatching {
                GN.loginService.getUserInfo()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    val userInfo = it.responseData
                    // Only non-null data replaces the cached user and triggers a redraw. A failed
                    // or empty response leaves the earlier cached values on screen.
                    userInfo?.let { userInfo ->
                        CacheDataManager.userInfo = userInfo
                        displayUi()
                    }
                } else {
                    toast(it.responseMessage ?: "请稍后重试")
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", it.message)
            }
        }
    }

    /**
        * 获取收藏列表
     */
    private fun loadFavorites() {
        lifecycleScope.launch {
            kotlin.runCatching {
                // The loading dialog is opened inside runCatching, so the hideDialog calls in
                // onSuccess and onFailure close it whichever way the request ends.
                showDialog()
                GN.loginService.fetchUserCollections(1,3)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    val responseData = it.responseData
                    // Replaces the adapter's whole list rather than appending to it, so each
                    // reload shows only the latest response.
                    favoriteAdapter.setNewInstance(responseData?.data?.toMutableList())
                } else {
                    toast(it.responseMessage ?: "请稍后重试")
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", it.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paints the cached user straight away. loadUserInfo then repaints through displayUi when
        // fresh data arrives, and getUnreadMessageCount updates the badge.
        displayUi()
        loadUserInfo()
        getUnreadMessageCount()
    }

    /**
        * 更新UI显示
     */
    private fun displayUi() {
        val userInfo = CacheDataManager.userInfo
        // With no cached user, all the profile views keep whatever they showed before.
        if (userInfo != null) {
            binding.tvNickname.text = userInfo.nickname
            binding.ivAvatar.loadNetImageCircle(userInfo.avatar_url)
            displayVipTag()
            binding.tvUserRelation.text = "友友，相遇 ${userInfo.days}天咯！"
            // golden_bean is turned into text through a string template, while silver_beans is
            // assigned to the view directly.
            binding.tvGoldBeanCount.text = "${userInfo.golden_bean}"
            binding.tvSilverBeanCount.text = userInfo.silver_beans
        }
    }

    /**
     * Binds each favorite row from the item's playlet, loading the title and cover image. If the
     * playlet is null, the row's title and cover are left unset.
     */
    class FavoriteAdapter : BaseQuickAdapter<FavoriteInfo, BaseViewHolder>(R.layout.item_favorite) {
        override fun convert(holder: BaseViewHolder, item: FavoriteInfo) {
            val playlet = item.playlet
            if (playlet != null) {
                holder.setText(R.id.tvTitle, playlet.title)
                holder.getView<ImageView>(R.id.ivCover).loadNetImage(playlet.cover_image)
            }
        }
    }
}
