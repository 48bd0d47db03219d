/*
 * Drama tab of the home screen: a header with VIP card, task progress, invite reward and search
 * box that fades and recolors as the app bar collapses, above a tab strip and pager of drama
 * categories. initView decides from cached base info whether the tabs and pager show, then wires
 * clicks and the scroll listener. initData loads the categories once into tabTitles, which backs
 * both the pager adapter and the tab labels. onResume refreshes the task progress each time. Both
 * network calls run in lifecycleScope and show a toast on failure or on an unsuccessful response.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.CategoryChild
import mm.fanshanjia.cloud.databinding.FragmentDramaBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.DoTaskActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.InviteEarnActivity
import mm.fanshanjia.cloud.ui.activity.SearchHistoryActivity
import mm.fanshanjia.cloud.ui.activity.VipCenterActivity
import kotlin.math.abs

class DramaFragment : AppFragment<HomeActivity, FragmentDramaBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): DramaFragment = DramaFragment()
    }

    /**
     * Shared by loadCategories, DramaPagerAdapter and the tab label callback, so the pager and the
     * tab labels read the same list of categories.
     */
    private val tabTitles = ArrayList<CategoryChild>()
    private var filterDialog: BaseDialog? = null
    private var statusBarDark = false

    /**
     * Handles the ids registered in initView; nav does nothing if the host activity is not a
     * HomeActivity, otherwise it selects fragment index 1.
     */
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.llVipCard -> startActivity(VipCenterActivity::class.java)
            R.id.btnDoTask -> startActivity(DoTaskActivity::class.java)
            R.id.btnInvite -> startActivity(InviteEarnActivity::class.java)
            R.id.nav -> (requireActivity() as? HomeActivity)?.setFragmentSelection(1)
            R.id.etSearch -> startActivity(SearchHistoryActivity::class.java)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaBinding {
        return FragmentDramaBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val baseInfo = CacheDataManager.baseInfoResponse
        // The tabs and pager are hidden only when base info is cached and playlet_kq is 0; a null
        // cache leaves them visible.
        if (baseInfo != null && baseInfo.playlet_kq == 0) {
            binding.flTab.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
        }else{
            binding.flTab.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
        }

        // Every id here must have a branch in onClick, or its tap is ignored.
        setOnClickListener(R.id.llVipCard, R.id.btnDoTask, R.id.btnInvite, R.id.nav,R.id.etSearch)

        // 监听滚动：负责背景变色、文字变色、搜索框变色
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekPos = abs(verticalOffset)
            // Runs from 0 when fully expanded to 1 when fully collapsed; an offset of -150 with a
            // scroll range of 300 gives 0.5.
            val progress = seekPos.toFloat() / appBarLayout.totalScrollRange

            // 渐变层透明度 (1 -> 0)
            binding.gradientBg.alpha = 1 - progress
            // VIP图片透明度 (1 -> 0)
            binding.ivVip.alpha = 1 - progress

            // --- 动态颜色渐变 ---

            // 背景颜色：从 #F8F8F8 变为 White
            val bgColor = evaluateColor(progress, Color.parseColor("#F8F8F8"), Color.WHITE)
            binding.root.setBackgroundColor(bgColor)

            // 标题颜色：从 White 变为 #363646
            val titleColor = evaluateColor(progress, Color.WHITE, Color.parseColor("#363646"))
            binding.tvTitle.setTextColor(titleColor)

            // 搜索框样式：渐变背景、文字色和图标色
            val searchBg = evaluateColor(progress, Color.parseColor("#33FFFFFF"), Color.parseColor("#F8F8F8"))
            binding.etSearch.shapeDrawableBuilder
                .setSolidColor(searchBg)
                .intoBackground()

            val searchTextColor = evaluateColor(progress, Color.parseColor("#ffffff"), Color.parseColor("#999999"))
            binding.etSearch.setTextColor(searchTextColor)

            // 搜索框放大镜图标着色
            binding.etSearch.compoundDrawables[0]?.let {
                val iconColor = evaluateColor(progress, Color.WHITE, Color.parseColor("#999999"))
                it.setTint(iconColor)
            }
        }



        // 标签过滤弹框
        binding.llFilter.click { showFilterDialog() }
    }

    // 颜色插值计算函数
    private fun evaluateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        // Each ARGB channel is interpolated linearly and truncated by toInt; for the title at
        // fraction 0.5, red goes from 255 toward 0x36 (54) as 255 + (54 - 255) * 0.5 = 154.5,
        // giving 154.
        val startA = Color.alpha(startValue)
        val startR = Color.red(startValue)
        val startG = Color.green(startValue)
        val startB = Color.blue(startValue)

        val endA = Color.alpha(endValue)
        val endR = Color.red(endValue)
        val endG = Color.green(endValue)
        val endB = Color.blue(endValue)

        return Color.argb(
            (startA + (endA - startA) * fraction).toInt(),
            (startR + (endR - startR) * fraction).toInt(),
            (startG + (endG - startG) * fraction).toInt(),
            (startB + (endB - startB) * fraction).toInt()
        )
    }

    /**
     * Categories load once per view setup, while task progress reloads in onResume.
     */
    override fun initData() {
        loadCategories()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the activities opened by onClick, so the
        // progress and invite figures are fetched again.
        getUserTask()
    }



    private fun getUserTask() {
        lifecycleScope.launch {

            // Only the request is inside try; on a thrown error the dialog is hidden, a toast and
            // a log are issued, and the coroutine exits without touching the views.
            val response = try {
                GN.loginService.getUserTask()
            } catch (e: Throwable) {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp",e.message)
                return@launch
            }
            hideDialog()
            if (response.isSuccess()) {
                response.responseData?.let {
                    // Shows incomplete_num and a slash, then task_all_num in the main color.
                    SpanUtils.with(binding.tvTaskProgress)
                        .append("${it.incomplete_num}/")
                        .setForegroundColor(resources.getColor(R.color.main))
                        .append("${it.task_all_num}")
                        .create()

                    // The guard keeps a zero total from dividing; 3 of 10 gives 0.3, and a total
                    // of 0 gives 0.
                    binding.progressTaskAd.setPercent(if (it.task_all_num > 0) it.incomplete_num.toFloat() / it.task_all_num else 0f)

                    binding.tvInviteNum.text = "${it.invite_bean}金豆/人"
                    binding.tvInviteDesc.text = "邀请成功送可获得${it.invite_bean}金豆"
                }
            } else {
                toast(response.responseMessage ?: "请稍后重试")

            }

        }
    }



    private fun loadCategories() {
        lifecycleScope.launch {

            val response = try {
                // showDialog sits inside try so that an exception from either call still reaches
                // hideDialog in the catch.
                showDialog()
                GN.loginService.fetchDramaCategories()
            } catch (e: Throwable) {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp",e.message)
                return@launch
            }
            hideDialog()
            if (response.isSuccess()) {
                response.responseData?.let { categories ->
                    tabTitles.clear()
                    // Only the children of the first top-level category become tabs; an empty list
                    // or null children leaves no tabs.
                    categories.firstOrNull()?.children?.let {
                        for (v in it){
                            tabTitles.add(v)
                        }
                    }

                    // Each successful load sets a new adapter and attaches a new mediator that
                    // reads names from tabTitles by position.
                    binding.viewPager.adapter = DramaPagerAdapter(this@DramaFragment, tabTitles)
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
                        tab.text = tabTitles[pos].name
                    }.attach()
                }
            } else {
                toast(response.responseMessage ?: "请稍后重试")

            }

        }
    }

    private fun showFilterDialog() {

    }



}
