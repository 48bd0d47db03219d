/*
 * Loads the user's task summary from loginService each time the fragment resumes and fills the tab
 * with it: bean balances, today's and overall progress, the ad-task count, the invitation block
 * with its avatar list, and the exchange notes. The help texts in the answer are kept in privacy
 * so the question and title taps can show them later. Clicks are routed in onClick, mostly to
 * other activities; the exchange buttons switch the home tab instead.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.fromHtml
import com.hjq.base.utils.loadLocalHtmlData
import com.hjq.base.utils.loadNetImageCircle
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.bean.MyTaskResponse
import mm.fanshanjia.cloud.bean.Privacy
import mm.fanshanjia.cloud.databinding.TaskFragmentBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.DoTaskActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.InviteEarnActivity
import mm.fanshanjia.cloud.ui.activity.PromoteBenefitActivity
import mm.fanshanjia.cloud.ui.activity.TaskRecordActivity
import mm.fanshanjia.cloud.ui.activity.TaskReturnActivity
import mm.fanshanjia.cloud.ui.activity.TaskTodayActivity
import mm.fanshanjia.cloud.ui.activity.WithdrawActivity
import mm.fanshanjia.cloud.util.showCommonMsgDialogExt

/**
 * Task tab: bean balances, today's and the full-refund task progress, the reward-ad task, the
 * invitation card and the exchange notes.
 */
class TaskFragment : AppFragment<HomeActivity, TaskFragmentBinding>() {

    companion object {
        fun newInstance(): TaskFragment = TaskFragment()
    }

    /**
     * Created once with the fragment, so the list keeps the same adapter across reloads; each
     * answer replaces its items through setList.
     */
    private val inviteAdapter = InviteAvatarAdapter()

    /** The help texts from the last answer; null until it arrives. */
    private var privacy: Privacy? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): TaskFragmentBinding {
        return TaskFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rvInviteList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvInviteList.adapter = inviteAdapter
        // Any avatar tap opens the same screen as the invite list row; the position is ignored.
        inviteAdapter.setOnItemClickListener { _, _, _ -> startActivity(PromoteBenefitActivity::class.java) }
        // Only these views are wired to onClick, so a new clickable view must be added here as
        // well as given a branch there.
        setOnClickListener(
            R.id.btnWithdraw, R.id.btnExchange, R.id.btn2Exchange, R.id.btnDoTask, R.id.btnInvite,
            R.id.tvTodayTask, R.id.tvReturnTask, R.id.tvTaskRecord, R.id.llInviteList,
            R.id.ivInviteArrow, R.id.ivTaskQuestion, R.id.tvGoldTitle, R.id.tvSilverTitle
        )
    }

    /**
     * Empty because loading happens in onResume, which also covers the first display.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the balances and progress catch up after a task is done.
        loadTasks()
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnWithdraw -> startActivity(WithdrawActivity::class.java)
            // Works only while the fragment sits in HomeActivity; in any other host the tap does
            // nothing.
            R.id.btnExchange, R.id.btn2Exchange ->
                (activity as? HomeActivity)?.setFragmentSelection(HomeActivity.TAB_EXCHANGE)
            R.id.btnDoTask -> startActivity(DoTaskActivity::class.java)
            R.id.btnInvite -> startActivity(InviteEarnActivity::class.java)
            R.id.tvTodayTask -> TaskTodayActivity.start(requireContext())
            R.id.tvReturnTask -> TaskReturnActivity.start(requireContext())
            R.id.tvTaskRecord -> TaskRecordActivity.start(requireContext())
            R.id.llInviteList, R.id.ivInviteArrow -> startActivity(PromoteBenefitActivity::class.java)
            // privacy is null until the first answer arrives, so taps before then pass null to the
            // help dialog.
            R.id.ivTaskQuestion -> showHelp("任务说明", privacy?.task_desc)
            R.id.tvGoldTitle -> showHelp("金豆说明", privacy?.golden_bean_desc)
            R.id.tvSilverTitle -> showHelp("银豆说明", privacy?.silver_beans_desc)
        }
    }

    private fun showHelp(title: String, html: String?) {
        requireContext().showCommonMsgDialogExt(title, html.fromHtml())
    }

    private fun loadTasks() {
        // Each resume launches its own request in the fragment's lifecycle scope; if two overlap,
        // whichever answers last fills the screen.
        lifecycleScope.launch {
            runCatching {
                GN.loginService.getMyTasks()
            }.onSuccess {
                // A server answer flagged as failed shows its message, or a generic retry text
                // when it has none; a successful answer without data changes nothing.
                if (it.isSuccess) {
                    it.responseData?.let { data -> displayTasks(data) }
                } else {
                    toast(it.responseMessage ?: "请稍后重试")
                }
            }.onFailure {
                // Any exception thrown by the call ends here, shown as a toast and logged under
                // the okhttp tag.
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", it.message)
            }
        }
    }

    private fun displayTasks(data: MyTaskResponse) {
        privacy = data.privacy
        binding.tvGoldCount.text = "${data.golden_bean}"
        binding.tvSilverCount.text = "${data.silver_beans}"

        binding.tvTodayProgress.text = "${data.today_progress}%"
        binding.progressToday.progress = data.today_progress
        binding.tvAllProgress.text = "${data.progress}%"
        binding.progressAll.progress = data.progress

        binding.tvTaskProgress.text = "${data.completed_num}/${data.task_all_num}"
        // The fraction of ad tasks done: 3 of 5 gives 0.6. With no tasks it is 0, which avoids
        // dividing by zero.
        binding.progressTaskAd.setPercent(
            if (data.task_all_num > 0) data.completed_num.toFloat() / data.task_all_num else 0f
        )
        binding.tvTaskDesc.text = "奖励${data.reward_beans}银豆"

        // There are two sources here: this text reads inviteInfo.invite_bean, while tvInviteReward
        // reads the answer's top-level invite_bean.
        binding.tvInviteDesc.text = "邀请成功可获得${data.inviteInfo.invite_bean}金豆"
        binding.tvInviteCount.text = "${data.inviteInfo.invite_sum}"
        binding.tvInviteReward.text = "${data.invite_bean}"
        inviteAdapter.setList(data.inviteInfo.invite_user)

        // Unlike the help texts, the exchange notes are rendered into the web view at once; a null
        // exchange_desc is replaced by an empty string.
        binding.wvExchangeBottomDesc.loadLocalHtmlData(data.privacy.exchange_desc ?: "")
    }

    /** Avatars of invited friends. */
    class InviteAvatarAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_invite) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.ivAvator).loadNetImageCircle(item)
        }
    }
}
