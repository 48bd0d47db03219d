/*
 * Covers three flows. The first orders an exchange-tab product with a chosen spec and quantity,
 * and the second checks the invitee avatars on the task tab. The third confirms an approved
 * withdrawal, which hands off to WeChat's merchant transfer. WeChatBusinessView is registered
 * under the WeChat SDK's provider authority and records each query it receives in a shared
 * companion list; the withdrawal test clears that list before acting and reads it afterwards.
 * Back-office steps the app cannot trigger are played by changing the backend's state objects
 * through reflection inside synchronized blocks.
 */
package mm.fanshanjia.cloud

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.ProductDetailsActivity
import mm.fanshanjia.cloud.ui.activity.SubmitOrderActivity
import mm.fanshanjia.cloud.ui.activity.WithdrawRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat's provider that the SDK asks to open a business view; it keeps the arguments it was given. */
private class WeChatBusinessView : ContentProvider() {
    /**
     * Returning true lets Robolectric's setupContentProvider finish creating the provider.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? {
        // Records one entry per query: the uri, then every selection argument in order. The !!
        // makes a query without arguments fail the test.
        opened += listOf(uri.toString()) + args!!
        // No cursor is returned; the test only needs the recorded arguments.
        return null
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Shared by every instance and kept between tests, which is why the withdrawal test clears
         * it after registering the provider.
         */
        val opened = mutableListOf<List<String?>>()
    }
}

@RunWith(RobolectricTestRunner::class)
class GoodsAndWithdrawTest : ClosesScreens() {

    @Test
    fun thePhoneStandIsOrderedFromTheExchangeTabThroughItsSpecAndQuantity() {
        loginNewUser()
        val tab = home(HomeActivity.TAB_EXCHANGE)
        val goods = tab.findViewById<RecyclerView>(R.id.exchangeRv)
        var row: View? = waitFor {
            // Each attempt scrolls to the last item so the rows near the end are bound; only a
            // shown TextView with the product name counts.
            goods.scrollToPosition(goods.adapter!!.itemCount - 1) // the user scrolls down to it
            views(goods) { it is TextView && it.text.toString() == "手机支架" && it.isShown }.firstOrNull()
        }
        // Climbs from the matched TextView up to the RecyclerView's direct child, the whole row,
        // which is what gets pressed.
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        press(row!!)
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java,
            nextStarted(ProductDetailsActivity::class.java)!!).setup().get()
        assertNotNull(waitFor { details.findViewById<TextView>(R.id.tv_product_name).text.toString().takeIf { it == "手机支架" } })

        press(details.findViewById(R.id.btn_exchange))
        val spec = dialogShowing(id = R.id.btn_confirm)!!
        tap(spec.window!!.decorView, "银色")
        val price = spec.findViewById<TextView>(R.id.tv_product_price)
        // Choosing silver sets the unit price to 80.
        assertNotNull(waitFor { price.text.toString().takeIf { it == "80" } })
        // One press of plus makes the quantity 2, so the price shown doubles from 80 to 160.
        press(spec.findViewById(R.id.iv_plus))
        assertEquals("160", price.text.toString())
        press(spec.findViewById(R.id.btn_confirm))

        val order = Robolectric.buildActivity(SubmitOrderActivity::class.java,
            nextStarted(SubmitOrderActivity::class.java)!!).setup().get()
        assertEquals("规格：颜色：银色", order.findViewById<TextView>(R.id.tv_product_spec).text.toString())
        assertEquals("x2", order.findViewById<TextView>(R.id.tv_product_count).text.toString())
        // The order screen carries the spec text, the count x2 and the total 160, which is 80 × 2.
        assertEquals("160", order.findViewById<TextView>(R.id.tv_total_price).text.toString())
    }

    @Test
    fun theTaskTabShowsTheInviteesAvatars() {
        // Keeps the first user's info to switch back to after the second user binds.
        val inviter = loginNewUser()
        val code = runBlocking { GN.loginService.getInviteCode() }.responseData!!.userInfo!!.invite_code!!
        loginNewUser()
        // The second, newly logged-in user binds the first user's invite code and so becomes their
        // invitee.
        runBlocking { GN.loginService.bindInvite(code) }
        // Saving the inviter back into the cache makes the app act as the inviter again without a
        // new login.
        CacheDataManager.saveUserInfo(inviter)

        val tab = home(HomeActivity.TAB_TASK)
        val list = tab.findViewById<RecyclerView>(R.id.rvInviteList)
        val avatars = waitFor {
            // Counts the avatars only once every ivAvator ImageView holds a BitmapDrawable, so
            // each image has actually loaded.
            views(list) { it.id == R.id.ivAvator }.takeIf { a -> a.isNotEmpty() && a.all { (it as ImageView).drawable is BitmapDrawable } }
        }
        assertEquals("the invitee's avatar is loaded", 1, avatars?.size)
    }

    @Test
    fun confirmingAWithdrawalAwaitingConfirmationOpensWeChatsTransfer() {
        val tel = loginNewUser().tel
        val state = backend
        // Sets the user's gold to 200 directly in the backend state, under the same lock on the
        // state that the package's helpers use.
        val me = synchronized(state) { backendUser(tel!!).also { it.field("gold").setInt(it, 200) } }
        // Gives the user a WeChat openid, built as "openid-" plus the phone.
        runBlocking { GN.loginService.updateUserInfo(wx_openid = "openid-$tel") }
        // A withdrawal of "100" is accepted with code 200.
        assertEquals(200, runBlocking { GN.loginService.withdraw("100") }.code)
        // Every withdrawal belonging to this user, matched by user id, is set to status 2.
        synchronized(state) { // the back office approves: the transfer now awaits the user in WeChat
            (state.field("withdrawals").get(state) as List<*>).filter { it!!.field("userId").get(it) == me.field("id").get(me) }
                .forEach { it!!.field("status").setInt(it, 2) }
        }
        // single() requires exactly one withdrawal record; the query in its bill_info must later
        // reach WeChat unchanged.
        val bill = runBlocking { GN.loginService.withdrawList(1) }.responseData!!.data.single().bill_info!!

        // WeChat must be installed, with its SDK metadata, or the SDK would not try to open the
        // business view.
        installWeChat()
        Robolectric.setupContentProvider(WeChatBusinessView::class.java, "com.tencent.mm.sdk.comm.provider")
        WeChatBusinessView.opened.clear()

        val records = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        // Tapping confirm on the record starts the transfer through the WeChat SDK.
        tap(records.findViewById(R.id.rvWithdrawRecord), "确认提现")
        assertNotNull(toastShown("提现成功"))
        // The second argument, the app id, is skipped.
        val (uri, _, businessType, query) = WeChatBusinessView.opened.single() // uri, app id, business type, query, ...
        assertEquals("content://com.tencent.mm.sdk.comm.provider/openBusinessView", uri)
        assertEquals(listOf("requestMerchantTransfer", bill.query), listOf(businessType, query))
    }
}
