/*
 * Covers the task, record, message, feedback, agent, invite and favourites screens. Each test sets
 * up state on the server through GN.loginService, opens the screen with Robolectric and waits for
 * the expected texts, because data arrives asynchronously. The private helpers keep that short:
 * open builds whichever screen the app last asked to start, shows polls a view tree for several
 * strings at once, and text reads a TextView by id. Waits are wrapped in assertNotNull or followed
 * by !!, so a wait that yields null fails the test.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.ApplyAgentActivity
import mm.fanshanjia.cloud.ui.activity.ApplyAgentSuccessActivity
import mm.fanshanjia.cloud.ui.activity.FavoriteActivity
import mm.fanshanjia.cloud.ui.activity.FeedbackActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.InviteEarnActivity
import mm.fanshanjia.cloud.ui.activity.MessageCenterActivity
import mm.fanshanjia.cloud.ui.activity.MessageDetailActivity
import mm.fanshanjia.cloud.ui.activity.PromoteBenefitActivity
import mm.fanshanjia.cloud.ui.activity.PromoteRecordActivity
import mm.fanshanjia.cloud.ui.activity.TaskRecordActivity
import mm.fanshanjia.cloud.ui.activity.TaskReturnActivity
import mm.fanshanjia.cloud.ui.activity.TaskTodayActivity
import mm.fanshanjia.cloud.ui.fragment.TaskRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreJobsTest : ClosesScreens() {

    /** Opens the screen the app asked to start (of [type]). */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, nextStarted(type) ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Returns the texts under root once each wanted string occurs as a substring of at least one
     * of them; until then waitFor gets null and keeps waiting.
     */
    private fun shows(root: View, vararg wanted: String): List<String>? =
        waitFor { texts(root).takeIf { t -> wanted.all { w -> t.any { w in it } } } }

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun taskTabShowsTheBeansAndOpensTodayReturnAndRecordScreensWithTheServersCounts() {
        loginNewUser()
        assertTrue(runBlocking { GN.loginService.executeTask() }.isSuccess) // one task done: 20 silver beans
        val home = home(HomeActivity.TAB_TASK)
        // Later reads come only after the silver count reaches 20, so they see loaded data.
        assertNotNull(waitFor { text(home, R.id.tvSilverCount).takeIf { it == "20" } })
        assertEquals("0", text(home, R.id.tvGoldCount))
        // The bar shows one of five daily tasks done as 1/5, and the today screen below must agree
        // with 1 done and 4 to go.
        assertEquals("1/5", text(home, R.id.tvTaskProgress))

        // Each press makes the home screen request another activity, and open builds that
        // requested intent instead of a fresh one.
        press(home.findViewById(R.id.tvTodayTask))
        val today = open(TaskTodayActivity::class.java)
        assertNotNull(shows(today.window.decorView, "已完成1个任务", "待完成4个任务"))

        press(home.findViewById(R.id.tvReturnTask))
        val back = open(TaskReturnActivity::class.java)
        // The return screen counts the one task but no gold, because the task paid silver only.
        assertNotNull(shows(back.window.decorView, "累计完成任务1次", "获得金豆奖励0个"))

        press(home.findViewById(R.id.tvTaskRecord))
        // Only the start of the record screen is checked here; its pages are covered by the next
        // test.
        assertNotNull(nextStarted(TaskRecordActivity::class.java))
    }

    @Test
    fun todaysTasksPutTheRewardBoxOnTheLastTaskWhenTheLastRowRunsBack() {
        loginNewUser()
        // The daily count is raised to 7 only inside this block, which makes the grid spill past
        // its first row of five.
        whileBackendHas("rules", "daily_count", JsonPrimitive(7)) {
            val today = Robolectric.buildActivity(TaskTodayActivity::class.java).setup().get()
            val grid = today.findViewById<RecyclerView>(R.id.rvTaskProgress)
            // Takes the first ten cells and returns null from the wait until each of them has a
            // view holder, so a partly laid-out grid is never checked.
            val cells = waitFor { (0 until 10).map { grid.findViewHolderForAdapterPosition(it)?.itemView ?: return@waitFor null } }!!
            // five tasks left to right, then tasks 6 and 7 right to left in the second row's two
            // rightmost cells, the box on task 7; the three cells before them stand empty
            assertEquals(listOf(false, false, false), (5..7).map { cells[it].isShown })
            // Cell 9, the second row's rightmost, holds task 6 with its 未完成 label; cell 8 beside
            // it holds task 7, whose box shows only 50.
            assertEquals(listOf("未完成"), texts(cells[9]))
            assertEquals(listOf("50"), texts(cells[8]))
        }
    }

    @Test
    fun taskRecordsListTheSilverTaskUnderAllAndSilverButNotUnderGold() {
        loginNewUser()
        runBlocking { GN.loginService.executeTask() }
        val records = Robolectric.buildActivity(TaskRecordActivity::class.java).setup().get()
        val pages = records.findViewById<ViewPager2>(R.id.viewPager)
        // Finds the page of the given type once its fragment has a view, because ViewPager2 may
        // not have created a page that has not been shown.
        fun page(type: Int) = waitFor {
            records.supportFragmentManager.fragments.filterIsInstance<TaskRecordFragment>()
                .firstOrNull { it.type == type && it.view != null }
        }!!.requireView()
        assertNotNull(shows(page(0), "观看视频任务", "+20", "已发放"))
        // Selecting a tab must move the pager to the same index; the type 2 page lists the silver
        // task just as the type 0 page does.
        records.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertEquals(2, pages.currentItem)
        assertNotNull(shows(page(2), "观看视频任务", "+20"))
        // Tab 1 shows the empty-state text and not the silver task.
        records.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals(1, pages.currentItem)
        assertNotNull(shows(page(1), "暂无数据"))
        assertTrue("观看视频任务" !in texts(page(1)))
    }

    @Test
    fun messagesListTheNoticesOpenOneAndClearingAllEmptiesTheListAndUnreadCount() {
        loginNewUser()
        // Reads the count from the server on every call, so the before and after values compare
        // server state, not the screen.
        val unread = { runBlocking { GN.loginService.getUnreadMessageCount() }.responseData?.count }
        val before = unread()!!
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = center.findViewById<RecyclerView>(R.id.rvMessage)
        assertNotNull(shows(list, "欢迎来到翻山甲", "兑换商城上新", "邀请好友得金豆"))

        val item = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }!!
        // Which notice sits first is not fixed, so the title is read from the row itself and then
        // matched on the detail screen.
        val title = texts(item).first { it in listOf("欢迎来到翻山甲", "兑换商城上新", "邀请好友得金豆") }
        item.performClick()
        val detail = open(MessageDetailActivity::class.java)
        assertNotNull(waitFor { text(detail, R.id.tvTitle).takeIf { it == title } })
        assertTrue(text(detail, R.id.tvContent).isNotEmpty())
        // Opening one notice lowers the server's unread count by exactly one.
        assertEquals(before - 1, unread())

        // The clear-all action sits in the title bar and is found by its 清空 text.
        tap(center.findViewById(R.id.titleBar), "清空")
        dialogShowing("确认清空全部消息？")!!.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // Waits until the adapter reports no item of view type 0, while items of other types may
        // remain; takeIf turns false into null so that waitFor keeps polling.
        assertNotNull(waitFor { list.adapter!!.let { a -> (0 until a.itemCount).none { a.getItemViewType(it) == 0 } }.takeIf { it } })
        assertTrue("欢迎来到翻山甲" !in texts(list))
        // After clearing, the unread count is 0 on the server.
        assertEquals(0, unread())
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndOtherwiseSentWithASuccessToast() {
        loginNewUser()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The first submit is made with the field empty and must be refused; the text is typed
        // only afterwards.
        press(screen.findViewById(R.id.btnSubmit))
        assertNotNull(toastShown("请输入反馈内容"))
        screen.type(R.id.etFeedback, "短剧加载有点慢")
        press(screen.findViewById(R.id.btnSubmit))
        assertNotNull(toastShown("提交成功"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anAgentApplicationShowsTheNoticeThenTheSuccessPageAndIsKept() {
        val phone = newPhone()
        loginNewUser(phone)
        // The form gets the server's base info through the cache before it is built.
        CacheDataManager.baseInfoResponse = runBlocking { GN.loginService.getBaseInfo() }.responseData
        val form = Robolectric.buildActivity(ApplyAgentActivity::class.java).setup().get()
        // The contact phone is the user's own new number, so each run submits a different one.
        mapOf(R.id.etCompanyName to "山甲文化", R.id.etCity to "成都", R.id.etContact to "王五", R.id.etPhone to phone,
            R.id.etReason to "看好短剧", R.id.etIntroduction to "本地推广团队", R.id.etTarget to "每月 500 人")
            .forEach { (id, value) -> form.type(id, value) }
        press(form.findViewById(R.id.btnSubmit))
        // The agent notice is told apart from other dialogs by its btnConfirm view.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnConfirm) != null } }
        assertNotNull("the agent notice shows", dialog)
        assertTrue(texts(dialog!!.window!!.decorView).any { "3 个工作日" in it })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)) // the notice must be read for 10 s
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming after the wait opens the success page and closes the form.
        assertNotNull(nextStarted(ApplyAgentSuccessActivity::class.java))
        assertTrue(form.isFinishing)
    }

    @Test
    fun aBoundInviteeShowsInInviteEarnPromotionRecordsAndPromotionBenefits() {
        val inviter = loginNewUser()
        // The inviter's code comes from the server; the friend then binds it under the friend's
        // own login.
        val code = runBlocking { GN.loginService.getInviteCode() }.responseData!!.userInfo!!.invite_code!!
        val friendPhone = newPhone()
        loginNewUser(friendPhone)
        runBlocking { GN.loginService.bindInvite(code) }
        // Switches the session back to the inviter, whose screens are checked below.
        CacheDataManager.saveUserInfo(inviter)
        // Invitees are listed as 用户 plus the last four digits of their phone, for example 用户1234
        // for a number ending in 1234.
        val friend = "用户" + friendPhone.takeLast(4)

        val earn = Robolectric.buildActivity(InviteEarnActivity::class.java).setup().get()
        assertNotNull(waitFor { text(earn, R.id.tvInviteCode).takeIf { it == code } })
        assertNotNull(shows(earn.window.decorView, friend))

        val record = Robolectric.buildActivity(PromoteRecordActivity::class.java).setup().get()
        // One promoted user, with none of them active yet.
        assertNotNull(waitFor { text(record, R.id.tv_promote_count).takeIf { it == "1" } })
        assertEquals("0", text(record, R.id.tv_active_count))
        assertNotNull(shows(record.window.decorView, friend))

        val screen = Robolectric.buildActivity(PromoteBenefitActivity::class.java).setup()
        val benefit = screen.get()
        // The invitee has only bound the code, so the invitee counts once under pending and zero
        // times under opened.
        assertNotNull(waitFor { text(benefit, R.id.tvPendingCount).takeIf { it == "1" } })
        assertEquals("0", text(benefit, R.id.tvOpenedCount))
        // The tab label carries the pending count, so tapping 未开通(1) also confirms that count.
        tap(benefit.findViewById(R.id.magicIndicator), "未开通(1)")
        assertNotNull(shows(benefit.window.decorView, friend))
        // recreated by the system (a configuration change), the 冻结中 tab beside it still lists only frozen invitees
        val frozen = screen.recreate().get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1")!!
        // android:switcher:<pager id>:1 is the tag FragmentPagerAdapter gives its page at position
        // 1, so this fetches the second tab's fragment after recreation.
        assertNotNull(shows(frozen.requireView(), "暂无数据"))
        assertTrue(texts(frozen.requireView()).none { friend in it })
    }

    @Test
    fun favouritesListTheDramaTheUserCollected() {
        loginNewUser()
        // Only drama 5001 is collected; 城市之光 is another drama's title, so its absence shows that
        // the list holds just this user's favourites.
        runBlocking { GN.loginService.collectPlaylet("5001") }
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        assertNotNull(shows(screen.findViewById(R.id.rvFavorite), "逆风翻盘"))
        assertTrue("城市之光" !in texts(screen.findViewById(R.id.rvFavorite)))
    }
}
