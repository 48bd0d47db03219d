/*
 * Drives the drama player, episode locking and search history through Robolectric screens,
 * checking the results against the server through the same GN.loginService calls the app makes,
 * wrapped in runBlocking. setUp logs in a new user and starts the app's SDKs before each test. A
 * drama's detail screen is reached in two steps. First DJXHolder.jumpDramaDetail starts an intent.
 * Then DramaDetailActivity is built from the intent that nextStarted captured. player() reads back
 * the text the player area shows, and nextEpisode() advances it one episode.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.AppApplication
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.DramaDetailActivity
import mm.fanshanjia.cloud.ui.activity.SearchHistoryActivity
import mm.fanshanjia.cloud.util.csj.DJXHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DramaTest : ClosesScreens() {

    @Before
    fun setUp() {
        // Runs before every test, so each test begins as a user logged in through loginNewUser.
        loginNewUser()
        AppApplication.doInitFsj() // consent given: the ad and drama SDKs start
    }

    /**
     * Collects the texts under flContainer; the tests expect exactly one entry, such as "drama
     * 5001, episode 1", with " (locked)" appended for a locked episode.
     */
    private fun player(screen: Activity): List<String> = texts(screen.findViewById(R.id.flContainer))

    /**
     * Clicking the first child of flContainer moves the player on one episode; after episode 1 the
     * container reads episode 2.
     */
    private fun nextEpisode(screen: Activity) = screen.findViewById<ViewGroup>(R.id.flContainer).getChildAt(0).performClick()

    /** Opens a drama's detail page the way the lists, search and favourites do. */
    private fun jumpToDrama(id: Long, episode: Int): ActivityController<DramaDetailActivity> {
        // A throwaway started Activity supplies the context for the jump, which only starts an
        // intent; no detail screen exists until the next line builds one.
        DJXHolder.jumpDramaDetail(Robolectric.buildActivity(Activity::class.java).setup().get(), id, 0, episode, 0)
        // The !! fails the test here if the jump did not start a DramaDetailActivity.
        return Robolectric.buildActivity(DramaDetailActivity::class.java, nextStarted(DramaDetailActivity::class.java)!!).setup()
    }

    @Test
    fun aDramaPlaysAndKeepsItsFavouriteAndWhereTheUserStopped() {
        val controller = jumpToDrama(5001, 1)
        val screen = controller.get()
        assertEquals(listOf("drama 5001, episode 1"), player(screen))

        // The favourite is set while episode 1 plays; the same collection entry must later record
        // episode 2.
        screen.findViewById<View>(R.id.ivFavor).performClick()
        assertNotNull(toastShown("收藏成功"))
        nextEpisode(screen)
        assertEquals(listOf("drama 5001, episode 2"), player(screen))
        // Progress is only expected on the server after the pause, so the check below looks for
        // drama 5001 at episode 2, not 1.
        controller.pause() // the app reports where the user is
        // The block yields null until the user's first collection page holds an entry matching
        // both the drama id and episode 2.
        val saved = waitFor {
            runBlocking { GN.loginService.fetchUserCollections(1, 10) }.responseData?.data
                ?.firstOrNull { it.playlet_id == 5001L && it.episodes == 2 }
        }
        assertNotNull("favourite and episode are kept", saved)
    }

    @Test
    fun aLockedEpisodeUnlocksThroughTheRewardAdAndTheNextUnlockMustWait() {
        // The first episode past FREE_SET; the test expects it to open locked.
        val locked = DJXHolder.FREE_SET + 1
        val screen = jumpToDrama(5002, locked).get()
        assertEquals(listOf("drama 5002, episode $locked (locked)"), player(screen))

        // The unlock dialog is found by its button id, and that button starts the reward-ad
        // unlock.
        dialogShowing(id = R.id.btn_unlock_by_ad)!!.findViewById<View>(R.id.btn_unlock_by_ad).performClick()
        assertNotNull(waitFor { player(screen).takeIf { it == listOf("drama 5002, episode $locked") } })
        // watching the unlock ad counts as a task
        assertNotNull(waitFor { runBlocking { GN.loginService.getUserInfo() }.responseData?.silver_beans?.takeIf { it == "20" } })

        // Waiting past that window lets the second unlock below reach the task-interval check
        // instead of being dropped.
        Thread.sleep(900) // the app ignores a second unlock request within 800 ms
        // Advancing LOCK_SET episodes from the unlocked one lands on locked + LOCK_SET, which the
        // test expects to be locked again.
        repeat(DJXHolder.LOCK_SET) { nextEpisode(screen) }
        val next = locked + DJXHolder.LOCK_SET
        assertEquals(listOf("drama 5002, episode $next (locked)"), player(screen))
        press(dialogShowing(id = R.id.btn_unlock_by_ad)!!.findViewById(R.id.btn_unlock_by_ad))
        // Instead of unlocking, the app shows the dialog holding countdown_view.
        assertNotNull("the task interval is not over: the wait dialog shows", dialogShowing(id = R.id.countdown_view))
        // The refused unlock leaves the player on the same locked episode.
        assertEquals(listOf("drama 5002, episode $next (locked)"), player(screen))
    }

    @Test
    fun searchingFindsMatchingDramasAndKeepsTheKeywordUntilItIsDeleted() {
        val screen = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchResult)
        // The keyword "城市" matches "城市之光" but not "逆风翻盘", so the next two checks show that results
        // are filtered by the keyword.
        screen.type(R.id.etSearch, "城市")
        screen.findViewById<View>(R.id.tvSearch).performClick()
        assertNotNull(waitFor { texts(results).takeIf { "城市之光" in it } })
        assertTrue("逆风翻盘" !in texts(results))

        // A second, fresh SearchHistoryActivity has to read the history anew, so the keyword must
        // outlive the first screen.
        val again = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        val history = again.findViewById<RecyclerView>(R.id.rvHistory)
        assertTrue("the keyword is in the history", "城市" in texts(history))

        // Deletes the first history row, expected here to be the keyword just searched.
        press(history.getChildAt(0).findViewById(R.id.ivDelete))
        // A third screen checks that the deletion was stored, not just removed from the list on
        // screen.
        val later = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        assertTrue("a deleted keyword stays deleted", "城市" !in texts(later.findViewById(R.id.rvHistory)))
    }
}
