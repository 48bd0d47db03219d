/*
 * Drives the account screens under Robolectric against the backend reached through
 * GN.loginService. Each test logs in a fresh user and clicks through real activities and dialogs.
 * It then checks both what the screen shows and what the server now returns. A click that starts
 * another screen does not launch it. The test takes the intent with nextStarted and builds the
 * next activity from it, or hands a result back with receiveResult. CacheDataManager holds the
 * logged-in user as shared static state, so a test that puts a stale user back clears it before it
 * ends.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hjq.widget.layout.SettingBar
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.LoginUserInfo
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.ChangeNicknameActivity
import mm.fanshanjia.cloud.ui.activity.DoTaskActivity
import mm.fanshanjia.cloud.ui.activity.LoginActivity
import mm.fanshanjia.cloud.ui.activity.SettingActivity
import mm.fanshanjia.cloud.ui.activity.WithdrawActivity
import mm.fanshanjia.cloud.ui.activity.WithdrawAmountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTest : ClosesScreens() {

    @Test
    fun logOutFromSettingsEndsTheSessionAndOpensLogin() {
        val user = loginNewUser()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.btn_setting_logout).performClick()
        // The confirm button is looked up inside the dialog whose message is the logout prompt,
        // and a missing dialog ends the test at the !!.
        dialogShowing(setting.getString(R.string.safe_exi_sign_dialog_message))!!.findViewById<View>(R.id.tv_ui_confirm).performClick()

        assertNotNull(nextStarted(LoginActivity::class.java))
        assertNotNull(toastShown("退出成功"))
        // The local session is gone; the next lines check that the server dropped the token as
        // well.
        assertNull(CacheDataManager.loginUserInfo)
        CacheDataManager.loginUserInfo = user // the old token no longer works
        assertEquals("登录已失效，请重新登录", runBlocking { GN.loginService.getUserInfo() }.responseMessage)
        // Removes the stale user put back above, so it cannot reach the next test through
        // CacheDataManager.
        CacheDataManager.clearUserInfo()
    }

    @Test
    fun deletingTheAccountRemovesItsDataAndOpensLogin() {
        val phone = newPhone()
        loginNewUser(phone)
        // Gives the account one address, so an empty list after re-login shows that the deletion
        // took the data with it.
        runBlocking { GN.loginService.createAddress("", "赵六", phone, "四川省", "成都市", "锦江区", "春熙路 6 号", 1) }
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.sb_logout).performClick()
        dialogShowing(setting.getString(R.string.un_register_info))!!.findViewById<View>(R.id.tv_ui_confirm).performClick()

        assertNotNull(nextStarted(LoginActivity::class.java))
        assertNotNull(toastShown("注销成功"))
        assertNull(CacheDataManager.loginUserInfo)
        loginNewUser(phone) // the same phone now starts a new, empty account
        // A size of 0 for the same phone, after one address was created at the start, is the proof
        // that the account's data was removed.
        assertEquals(0, runBlocking { GN.loginService.fetchAddressList(1, 10) }.responseData?.data?.size)
    }

    @Test
    fun anExpiredTokenShowsTheNoticeAndSendsTheUserToLogin() {
        loginNewUser()
        // Replaces the real session with a token the server rejects, so the next server call made
        // while DoTaskActivity starts surfaces the expiry notice.
        CacheDataManager.saveUserInfo(LoginUserInfo("13900000000", "expired-token", 1))
        Robolectric.buildActivity(DoTaskActivity::class.java).setup()

        // The notice is found by its button text; its message is checked on the following lines.
        val notice = dialogShowing("我知道了")
        assertNotNull("the app tells the user the login expired", notice)
        assertTrue(texts(notice!!.window!!.decorView).contains("登录已失效，请重新登录"))
        notice.findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertNotNull(nextStarted(LoginActivity::class.java))
        assertNull(CacheDataManager.loginUserInfo)
    }

    @Test
    fun aNewNicknameIsSavedAndShownInSettingsWhileATooLongOneIsRefused() {
        loginNewUser()
        // Fills the cached profile from the server before Settings is built, so the screen starts
        // from current data.
        CacheDataManager.userInfo = runBlocking { GN.loginService.getUserInfo() }.responseData
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.sb_setting_nickname).performClick()
        val request = nextStarted(ChangeNicknameActivity::class.java)!!
        val change = Robolectric.buildActivity(ChangeNicknameActivity::class.java, request).setup().get()
        val name = change.findViewById<EditText>(R.id.etNickname)
        val save = change.findViewById<View>(R.id.btnSave)

        // This is 21 characters, one over the 20 that the toast names, so the save must be
        // refused.
        name.setText("很".repeat(21))
        save.performClick()
        assertNotNull(toastShown("昵称不能超过 20 个字"))
        name.setText("阿甲")
        press(save)
        // The screen finishing is taken as the save having gone through, and the server is then
        // asked directly for the stored name.
        assertNotNull(waitFor { change.takeIf { it.isFinishing } })
        assertEquals("阿甲", runBlocking { GN.loginService.getUserInfo() }.responseData?.nickname)

        // Tells Settings that the change screen returned RESULT_OK, as the system would; the
        // nickname row must then show the new name.
        shadowOf(setting).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals("阿甲", setting.findViewById<SettingBar>(R.id.sb_setting_nickname).rightText.toString())
    }

    @Test
    fun aWithdrawalNeedsAnAmountAndABoundWeChatAndTakesNothingWhenRefused() {
        loginNewUser()
        val overview = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        // A new user holds no gold beans, so the overview settles on 0个 once loaded; waiting for
        // it keeps the click below off an unloaded screen.
        assertNotNull(waitFor { overview.findViewById<TextView>(R.id.tvBeanCount).text.toString().takeIf { it == "0个" } })
        overview.findViewById<View>(R.id.btnWithdraw).performClick()
        val amount = Robolectric.buildActivity(WithdrawAmountActivity::class.java,
            nextStarted(WithdrawAmountActivity::class.java)!!).setup().get()
        val confirm = amount.findViewById<View>(R.id.btnConfirmWithdraw)

        // The first try has an empty amount and must be refused with a toast.
        confirm.performClick()
        assertNotNull(toastShown("请输入要提现的金豆数量"))
        amount.type(R.id.etAmount, "100")
        press(confirm)
        // Getting past the VIP warning is what lets the request reach the WeChat binding check.
        dialogShowing("如果提现将不支持VIP退订，是否继续提现?")!!.findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertNotNull("the refusal is shown", dialogShowing("请先绑定微信"))
        // No withdrawal record exists afterwards, so the refused request took nothing.
        assertEquals(0, runBlocking { GN.loginService.withdrawList(1) }.responseData?.data?.size)
    }
}
