/*
 * Tests the app's WeChat and Getui paths under Robolectric by playing WeChat's part. A request
 * counts as sent when an activity of the WECHAT package is started, and WeChat's answers are
 * delivered to the app's WXEntryActivity or WXPayEntryActivity. The tests cover sign-in of a new
 * account with phone binding, binding and unbinding in settings, share results on the invite
 * screen, and pay results on the VIP pay page. For Getui, the tests call the app's
 * DemoIntentService directly and check that a client id reaches the backend user and that each
 * pushed message type posts a notification whose tap opens its screen. Backend state is read back
 * through the login service or backendUser.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.hjq.widget.layout.SettingBar
import com.igexin.sdk.message.GTTransmitMessage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.service.DemoIntentService
import mm.fanshanjia.cloud.ui.activity.DoTaskActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.InviteCodeActivity
import mm.fanshanjia.cloud.ui.activity.InviteEarnActivity
import mm.fanshanjia.cloud.ui.activity.LoginActivity
import mm.fanshanjia.cloud.ui.activity.MessageDetailActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.PayVipActivity
import mm.fanshanjia.cloud.ui.activity.PayVipSuccessActivity
import mm.fanshanjia.cloud.ui.activity.SettingActivity
import mm.fanshanjia.cloud.ui.activity.WxBindPhoneActivity
import mm.fanshanjia.cloud.wxapi.WXEntryActivity
import mm.fanshanjia.cloud.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeChatAndPushTest : ClosesScreens() {

    /**
     * A getter, so it is read afresh on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The request the app has just sent to WeChat. */
    private fun sentToWeChat(): Intent? =
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == WECHAT } }

    /** WeChat's answer [resp], delivered to the app's [entry] activity, which takes it and closes. */
    private fun weChatAnswers(entry: Class<out Activity>, resp: BaseResp) =
        assertTrue("${entry.simpleName} takes the answer and closes", answerFromWeChat(entry, resp).isFinishing)

    /** Taps WeChat sign-in on a new login page and answers it as WeChat with [code]. */
    private fun signInWithWeChat(code: String): LoginActivity {
        // A new login page on each call, so a repeated sign-in starts from an open screen rather
        // than one that has already finished.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        press(login.findViewById(R.id.wxLogin))
        assertNotNull("the sign-in request reaches WeChat", sentToWeChat())
        // ERR_OK together with a code is a granted sign-in; the first test relies on the same code
        // standing for the same WeChat account when it is used again.
        weChatAnswers(WXEntryActivity::class.java, SendAuth.Resp().also { it.errCode = BaseResp.ErrCode.ERR_OK; it.code = code })
        return login
    }

    /** The push client id the backend keeps for the user of [phone] (test-side read of the stand-in's state). */
    private fun boundCid(phone: String): String? = backendUser(phone).let { it.field("cid").get(it) as String? }

    @Test
    fun weChatSignInOfANewAccountBindsAPhoneAndThenSignsStraightIn() {
        startApp()
        // The cached user is cleared so that the sign-in is not made by an already signed-in user.
        CacheDataManager.clearUserInfo()
        installWeChat()
        // Deriving the code from newPhone gives this run a WeChat account of its own.
        val code = "code" + newPhone()
        signInWithWeChat(code)

        // A WeChat account with no phone yet is expected to land on the bind page, not on home.
        val bind = Robolectric.buildActivity(WxBindPhoneActivity::class.java, nextStarted(WxBindPhoneActivity::class.java)!!).setup().get()
        val phone = newPhone()
        bind.type(R.id.et_login_account, phone)
        // smsCode is given the tap that asks for a code and yields the code for that phone; it may
        // yield null, which the next line rejects.
        val sms = smsCode(phone) { bind.findViewById<View>(R.id.countdownView).performClick() }
        assertNotNull("the backend sent an SMS code", sms)
        // Picks a code that is sure to differ from the real one: 000001 when the real code is
        // 000000, else 000000. For example, a real 482913 gives 000000.
        bind.type(R.id.et_login_code, if (sms == "000000") "000001" else "000000")
        bind.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        press(bind.findViewById(R.id.btn_bind_login))
        assertNotNull("a wrong code binds nothing", toastShown("验证码错误"))
        assertFalse(bind.isFinishing)
        bind.type(R.id.et_login_code, sms!!)
        press(bind.findViewById(R.id.btn_bind_login))
        // A correct code moves on to the invite-code page and closes the bind page, and the
        // backend user now carries the bound phone.
        assertNotNull(nextStarted(InviteCodeActivity::class.java))
        assertTrue(bind.isFinishing)
        assertEquals(phone, runBlocking { GN.loginService.getUserInfo() }.responseData?.tel)

        // the same WeChat account now signs in to the bound phone's user
        CacheDataManager.clearUserInfo()
        // After the cache is cleared, the same code must go straight home without the bind page,
        // because the account is now bound.
        val login = signInWithWeChat(code)
        assertNotNull(nextStarted(HomeActivity::class.java))
        assertTrue(login.isFinishing)
        assertEquals(phone, CacheDataManager.loginUserInfo?.tel)
    }

    @Test
    fun settingsBindsWeChatAndUnbindsItOnceConfirmed() {
        val phone = newPhone()
        loginNewUser(phone)
        installWeChat()
        val me = home(HomeActivity.TAB_MINE)
        // Once the cached user matches the phone, the Me tab has finished loading, so the settings
        // row starts from this user's state.
        waitFor { CacheDataManager.userInfo?.takeIf { it.tel == phone } } // the Me tab has loaded this user
        tap(me.window.decorView, "设置")
        val setting = open(SettingActivity::class.java)
        val row = setting.findViewById<SettingBar>(R.id.sb_setting_wechat)
        // Reads the backend's wx_openid for this user; the test treats an empty value as unbound.
        fun openid() = backendUser(phone).let { it.field("wx_openid").get(it) as String }
        assertEquals("未绑定", row.rightText.toString())

        press(row)
        assertNotNull("the sign-in request reaches WeChat", sentToWeChat())
        weChatAnswers(WXEntryActivity::class.java, SendAuth.Resp().also { it.errCode = BaseResp.ErrCode.ERR_OK; it.code = "code$phone" })
        assertNotNull(toastShown("绑定的成功"))
        assertEquals("已绑定", row.rightText.toString())
        assertTrue("the backend user has the WeChat account", openid().isNotEmpty())

        press(row)
        // Cancelling the confirm dialog must change neither the row label nor the backend openid.
        press(dialogShowing("解除与微信账号的绑定？")!!.findViewById(R.id.tv_ui_cancel))
        assertEquals("已绑定", row.rightText.toString())
        assertTrue(openid().isNotEmpty())
        press(row)
        // Only the confirm button unbinds, which shows the success dialog, sets the row back to
        // unbound and empties the openid.
        press(dialogShowing("解除与微信账号的绑定？")!!.findViewById(R.id.tv_ui_confirm))
        assertNotNull(dialogShowing("解除绑定成功"))
        assertEquals("未绑定", row.rightText.toString())
        assertEquals("", openid())
    }

    @Test
    fun weChatShareResultsReachTheInviteScreen() {
        loginNewUser()
        installWeChat()
        // No splash runs in this test, so the base info is fetched and cached before the invite
        // screen opens.
        CacheDataManager.baseInfoResponse = runBlocking { GN.loginService.getBaseInfo() }.responseData // kept by the splash
        val inviteCode = runBlocking { GN.loginService.getInviteCode() }.responseData!!.userInfo!!.invite_code
        val screen = Robolectric.buildActivity(InviteEarnActivity::class.java).setup().get()
        // The screen counts as ready once it shows the invite code that the backend reports for
        // this user.
        assertNotNull(waitFor { screen.findViewById<TextView>(R.id.tvInviteCode).text.toString().takeIf { it == inviteCode } })

        // Each share reopens the share dialog on the same screen, picks WeChat and answers with
        // errCode, so one screen takes three answers in a row.
        fun shareAnswered(errCode: Int) {
            press(screen.findViewById(R.id.btnInvite))
            press(dialogShowing(id = R.id.llWechat)!!.findViewById(R.id.llWechat))
            assertNotNull("the share request reaches WeChat", sentToWeChat())
            weChatAnswers(WXEntryActivity::class.java, SendMessageToWX.Resp().also { it.errCode = errCode })
        }
        shareAnswered(BaseResp.ErrCode.ERR_OK)
        assertNotNull(toastShown("分享成功"))
        shareAnswered(BaseResp.ErrCode.ERR_USER_CANCEL)
        // Cancel and error are checked with utilToastShown, while success is checked with
        // toastShown, so these two messages are expected through the other toast path.
        assertNotNull(utilToastShown("分享取消"))
        shareAnswered(BaseResp.ErrCode.ERR_COMM)
        assertNotNull(utilToastShown("分享发生错误"))
    }

    @Test
    fun weChatPayAnswersReachThePayPageAndOnlyPaidOpensTheSuccessPage() {
        loginNewUser()
        installWeChat()
        runBlocking { GN.loginService.createAddress("", "王五", "13800003333", "上海市", "上海市", "黄浦区", "南京东路 3 号", 1) }
        // The first listed address is the one just made; its id and the VIP goods id are what
        // userReceive takes to create the order.
        val address = runBlocking { GN.loginService.fetchAddressList(1, 10) }.responseData!!.data!![0].id.toString()
        val goods = runBlocking { GN.loginService.getVipSet() }.responseData!!.vipGoods.id.toString()
        val payInfo = runBlocking {
            GN.loginService.userReceive(type = 1, address_id = address, goods_id = goods, nickname = "王五", tel = "13800003333", zt_address = "-1")
        }.responseData!!.pay_info
        // opened as the pick-up page opens it, with the order's pay parameters
        val pay = Robolectric.buildActivity(PayVipActivity::class.java,
            Intent(app, PayVipActivity::class.java).putExtra("payInfo", payInfo)).setup().get()
        // WeChat pay is chosen once and stays ticked for all three attempts.
        pay.findViewById<CheckBox>(R.id.cbWxPay).isChecked = true

        fun payAnswered(errCode: Int) {
            press(pay.findViewById(R.id.btnConfirmPay))
            val request = sentToWeChat()
            // PayReq.fromBundle reads back the fields written into the intent extras, so equal
            // prepayIds show that the request was built from this payInfo.
            assertEquals("WeChat is asked to pay the order", payInfo.prepayId, PayReq().also { it.fromBundle(request!!.extras) }.prepayId)
            // Each answer names the same prepayId as the request it answers.
            weChatAnswers(WXPayEntryActivity::class.java, PayResp().also { it.errCode = errCode; it.prepayId = payInfo.prepayId })
        }
        payAnswered(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertNotNull(toastShown("取消支付"))
        payAnswered(BaseResp.ErrCode.ERR_COMM)
        assertNotNull(toastShown("支付失败"))
        // After a cancel and a failure the page stays open for another try.
        assertTrue(!pay.isFinishing)

        // the one test-side exception: WeChat answers that the order is paid
        payAnswered(BaseResp.ErrCode.ERR_OK)
        // Only ERR_OK opens the success page and closes the pay page.
        assertNotNull(nextStarted(PayVipSuccessActivity::class.java))
        assertTrue(pay.isFinishing)
    }

    @Test
    fun theGetuiClientIdIsBoundToTheSignedInUser() {
        val phone = newPhone()
        loginNewUser(phone)
        // The user is signed in and home is open before the client id arrives, so there is a
        // signed-in user for it to be bound to.
        home(HomeActivity.TAB_DRAMA)
        val cid = "cid" + newPhone()
        val getui = Robolectric.buildService(DemoIntentService::class.java).create().get()
        // The Getui callback is called directly, with the service as its own context; binding may
        // finish later, so the check waits until the backend holds this cid.
        getui.onReceiveClientId(getui, cid)
        assertEquals(cid, waitFor { boundCid(phone)?.takeIf { it == cid } })
    }

    @Test
    fun aPushedMessageIsNotifiedAndItsTapOpensOrderMessageTaskOrTheMeTab() {
        loginNewUser()
        val getui = Robolectric.buildService(DemoIntentService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        /** Getui hands over a pass-through message; the user taps its notification. */
        fun tapPushed(type: Int, id: Int): Intent {
            getui.onReceiveMessageData(getui, GTTransmitMessage(
                """{"title":"通知$type","body":"内容$type","id":$id,"type":$type}""".toByteArray()))
            // single() makes the test expect that no earlier push notification is still listed
            // when the next one is posted.
            val shown = notifications.allNotifications.single()
            assertEquals("通知$type", shadowOf(shown).contentTitle.toString())
            assertEquals("内容$type", shadowOf(shown).contentText.toString())
            // Sending the content intent acts as the user's tap, and the intent it starts is
            // returned.
            shown.contentIntent.send()
            return nextStarted()!!
        }

        // Type 1 opens order details, with the pushed id passed on as order_id.
        val order = tapPushed(1, 7)
        assertEquals(OrderDetailsActivity::class.java.name, order.component?.className)
        assertEquals(7, order.getIntExtra("order_id", 0))

        // Type 2 opens a message detail for id 2, which must then show that message's title from
        // the backend.
        val message = Robolectric.buildActivity(MessageDetailActivity::class.java, tapPushed(2, 2)).setup().get()
        assertNotNull(waitFor { message.findViewById<TextView>(R.id.tvTitle).text.toString().takeIf { it == "兑换商城上新" } })

        assertEquals(DoTaskActivity::class.java.name, tapPushed(3, 0).component?.className)

        val home = tapPushed(0, 0)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // The default of -1 makes a missing tab extra fail, so type 0 must open home on the Me tab
        // explicitly.
        assertEquals(HomeActivity.TAB_MINE, home.getIntExtra(HomeActivity.INTENT_KEY_IN_FRAGMENT_INDEX, -1))
    }
}
