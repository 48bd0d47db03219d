/*
 * Runs the five-tab home screen, where a bottom RecyclerView navigation bar and a ViewPager of
 * fragments share one index order. initView builds the bar and asks for notification permission.
 * initData builds the pager, applies the tab index carried by the launching intent, binds push
 * tokens to the user, starts the push SDK, and 400 ms later starts the version check and the
 * user-info load. An unsuccessful version response leads on to the popup check, which may show an
 * ad dialog whose dismissal is reported back. Every request runs in lifecycleScope, and a network
 * exception produces a toast plus a log entry.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.receiveEvent
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseDialog
import com.hjq.base.FragmentPagerAdapter
import com.hjq.permissions.XXPermissions
import com.igexin.sdk.PushManager
import java.net.URLDecoder
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.other.DoubleClickHelper
import mm.fanshanjia.cloud.other.PermissionCallback
import mm.fanshanjia.cloud.ui.adapter.NavigationAdapter
import mm.fanshanjia.cloud.ui.dialog.DramaAdDialog
import mm.fanshanjia.cloud.ui.dialog.UpdateDialog
import mm.fanshanjia.cloud.ui.fragment.DramaFragment
import mm.fanshanjia.cloud.ui.fragment.ExchangeFragment
import mm.fanshanjia.cloud.ui.fragment.MineFragment
import mm.fanshanjia.cloud.ui.fragment.TaskFragment
import mm.fanshanjia.cloud.ui.fragment.VideoFragment

/**
 *    desc   : 首页界面
 */
class HomeActivity : AppActivity(), NavigationAdapter.OnNavigationListener {
    /**
     * Both views are nullable lazy lookups, so every use goes through ?. and is skipped if the
     * layout lacks the view.
     */
    private val viewPager: ViewPager? by lazy { findViewById(R.id.vp_home_pager) }
    private val navigationView: RecyclerView? by lazy { findViewById(R.id.rv_home_navigation) }

    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*, *>>? = null
    private var navigationAdapter: NavigationAdapter? = null

