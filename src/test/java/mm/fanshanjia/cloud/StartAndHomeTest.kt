/*
 * Robolectric tests of the app's start and of the home screen. They cover the splash under
 * developer options and for a returning user, the update offer, the daily pop-up, the notification
 * permission, leaving with back, and the video tab. Several tests change the stub backend's state
 * by reflection on its seed and popupClosed fields. They restore that state in finally or clear
 * the entries first, because the backend and Robolectric's sandbox outlive a single test. Home is
 * reached either by launching the splash with a launcher intent or through openHome. Time is
 * advanced on the paused main looper with idleFor rather than waited out.
 */
package mm.fanshanjia.cloud

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.AppApplication
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.other.DoubleClickHelper
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.InviteActivity
import mm.fanshanjia.cloud.ui.activity.SplashActivity
import mm.fanshanjia.cloud.ui.fragment.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest : ClosesScreens() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app started from the launcher, as a phone starts it. */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity::class.java.name))
        .setup().get()

    /** Home as login opens it (on the Drama tab), then the tab [tab] tapped. */
    private fun openHome(tab: Int = HomeActivity.TAB_DRAMA): HomeActivity {
        // Home always opens on the Drama tab first, and the requested tab is then clicked in the
        // navigation list. A view holder exists only for a position the list has laid out, so !!
        // fails for a tab not yet bound.
        val home = home(HomeActivity.TAB_DRAMA)
        home.findViewById<RecyclerView>(R.id.rv_home_navigation).findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
        return home
    }

    /** Lets about 12 s pass on the main looper, and half a second in real time for the backend's answers. */
    private fun settle() = repeat(20) {
        // Idling the looper alone lets no answer from another thread in, hence the short real
        // sleep each round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep(25)
    }

    /**
     * A dialog counts as the pop-up only while it is showing and contains lottieView, which sets
     * it apart from the update and warning dialogs.
     */
    private fun popUpShowing() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.lottieView) != null }

    @Test
    fun withDeveloperOptionsOnTheAppOnlyWarnsAndClosesOnConfirm() {
        startApp()
        // The global setting is switched on before launch and reset in finally, since the same
        // sandbox serves later tests.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        try {
            val splash = launch()
            val warning = dialogShowing("请先关闭开发者选项后再重新进入")
            assertNotNull("the warning shows", warning)
            settle()
            // nothing else starts: no base info, no privacy dialog or ad, no next screen
            assertEquals("应用名称", splash.findViewById<TextView>(R.id.tvAppName).text.toString())
            assertNull(shadowOf(app).nextStartedActivity)
            assertEquals(0, splash.findViewById<ViewGroup>(R.id.ad_view).childCount)

            press(warning!!.findViewById(R.id.tv_ui_confirm))
            assertTrue(splash.isFinishing)
        } finally {
            Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        }
    }

    @Test
    fun aReturningUserSeesTheSplashAdThenHome() {
        loginNewUser()
        val splash = launch()
        assertNotNull(nextStarted(HomeActivity::class.java))
        // The name 翻山甲 shows that base info loaded, unlike the 应用名称 the developer-options test
        // expects.
        assertEquals("翻山甲", splash.findViewById<TextView>(R.id.tvAppName).text.toString())
        // Home came from the ad's close, not the fallback timer: the ad's view was put on screen
        assertEquals(1, splash.findViewById<ViewGroup>(R.id.ad_view).childCount)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aNewerVersionOnTheBackendIsOfferedDownloadedAndHandedToTheInstaller() {
        loginNewUser()
        // The seed JSON is changed in place, so the backend offers 1.0.2 at the next check. The
        // finally block puts back 1.0.1.
        val version = (backend.let { it.field("seed").get(it) } as JsonObject).getAsJsonObject("app_version")
        version.addProperty("version_number", "1.0.2")
        try {
            val home = openHome()
            // The dialog is found by its version text together with the update button, and no
            // pop-up may show over it.
            val dialog = dialogShowing("1.0.2", R.id.btnUpdate)
            assertNotNull("the update dialog shows", dialog)
            assertTrue("1. 短剧播放更流畅\n2. 修复已知问题" in texts(dialog!!.window!!.decorView))
            assertFalse("no pop-up over it", popUpShowing())

            press(dialog.findViewById(R.id.btnUpdate))
            // After the download, the press starts ACTION_VIEW with the APK MIME type and a
            // content URI under the FileProvider authority.
            val install = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("application/vnd.android.package-archive", install?.type)
            assertEquals("mm.fanshanjia.cloud.utilcode.fileprovider", install?.data?.authority)
            // The downloaded cacheDir/update.apk must match, byte for byte, what the backend
            // serves at the download page. The button then reads 立即安装.
            val served = URL("http://m.example:${BackendServer.PORT}/h5/download.html").readBytes()
            assertTrue(served.contentEquals(File(home.cacheDir, "update.apk").readBytes()))
            assertEquals("立即安装", dialog.findViewById<TextView>(R.id.btnUpdate).text.toString())
        } finally {
            version.addProperty("version_number", "1.0.1")
        }
    }

    @Test
    fun theHomePopUpShowsUntilClosedAndThenNotAgainThatDay() {
        loginNewUser()
        val device = DeviceUtils.getUniqueDeviceId()
        @Suppress("UNCHECKED_CAST")
        (backend.let { it.field("popupClosed").get(it) } as MutableSet<String>).removeIf { it.startsWith("$device|") }
        openHome()
        val popUp = dialogShowing(id = R.id.lottieView)
        assertNotNull("the pop-up shows", popUp)

        press(popUp!!.findViewById(R.id.ivClose))
        assertFalse(popUp.isShowing)
        // The close reaches the backend asynchronously, so checkPopup is polled until is_tk reads
        // 0.
        assertNotNull("the close is recorded", waitFor {
            runBlocking { GN.loginService.checkPopup(device) }.responseData?.is_tk?.takeIf { it == 0 }
        })
        // Home is opened again and given 12 s of looper time, and the pop-up must still not show.
        openHome()
        settle()
        assertFalse("no pop-up the same day", popUpShowing())
    }

    @Test
    fun homeAsksForNotificationsAndExplainsARefusal() {
        loginNewUser()
        val home = openHome()
        val request = shadowOf(home).lastRequestedPermission
        assertNotNull("a permission is asked", request)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)

        // The result is delivered by calling the callback directly with the request's own code and
        // permissions, since no system dialog answers in Robolectric.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNotNull(toastShown("权限已被永久拒绝，请在系统设置中手动授予"))
    }

    @Test
    fun backOnceOnlyHintsAndBackTwiceQuicklyLeavesTheApp() {
        // lastTime is a static field that outlives a test. It is reset to 0 so that no earlier
        // back press counts as the first of a pair.
        DoubleClickHelper::class.java.getDeclaredField("lastTime").apply { isAccessible = true }.setLong(null, 0L)
        loginNewUser()
        val home = openHome()
        val looper = shadowOf(Looper.getMainLooper())

        home.onBackPressed()
        assertNotNull(toastShown(home.getString(R.string.home_exit_hint)))
        // After 2 s, the next back counts as a first press again and home stays open. A press 500
        // ms after that one closes home.
        looper.idleFor(Duration.ofSeconds(2))
        home.onBackPressed() // too late to count as the second
        looper.idleFor(Duration.ofMillis(500))
        assertFalse(home.isFinishing)

        home.onBackPressed()
        looper.idleFor(Duration.ofMillis(500))
        assertTrue(home.isFinishing)
    }

    @Test
    fun theVideoTabPlacesTheContentFeedInItsContainer() {
        loginNewUser()
        // doInitFsj runs before home opens. The feed fragment is then awaited in
        // fl_video_container of the single VideoFragment.
        AppApplication.doInitFsj()
        val home = openHome(HomeActivity.TAB_VIDEO)
        val video = home.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        assertNotNull(waitFor { video.childFragmentManager.findFragmentById(R.id.fl_video_container) })
    }

    @Test
    fun theVideoTabsEarnButtonShowsTheUsersPromotionAndOpensItsPoster() {
        loginNewUser()
        val mine = runBlocking { GN.loginService.getInviteCode() }.responseData!!
        val home = openHome(HomeActivity.TAB_VIDEO)
        press(home.findViewById(R.id.iv_video_zhuan))
        // The dialog text must carry the invite_bean from the user's own getInviteCode answer.
        val dialog = dialogShowing("请好友开通 VIP获得${mine.invite_bean}金豆")
        assertNotNull("the promotion dialog shows", dialog)
        // its QR code is the user's own, as the backend serves it
        val qr = waitFor { (dialog!!.findViewById<ImageView>(R.id.ivQrCode).drawable as? BitmapDrawable)?.bitmap }!!
        val served = ImageIO.read(URL(mine.qr_code))
        assertEquals(served.getRGB(served.width / 2, served.height / 2), qr.getPixel(qr.width / 2, qr.height / 2))

        press(dialog!!.findViewById(R.id.dtSharePoster))
        assertFalse(dialog.isShowing)
        // The poster screen is built from the intent the share button started, and it must show
        // the user's invite code.
        val poster: Activity = Robolectric.buildActivity(InviteActivity::class.java, nextStarted(InviteActivity::class.java)).setup().get()
        assertEquals(mine.userInfo!!.invite_code, poster.findViewById<TextView>(R.id.tv_invite_code).text.toString())
    }
}
