/*
 * Tests the task screen. One task plays the reward ad, raises the user's silver beans on the
 * backend to 20 and the count to 1. A second press straight after shows a countdown instead of
 * earning more.
 */
package mm.fanshanjia.cloud

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.DoTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskTest : ClosesScreens() {

    @Test
    fun aTaskPlaysTheRewardAdAndIsCountedThenTheNextMustWaitTheInterval() {
        loginNewUser()
        val controller = Robolectric.buildActivity(DoTaskActivity::class.java).setup()
        val screen = controller.get()
        val count = screen.findViewById<TextView>(R.id.tvTaskCount)
        // The total /5 is awaited first, so the count read next comes from the loaded screen.
        assertNotNull(waitFor { screen.findViewById<TextView>(R.id.tvTaskTotal).text.toString().takeIf { it == "/5" } })
        assertEquals("0", count.text.toString())

        screen.findViewById<View>(R.id.btnDoTask).performClick()
        // the reward ad plays through; the app reports the task once the reward arrives
        assertNotNull(waitFor {
            runBlocking { GN.loginService.getUserInfo() }.responseData?.silver_beans?.takeIf { it == "20" }
        })
        controller.pause().resume() // back from the ad, the screen reloads its counts
        assertNotNull(waitFor { count.text.toString().takeIf { it == "1" } })

        press(screen.findViewById(R.id.btnDoTask))
        assertNotNull("the wait dialog shows", dialogShowing(id = R.id.countdown_view))
        // The beans are still 20, so the second press earned nothing.
        assertEquals("20", runBlocking { GN.loginService.getUserInfo() }.responseData?.silver_beans)
    }
}
