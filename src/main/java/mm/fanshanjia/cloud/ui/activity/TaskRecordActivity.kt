/*
 * Shows task records in three tabs on a ViewPager2 with a shared year/month filter. start passes
 * the initial tab through an intent extra, and initView reads it only after the adapter and tabs
 * are attached. Picking a month in the dialog stores it in the public year and month fields,
 * updates the label and asks the visible fragment to reload through taskRecord.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import java.util.Date
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityTaskRecordBinding
import mm.fanshanjia.cloud.ui.dialog.DatePickerDialog
import mm.fanshanjia.cloud.ui.fragment.TaskRecordFragment

/**
 * 任务记录页面
 */
class TaskRecordActivity : AppActivity() {

    companion object {
        private const val EXTRA_TAB_INDEX = "extra_tab_index"

        /**
         * 启动任务记录页面
         * @param context 上下文
         * @param tabIndex 初始选中的Tab索引 (0:全部, 1:金豆, 2:银豆)
         */
        fun start(context: Context, tabIndex: Int = 0) {
            val intent = Intent(context, TaskRecordActivity::class.java)
            intent.putExtra(EXTRA_TAB_INDEX, tabIndex)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityTaskRecordBinding by lazy {
        ActivityTaskRecordBinding.inflate(layoutInflater)
    }

    // Tab标题
    private val titles = listOf("全部", "金豆", "银豆")

    // Fragment列表
    private val fragments = ArrayList<TaskRecordFragment>()

    /**
     * These defaults are overwritten with the current date in initView, before the filter can be
     * clicked.
     */
    var year: Int = 2025
    var month: Int = 1

    override fun setBingView() {
        // 使用ViewBinding设置布局
        setContentView(binding.root)
    }

    override fun initView() {
        // 设置默认日期显示为当前日期
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so October reads as 9 and is shown as 10.
        month = calendar.get(Calendar.MONTH) + 1
        binding.tvDateFilter.text = "${year}年${month}月"
        // Arguments 0, 1 and 2 follow the order of titles, so page 1 is the 金豆 tab.
        fragments.add(TaskRecordFragment.newInstance(0))
        fragments.add(TaskRecordFragment.newInstance(1))
        fragments.add(TaskRecordFragment.newInstance(2))

        // 设置ViewPager适配器
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // Returns the prebuilt instance for each position rather than a new fragment.
            override fun createFragment(position: Int): TaskRecordFragment = fragments[position]
        }

        // 设置ViewPager缓存页面
        binding.viewPager.offscreenPageLimit = fragments.size

        // 连接TabLayout和ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // 日期筛选点击事件
        binding.tvDateFilter.click {
            DatePickerDialog.Builder(this)
                .setListener(object : DatePickerDialog.OnListener {
                    override fun onSelected(
                        dialog: BaseDialog?,
                        year1: Int,
                        month1: Int
                    ) {
                        binding.tvDateFilter.text = "${year1}年${month1}月"
                        this@TaskRecordActivity.year = year1
                        this@TaskRecordActivity.month = month1
                        // 通知当前Fragment刷新数据
                        val currentItem = binding.viewPager.getCurrentItem()
                        // FragmentStateAdapter tags each page "f" plus its item id, which by
                        // default is its position, so page 2 is "f2". If no fragment has that tag
                        // yet, the prebuilt list entry is used.
                        val currentFragment = (supportFragmentManager.findFragmentByTag("f$currentItem") as? TaskRecordFragment)
                            ?: fragments[currentItem]
                        currentFragment.taskRecord()
                    }
                })
                .show()
        }

        // 获取传入的Tab索引
        val tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, 0)
        // 设置初始Tab
        binding.viewPager.setCurrentItem(tabIndex)
    }

    override fun initData() {
    }
}
