/*
 * Shared polling and text helpers, plus the tests of a fresh start. waitFor and texts are
 * top-level, so the other test classes use them too. StartTest launches the splash as a new
 * install, then checks the privacy consent dialog, its way on to login, and the retry offered when
 * base info fails.
 */
package mm.fanshanjia.cloud

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonPrimitive
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.ui.activity.LoginActivity
import mm.fanshanjia.cloud.ui.activity.SplashActivity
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

/** Runs the main looper (while OkHttp and the stand-ins deliver) until [probe] answers. */
fun <T> waitFor(probe: () -> T?): T? {
    // 300 rounds of 50 ms looper time give a probe up to 15 s of scheduled work and about 3 s of
    // real time. The first non-null answer returns at once, and null means the probe never
    // answered.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        probe()?.let { return it }
        Thread.sleep(10)
    }
    return null
}

/**
 * Collects text depth first, in child order. Buttons and edit texts count because they are
 * TextViews; any other view adds nothing.
 */
fun texts(view: View): List<String> = when {
    view is TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class StartTest : ClosesScreens() {

    /** Starts the app from the launcher as a fresh install. */
    private fun launch() {
        startApp()
        // Robolectric reuses its sandbox across test classes: forget the user and preferences of earlier ones
        CacheDataManager.clearUserInfo()
        SPUtils.getInstance().clear()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    @Test
    fun freshInstallAsksForConsentThenOpensLogin() {
        launch()

        // The latest dialog is polled until it is showing, since consent appears only after the
        // start's loading.
        val dialog: Dialog? = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("the privacy dialog shows", dialog)
        assertTrue(texts(dialog!!.window!!.decorView).contains("隐私政策"))

        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // Confirming consent must start LoginActivity, matched by its class name.
        val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aStartWhoseBaseInfoFailsOffersARetryThatGoesOnToConsent() {
        // base_info in the seed is replaced with a plain string around the launch only. The retry
        // is pressed after the block returns and must lead on to the privacy dialog.
        val retry = whileBackendHas("seed", "base_info", JsonPrimitive("unreadable")) {
            launch()
            dialogShowing("网络不给力，请检查后再试")
        }
        assertNotNull("the failed start offers a retry", retry)
        retry!!.findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertNotNull(dialogShowing("隐私政策"))
    }
}
