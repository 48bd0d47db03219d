/*
 * Shows the promotion benefit summary and three invitee lists in a ViewPager with text tabs.
 * initView builds one InviteListFragment per entry of types and one tab per entry of tabNames, and
 * the two arrays line up by index. Tab clicks move the pager, and page changes recolour the tabs.
 * initData loads the summary once, fills the counters and adds each list's count to its tab label.
 */
package mm.fanshanjia.cloud.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.FragmentPagerAdapter
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityPromoteBenefitBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.fragment.InviteListFragment

/**
 * Promotion benefits: earned and frozen gold beans, invitee counts, and the invitees in three
 * lists (opened, frozen, not opened).
 */
class PromoteBenefitActivity : AppActivity() {

    private val binding by lazy { ActivityPromoteBenefitBinding.inflate(layoutInflater) }

    /** List types as InviteListFragment reads them, in tab order. */
    private val types = intArrayOf(1, 2, 0)
    /**
     * Must keep the same length and order as types and the counts array in initData, since all
     * three are read by the same index.
     */
    private val tabNames = arrayOf("已开通", "冻结中", "未开通")
    private val tabs = ArrayList<TextView>()

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        val adapter = FragmentPagerAdapter<InviteListFragment>(this)
        types.forEach { adapter.addFragment(InviteListFragment.newInstance(it)) }
        binding.viewPager.adapter = adapter

        // The tabs are plain texts laid in the indicator's frame.
        val row = LinearLayout(this)
        tabNames.forEachIndexed { index, name ->
            val tab = TextView(this)
            tab.text = name
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { binding.viewPager.currentItem = index }
            // Zero width with weight 1 splits the row into equal columns, one per tab.
            row.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
        }
        binding.magicIndicator.addView(row)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // The listener only reports later page changes, so the starting page's tab is highlighted
        // here by hand.
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            tab.isSelected = index == position
            // The selected tab takes the app's main colour and the others a fixed grey.
            tab.setTextColor(if (index == position) getColor(R.color.main) else Color.parseColor("#666666"))
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            runCatching {
                // The loading dialog is shown inside runCatching, so each outcome below must hide
                // it.
                showDialog()
                GN.loginService.getPromotionBenefitDetail()
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess()) {
                    response.responseData?.let { data ->
                        binding.tvGoldCount.text = "${data.successBean}"
                        binding.tvFrozenCount.text = "${data.frozenBean}"
                        binding.tvOpenedCount.text = "${data.jihuo_num}"
                        binding.tvPendingCount.text = "${data.no_kt_num}"
                        // The counts follow tab order: opened, frozen, not opened. Example:
                        // jihuo_num 5, dj_num 2 and no_kt_num 0 give the tabs 已开通(5), 冻结中(2) and
                        // 未开通(0).
                        val counts = intArrayOf(data.jihuo_num, data.dj_num, data.no_kt_num)
                        tabs.forEachIndexed { index, tab -> tab.text = "${tabNames[index]}(${counts[index]})" }
                    }
                } else {
                    // A reply that fails its own success check only shows the server's message and
                    // leaves the counters as they were.
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                // Any exception from the request gets a generic toast and is logged under the
                // okhttp tag.
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }
}
