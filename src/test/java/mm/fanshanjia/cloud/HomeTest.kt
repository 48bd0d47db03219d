/*
 * Checks the home screen: its five navigation labels and starting tab, the drama tab's content
 * from the backend, and opening a drama from its list. It also checks that the drama tab still
 * loads when the backend's seed has no categories. Each test logs in a new user and opens
 * HomeActivity on the drama tab through home().
 */
package mm.fanshanjia.cloud

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import mm.fanshanjia.cloud.app.AppApplication
import mm.fanshanjia.cloud.ui.activity.DramaDetailActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : ClosesScreens() {

    @Test
    fun homeShowsFiveTabsOpensOnDramaAndTheMeTabShowsTheUser() {
        // The phone is kept because the default nickname is "用户" plus its last four digits; a
        // phone ending in 1234 gives "用户1234".
        val phone = newPhone()
        loginNewUser(phone)
        val home = home(HomeActivity.TAB_DRAMA)
        val nav = home.findViewById<RecyclerView>(R.id.rv_home_navigation)
        val pager = home.findViewById<ViewPager>(R.id.vp_home_pager)

        // The labels appear in adapter order, and the pager opens on TAB_DRAMA.
        assertEquals(listOf("视频", "任务", "短剧", "兑换", "我的"), texts(nav))
        assertEquals(HomeActivity.TAB_DRAMA, pager.currentItem)
        // the drama tab loads its categories and the invite reward from the backend
        assertNotNull(waitFor { texts(pager).takeIf { "都市" in it && "100金豆/人" in it } })

        // Clicking the navigation item at TAB_MINE moves the pager to that tab.
        nav.findViewHolderForAdapterPosition(HomeActivity.TAB_MINE)!!.itemView.performClick()
        assertEquals(HomeActivity.TAB_MINE, pager.currentItem)
        val nickname = waitFor { home.findViewById<TextView>(R.id.tvNickname)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("用户" + phone.takeLast(4), nickname)
        // A new user's silver bean count shows "0".
        assertEquals("0", home.findViewById<TextView>(R.id.tvSilverBeanCount).text.toString())
    }

    @Test
    fun aDramaPickedOnTheDramaTabOpensItsDetailPage() {
        loginNewUser()
        // The SDKs are started before the drama tab loads, as DramaTest's setUp does.
        AppApplication.doInitFsj()
        val home = home(HomeActivity.TAB_DRAMA)
        val item: View? = waitFor {
            // The last RecyclerView showing the title is taken; the row clicked is its direct
            // child containing that title.
            views(home.window.decorView) { it is RecyclerView && "逆风翻盘" in texts(it) }.lastOrNull()
                ?.let { list -> views(list) { it.parent === list && "逆风翻盘" in texts(it) }.firstOrNull() }
        }
        assertNotNull("the drama list shows the seeded dramas", item)
        item!!.performClick()
        val detail = nextStarted(DramaDetailActivity::class.java)
        // The drama id reaches the detail screen as the string extra "5001".
        assertEquals("5001", detail?.getStringExtra(DramaDetailActivity.KEY_SHORT_PLAYID))
    }

    @Test
    fun theDramaTabStillOpensWhenTheServerHasNoCategories() {
        loginNewUser()
        // The seed's categories are an empty array only inside this block and are restored
        // afterwards, even if an assertion fails.
        whileBackendHas("seed", "categories", JsonArray()) {
            val home = home(HomeActivity.TAB_DRAMA)
            // Even with no categories, the drama tab's ViewPager2 gets an adapter and the invite
            // reward text still shows.
            assertNotNull(waitFor { home.findViewById<ViewPager2>(R.id.viewPager)?.adapter })
            assertNotNull(waitFor { texts(home.findViewById(R.id.vp_home_pager)).takeIf { "100金豆/人" in it } })
        }
    }
}
