package mm.fanshanjia.cloud

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.LoginUserInfo
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.manager.ActivityManager
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.InviteCodeActivity
import mm.fanshanjia.cloud.ui.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import kotlin.random.Random

/** A phone number no other test has used (the backend allows one SMS a minute per number). */
fun newPhone(): String = "139" + Random.nextInt(10_000_000, 99_999_999)

/**
 * Runs [send], which asks the backend for an SMS code for [phone], and returns the code the backend
 * "texts" (it prints it on the JVM's standard output, which stands in for the user's phone).
 */
fun smsCode(phone: String, send: () -> Unit): String? {
    val out = System.out
    val seen = ByteArrayOutputStream()
    System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            synchronized(seen) { seen.write(b) }
            out.write(b)
        }
    }, true))
    try {
        send()
        val pattern = Regex("SMS code for $phone: (\\d{6})")
        return waitFor { pattern.find(synchronized(seen) { seen.toString() })?.groupValues?.get(1) }
    } finally {
        System.setOut(out)
    }
}

/**
 * Starts the backend and points utilcode at this test's application, as its file provider does when
 * the app's process starts (Robolectric makes a new application for each test in the same JVM).
 */
fun startApp() {
    BackendServer.start()
    Utils.init(RuntimeEnvironment.getApplication())
}

/**
 * Test classes that open screens. Each of their tests closes the screens it left open, as the system would:
 * Robolectric keeps them alive, and their late answers would otherwise lay them out while the next test is set up.
 */
abstract class ClosesScreens {
    @After
    fun closeScreens() {
        @Suppress("UNCHECKED_CAST")
        (ActivityManager.getInstance().field("activities").get(ActivityManager.getInstance()) as List<Activity>)
            .reversed().forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
    }
}

/** Logs a new user in through the backend and stores the user as the app does after login. */
fun loginNewUser(phone: String = newPhone()): LoginUserInfo {
    startApp()
    SPUtils.getInstance().put("isFirstLogin", false)
    val code = smsCode(phone) { runBlocking { GN.loginService.getTelCode(phone) } }!!
    val user = runBlocking {
        GN.loginService.login(mapOf("phone" to phone, "code" to code, "type" to "1",
            "operating_system" to "android", "device_brand" to Build.BRAND, "device_model" to Build.MODEL))
    }.responseData!!
    CacheDataManager.saveUserInfo(user)
    return user
}

/** The next activity the app starts (of [type] when given, passing over others such as permission requests). */
fun nextStarted(type: Class<*>? = null): Intent? = waitFor {
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.takeIf { type == null || it.component?.className == type.name }
}

/** The last dialog on screen that shows [text] (when given) and holds the view [id] (when given). */
fun dialogShowing(text: String? = null, id: Int = View.NO_ID): Dialog? = waitFor {
    ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && (text == null || text in texts(it.window!!.decorView)) && (id == View.NO_ID || it.findViewById<View>(id) != null)
    }
}

/** [text] once the app has toasted it in this test. */
fun toastShown(text: String): String? = waitFor { text.takeIf { ShadowToast.showedToast(it) } }

/** The views under [root] (itself included) that pass [test]. */
fun views(root: View, test: (View) -> Boolean): List<View> =
    (if (test(root)) listOf(root) else emptyList()) +
        if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), test) } else emptyList()

/** Taps [view] as a user would, after a pause (the app drops repeated taps within a second). */
fun press(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    view.performClick()
}

/** Taps the first view on screen under [root] that shows [text], once it is there. */
fun tap(root: View, text: String) {
    val view = waitFor { views(root) { it is TextView && it.text.toString() == text && it.isShown }.firstOrNull() }
    assertNotNull("\"$text\" is shown", view)
    press(view!!)
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

@RunWith(RobolectricTestRunner::class)
class LoginTest : ClosesScreens() {

    @Before
    fun setUp() {
        startApp()
        CacheDataManager.clearUserInfo()
    }

    @Test
    fun phoneAndSmsCodeLogInANewUserWhoIsThenAskedForAnInviteCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = newPhone()
        login.type(R.id.et_login_account, phone)
        val code = smsCode(phone) { login.findViewById<View>(R.id.countdownView).performClick() }
        assertNotNull("the backend sent an SMS code", code)
        assertNotNull(toastShown(login.getString(R.string.common_code_send_hint)))

        login.type(R.id.et_login_code, code!!)
        login.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        login.findViewById<View>(R.id.btn_login_commit).performClick()

        assertNotNull(nextStarted(InviteCodeActivity::class.java))
        assertTrue(login.isFinishing)
        val token = CacheDataManager.loginUserInfo?.access_token
        assertTrue("the token is kept", !token.isNullOrEmpty())
        val me = runBlocking { GN.loginService.getUserInfo() }.responseData
        assertEquals(phone, me?.tel)
    }

    @Test
    fun inviteCodeOfAnotherUserBindsAndOpensHomeWhileOwnCodeIsRefused() {
        loginNewUser()
        val inviterCode = runBlocking { GN.loginService.getInviteCode() }.responseData!!.userInfo!!.invite_code!!
        loginNewUser()
        val ownCode = runBlocking { GN.loginService.getInviteCode() }.responseData!!.userInfo!!.invite_code!!
        val screen = Robolectric.buildActivity(InviteCodeActivity::class.java).setup().get()

        screen.type(R.id.inviteCodeView, ownCode)
        screen.findViewById<View>(R.id.btn_commit).performClick()
        assertNotNull(toastShown("不能填写自己的邀请码"))

        screen.type(R.id.inviteCodeView, inviterCode)
        press(screen.findViewById(R.id.btn_commit))
        assertNotNull(nextStarted(HomeActivity::class.java))
    }

    @Test
    fun wrongInputsAndAWrongSmsCodeAreRefusedWithTheirMessages() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val commit = login.findViewById<View>(R.id.btn_login_commit)

        login.type(R.id.et_login_account, "12812345678")
        login.findViewById<View>(R.id.countdownView).performClick()
        assertNotNull(toastShown("手机号错误"))

        val phone = newPhone()
        login.type(R.id.et_login_account, phone)
        login.type(R.id.et_login_code, "123")
        commit.performClick()
        assertNotNull(toastShown("请输入正确的验证码"))

        val code = smsCode(phone) { runBlocking { GN.loginService.getTelCode(phone) } }!!
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        login.type(R.id.et_login_code, wrong)
        press(commit)
        // the policy is not ticked yet: the app asks first, and agreeing goes on to log in
        val ask = dialogShowing("请阅读并同意《隐私政策》《用户服务协议》")
        assertNotNull("the policy dialog shows", ask)
        ask!!.findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertNotNull(toastShown("验证码错误"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(!login.isFinishing)
        assertNull(CacheDataManager.loginUserInfo)
    }

    @Test
    fun weChatLoginWithoutWeChatInstalledStaysOnTheLoginPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.wxLogin).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(!login.isFinishing)
        assertNull(CacheDataManager.loginUserInfo)
    }
}