    /** 首页弹窗广告 */
    private var topPopDialog: BaseDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.home_activity
    }

    override fun initView() {
        val context = this@HomeActivity
        val navigationAdapter = NavigationAdapter(context)
        // Item order must match the fragment order in initData and the TAB_ constants, because one
        // position indexes both the bar and the pager.
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_video),
                ContextCompat.getDrawable(context, R.drawable.selector_tab_video)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_task),
                ContextCompat.getDrawable(context, R.drawable.selector_tab_task)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_drama),
                ContextCompat.getDrawable(context, R.drawable.ic_tab_drama_selected)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_exchange),
                ContextCompat.getDrawable(context, R.drawable.selector_tab_exchange)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_me),
                ContextCompat.getDrawable(context, R.drawable.selector_tab_mine)
            )
        )
        // Taps are routed to onNavigationItemSelected, which moves the pager.
        navigationAdapter.setOnNavigationListener(this)
        navigationView?.adapter = navigationAdapter
        this.navigationAdapter = navigationAdapter
        // Asked on every initView, and the granted callback is empty, so the screen behaves the
        // same whether or not the permission is given.
        requestNotifactionPermission()
    }

    private fun requestNotifactionPermission() {
        XXPermissions.with(this).permission("android.permission.POST_NOTIFICATIONS")
            .request(object : PermissionCallback() {
                override fun onGranted(
                    permissions: MutableList<String>, allGranted: Boolean
                ) {
                }
            })
    }


    override fun initData() {
        // Pages are added in TAB_ order: video 0, task 1, drama 2, exchange 3, mine 4.
        val adapter = FragmentPagerAdapter<AppFragment<*, *>>(this)
        adapter.addFragment(VideoFragment.newInstance())
        adapter.addFragment(TaskFragment.newInstance())
        adapter.addFragment(DramaFragment.newInstance())
        adapter.addFragment(ExchangeFragment.newInstance())
        adapter.addFragment(MineFragment.newInstance())

        viewPager?.adapter = adapter
        pagerAdapter = adapter
        // Must run after the adapter is set so the index from start() selects an existing page.
        // For example, start(context, TAB_MINE) opens on page 4.
        onNewIntent(intent)

        // 推送 token 变化时与当前用户绑定
        receiveEvent<String>("fcm_token") {
            if (!TextUtils.isEmpty(it)) {
                lifecycleScope.launch {
                    val result = runCatching {
                        GN.loginService.bindCid(it)
                    }
                    result.onSuccess {
                        if (!it.isSuccess()) {
                            toast(it.responseMessage)
                        }
                    }
                    result.onFailure {
                        hideDialog()
                        toast("网络不给力，请检查后再试")
                        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                    }
                }
            }
        }
        PushManager.getInstance().initialize(this@HomeActivity)
        // The two calls launch separate coroutines, so they run at the same time, and each one
        // shows and hides the loading dialog on its own.
        postDelayed({
            updateApp()
            loadUserInfo()
        }, 400)
    }


    private fun updateApp() {
        lifecycleScope.launch {
            val result = runCatching {
                // showDialog is inside runCatching, so an exception there ends in onFailure too.
                showDialog()
                GN.loginService.getAppVersion(AppUtils.getAppVersionName())
            }
            result.onSuccess {
                hideDialog()
                // A successful response with data opens a non-cancelable update dialog. Only an
                // unsuccessful response moves on to checkPopup, so a successful response with null
                // data shows nothing at all.
                if (it.isSuccess()) {
                    it.responseData?.let { data ->
                        UpdateDialog.Builder(this@HomeActivity)
                            .setVersionName(data.version_number.toString())
                            .setUpdateLog(data.version_content)
                            .setCancelable(false)
                            .setDownloadUrl(URLDecoder.decode(data.android_file, "UTF-8"))
                            .show()
                    }
                } else {
                    checkPopup()
                }
            }
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }


    private fun checkPopup() {
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                // The popup decision is keyed on the device id, not the user, and recordPopupClose
                // uses the same id.
                GN.loginService.checkPopup(DeviceUtils.getUniqueDeviceId())
            }
            result.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    it.responseData?.let { data ->
                        if (data.is_tk == 1) {
                            showAdDialog()
                        }
                    }
                } else {
                    toast(it.responseMessage)
                }
            }
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    private fun showAdDialog() {
        // Returns early while an earlier ad dialog is still showing.
        if (topPopDialog != null && topPopDialog!!.isShowing()) {
            return
        }
        val builder = DramaAdDialog.Builder(this)
        builder.addOnDismissListener(object : BaseDialog.OnDismissListener {
            override fun onDismiss(dialog: BaseDialog) {
                // Each dismissal sends one close record to the server.
                recordPopupClose()
            }
        })
        builder.show()
        // The reference is taken after show(), from the builder's dialog.
        topPopDialog = builder.getDialog()
    }

    private fun loadUserInfo() {
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                GN.loginService.getUserInfo()
            }
            result.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    it.responseData?.let { data ->
                        CacheDataManager.userInfo = data
                    }
                } else {
                    toast(it.responseMessage)
                }
            }
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }

    }

    /**
     * Also handles intents delivered to an instance that already exists, switching to the tab the
     * intent requests.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragmentIndex = getInt(INTENT_KEY_IN_FRAGMENT_INDEX)
        setFragmentSelection(fragmentIndex)
    }

    /**
     * Indexes 0–4 move the pager to the same position and return true. Any other index returns
     * false and leaves the page unchanged.
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        when (position) {
            TAB_VIDEO -> {
                viewPager?.currentItem = position
                return true
            }

            TAB_TASK -> {
                viewPager?.currentItem = position
                return true
            }
            TAB_DRAMA -> {
                viewPager?.currentItem = position
                return true
            }

            TAB_EXCHANGE -> {
                viewPager?.currentItem = position
                return true
            }

            TAB_MINE -> {
                viewPager?.currentItem = position
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // Sets the system navigation bar to white on top of the base status-bar setup.
        return super.createStatusBarConfig() // 底部导航栏颜色
            .navigationBarColor(R.color.white)
    }

    override fun onBackPressed() {
        // The first press only shows the exit hint. A second press that DoubleClickHelper counts
        // as a double click sends the task to the background.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint)
            return
        }
        moveTaskToBack(false)

        postDelayed({ // 销毁掉所有的界面
            // After 300 ms every activity is finished, which happens once the task has already
            // moved to the back.
            ActivityUtils.finishAllActivities()
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Adapters and the listener are detached, and any open ad dialog is dismissed, so nothing
        // keeps a reference to this destroyed activity.
        viewPager?.adapter = null
        navigationView?.adapter = null
        navigationAdapter?.setOnNavigationListener(null)
        if (null != topPopDialog) {
            topPopDialog!!.dismiss()
            topPopDialog = null
        }
    }

    /**
     * Public entry point that keeps the page and the bar's highlight in step. No bounds check is
     * made here.
     */
    fun setFragmentSelection(position: Int) {
        viewPager?.currentItem = position
        navigationAdapter?.setSelectedPosition(position)
    }

    private fun recordPopupClose() {
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                GN.loginService.recordPopupClose(DeviceUtils.getUniqueDeviceId())
            }
            result.onSuccess {
                hideDialog()
                if (!it.isSuccess()) {
                    toast(it.responseMessage)
                }
            }
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    companion object {

        /**
         * This extra key is written by start and read back in onNewIntent.
         */
        const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex"
        /**
         * These values are the page and bar positions, so changing them means reordering both
         * lists to match.
         */
        const val TAB_VIDEO = 0
        const val TAB_TASK = 1
        const val TAB_DRAMA = 2
        const val TAB_EXCHANGE = 3
        const val TAB_MINE = 4

        @JvmOverloads
        fun start(context: Context, fragmentIndex: Int = TAB_DRAMA) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_FRAGMENT_INDEX, fragmentIndex)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // because Android rejects the launch without it.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
