/*
 * Robolectric tests that drive the after-sales, VIP unsubscribe, feedback, agreement-link and
 * drama-player screens through their real views, then check what loginService or the backend
 * object recorded. The top-level helpers set up orders in known states, open forms, add photos
 * through the app's image picker and pick reasons. Photo tests must register Gallery under the
 * media authority before opening a form, because the picker reads its photos from there. Every
 * test except the splash one starts from a newly logged-in user.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.AppApplication
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.AfterSalesDetailsActivity
import mm.fanshanjia.cloud.ui.activity.ApplicationAfterSalesActivity
import mm.fanshanjia.cloud.ui.activity.BrowserActivity
import mm.fanshanjia.cloud.ui.activity.DramaDetailActivity
import mm.fanshanjia.cloud.ui.activity.FeedbackActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.ImageSelectActivity
import mm.fanshanjia.cloud.ui.activity.LoginActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.ReturnCourierActivity
import mm.fanshanjia.cloud.ui.activity.SelectAfterSalesTypeActivity
import mm.fanshanjia.cloud.ui.activity.SettingActivity
import mm.fanshanjia.cloud.ui.activity.SplashActivity
import mm.fanshanjia.cloud.ui.activity.UnsubscribeActivity
import mm.fanshanjia.cloud.ui.activity.VIPOrderActivity
import mm.fanshanjia.cloud.ui.activity.VipAfterSalesDetailsActivity
import mm.fanshanjia.cloud.ui.activity.VipApplicationAfterSalesActivity
import mm.fanshanjia.cloud.util.csj.DJXHolder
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
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Creates an address for the logged-in user and returns, as a string, the id of the first entry on
 * the list's first page; for a newly logged-in user this is taken to be the address just made.
 */
private fun newAddress(): String {
    runBlocking { GN.loginService.createAddress("", "王五", "13800003333", "浙江省", "杭州市", "西湖区", "文三路 3 号", 1) }
    return runBlocking { GN.loginService.fetchAddressList(1, 10) }.responseData!!.data!![0].id.toString()
}

/** A new user's order of a white cup (300 beans), shipped and received. */
private fun receivedOrder(): Int {
    // The user is credited exactly the 300 beans the order costs before the order is created.
    val phone = newPhone()
    loginNewUser(phone)
    credit(phone, 300)
    val id = runBlocking { GN.loginService.createOrder("1", "111", "1", newAddress(), "300") }.responseData!!.order_id
    // Shipping through admin, then confirming receipt as the user, brings the order to the
    // finished state that the details screen shows as 已完成.
    admin("ship", "order_id=$id")
    runBlocking { GN.loginService.confirmReceipt(id) }
    return id
}

/** A new user's VIP gift order, paid (as WeChat Pay would mark it), then shipped and received when asked. */
private fun paidVipOrder(received: Boolean = false): Int {
    loginNewUser()
    // userReceive returns the order id as a string, hence the toInt.
    val id = runBlocking { GN.loginService.userReceive(1, newAddress(), "100", tel = "13800003333") }.responseData!!.order_id.toInt()
    // Marks the order paid directly, instead of through a real payment.
    paid(id)
    if (received) {
        admin("ship", "order_id=$id")
        runBlocking { GN.loginService.confirmReceipt(id) }
    }
    return id
}

/**
 * order_id is stored as an Int; the courier check later reads it back with getIntExtra.
 */
private fun intent(type: Class<*>, orderId: Int) = Intent(RuntimeEnvironment.getApplication(), type).putExtra("order_id", orderId)

/** Taps the button [id] on the only row of the VIP order list. */
private fun tapVipOrder(id: Int = View.NO_ID) {
    val list = open(VIPOrderActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VIPOrderActivity::class.java))
        .findViewById<RecyclerView>(R.id.rv_vip_orders)
    val row = waitFor { list.getChildAt(0) }!!
    press(if (id == View.NO_ID) row else row.findViewById(id))
}

/**
 * Counts the visible delete icons; addPhoto and the tests treat this count as the number of photos
 * added.
 */
private fun photos(form: Activity, list: Int = R.id.rv_images) = views(form.findViewById(list)) { it.id == R.id.iv_delete && it.isShown }

/** Adds the gallery's photo [index] through the app's picker: the "+" tile ([plus]), then the photo. */
private fun addPhoto(form: Activity, index: Int, list: Int = R.id.rv_images,
                     plus: View = views(form.findViewById(list)) { it.id == R.id.iv_image }.last()) {
    val before = photos(form, list).size
    press(plus)
    // The intent the form started is captured so the result can be returned to that same request.
    val pick = nextStarted(ImageSelectActivity::class.java)!!
    val picker = open(ImageSelectActivity::class.java, pick)
    press(waitFor { picker.findViewById<RecyclerView>(R.id.rv_image_select_list).getChildAt(index) }!!)
    // Hands the picker's result code and data back to the form as the answer to its request, as
    // the system does when the picker finishes.
    shadowOf(form).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    // Waits until one more photo shows, which means the upload has ended and a new tile was added.
    assertNotNull("the photo is uploaded", waitFor { photos(form, list).takeIf { it.size == before + 1 } })
}

/** Picks a reason in the form's reason dialog. */
private fun pickReason(form: Activity) {
    press(form.findViewById(R.id.tvReason))
    val dialog = dialogShowing(id = R.id.rvReasons)!!
    tapRow(dialog.window!!.decorView, "商品质量问题")
    press(dialog.findViewById(R.id.btnConfirm))
}

/** Submits [form] without a reason ([noReason] shows), then with one, a description and three photos less one deleted. */
private fun submitTwoOfThreePhotos(form: Activity, noReason: String) {
    // The first submit has no reason yet, so it must be refused with noReason.
    press(form.findViewById(R.id.btn_submit))
    assertNotNull(utilToastShown(noReason))
    pickReason(form)
    form.type(R.id.et_description, DESCRIPTION)
    // Adds the three Gallery photos at indices 0, 1 and 2, then deletes the first, leaving two.
    repeat(3) { addPhoto(form, it) }
    press(photos(form).first())
    assertNotNull(waitFor { photos(form).takeIf { it.size == 2 } })
    press(form.findViewById(R.id.btn_submit))
    // A finishing form marks a successful submit; the callers then expect the server to hold two
    // images.
    assertNotNull(waitFor { form.takeIf { it.isFinishing } })
}

private const val DESCRIPTION = "杯盖漏水，倒过来就渗出来"

private fun aftersale(orderId: Int) = runBlocking { GN.loginService.getAftersaleInfo(orderId) }.responseData!!

/** Taps 重新售后 on a refused request's details and checks that the request sent again keeps the user's description. */
private fun reapplyKeepsTheDescription(details: Activity, orderId: Int) {
    // The details load asynchronously, so the test waits until btnA is shown with the re-apply
    // label.
    press(waitFor { details.findViewById<TextView>(R.id.btnA).takeIf { it.isShown && it.text.toString() == "重新售后" } }!!)
    assertNotNull(waitFor { details.takeIf { it.isFinishing } })
    // Status 1 together with the original description shows that the resent request carried the
    // old text, not a blank one.
    assertEquals(1, aftersale(orderId).status)
    assertEquals(DESCRIPTION, aftersale(orderId).aftersale_desc)
}

/** The title of the page a BrowserActivity [browser] was started for, as the backend stand-in serves it. */
private fun pageTitle(browser: Intent?): String? {
    // Fetches the page from the URL in the browser intent and takes the text between the title
    // tags, or null if there are none.
    val html = URL(browser!!.getStringExtra(BrowserActivity.INTENT_KEY_IN_CONTENT)).readText()
    return Regex("<title>(.*)</title>").find(html)?.groupValues?.get(1)
}

/** The page title each agreement link names. */
private val PAGES = mapOf("用户协议" to "用户服务协议", "隐私政策" to "隐私政策")

@RunWith(RobolectricTestRunner::class)
class AfterSalesAndPagesTest : ClosesScreens() {

    /** Robolectric has no MediaStore: a gallery of three real photos for the app's own picker. */
    private class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the query's arguments and always returns the same three rows, writing three 4x4
         * PNG files to the cache on each call so every path points at a real image.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply {
                for (i in 1..3) addRow(arrayOf(File(context!!.cacheDir, "photo$i.png").apply {
                    ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this)
                }.path))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun anAfterSalesRequestNeedsAReasonAndSendsOnlyThePhotosLeft() {
        // Registered under media, the authority that MediaStore queries use, before the form opens
        // its picker.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val id = receivedOrder()
        val order = open(OrderDetailsActivity::class.java, intent(OrderDetailsActivity::class.java, id))
        // Waits for the loaded status, so the after-sales button is pressed on a finished order.
        waitFor { order.findViewById<TextView>(R.id.tv_order_status).text.toString().takeIf { it == "已完成" } }
        press(order.findViewById(R.id.btn_after_sales))
        press(open(SelectAfterSalesTypeActivity::class.java).findViewById(R.id.layout_refund))
        submitTwoOfThreePhotos(open(ApplicationAfterSalesActivity::class.java), "请选择售后原因")
        // Two of the three photos were kept, so the stored request must list two images.
        assertEquals(2, aftersale(id).aftersale_images.size)
    }

    @Test
    fun aVipAfterSalesRequestNeedsAReasonAndSendsOnlyThePhotosLeft() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val id = paidVipOrder(received = true)
        // After receipt this button opens the VIP after-sales form; in the unsubscribe test, the
        // same id on an order not yet received opens the unsubscribe form.
        tapVipOrder(R.id.btn_application_after_sales) // 申请售后
        submitTwoOfThreePhotos(open(VipApplicationAfterSalesActivity::class.java), "请选择售后原因")
        assertEquals(2, aftersale(id).aftersale_images.size)
    }

    @Test
    fun aVipUnsubscribeNeedsAReasonAndAPhotoThatWasNotDeleted() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val id = paidVipOrder()
        tapVipOrder(R.id.btn_application_after_sales) // 退订VIP
        val form = open(UnsubscribeActivity::class.java)
        press(form.findViewById(R.id.btn_submit))
        assertNotNull(utilToastShown("请选择退订原因"))
        pickReason(form)
        form.type(R.id.et_description, DESCRIPTION)
        addPhoto(form, 0)
        // Deleting the only photo makes the next submit fail for lack of images.
        press(photos(form).single())
        press(form.findViewById(R.id.btn_submit))
        assertNotNull(utilToastShown("请添加图片"))
        // Adds another photo after the deletion, and the submit then succeeds.
        addPhoto(form, 1)
        press(form.findViewById(R.id.btn_submit))
        assertNotNull(waitFor { form.takeIf { it.isFinishing } })
        assertEquals(6, status(id))
        val order = backendOrder(id)
        // Reads the order's stored unsubscribe map through field(...), then checks the reason id,
        // the description, and that the comma-separated image list has one entry.
        val sent = order.field("unsubscribe").get(order) as Map<*, *>? // what the form sent with the order
        assertEquals(listOf(1, DESCRIPTION, 1), listOf(sent?.get("reason_id"), sent?.get("aftersale_desc"),
            (sent?.get("aftersale_images") as String?)?.split(",")?.size))
    }

    @Test
    fun feedbackLeavesOutAPhotoDeletedBeforeSending() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        loginNewUser()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Here the add tile is the list's first child, not its last image cell, so it is passed
        // in.
        addPhoto(screen, 0, R.id.rvImages, screen.findViewById<RecyclerView>(R.id.rvImages).getChildAt(0))
        press(photos(screen, R.id.rvImages).single())
        screen.type(R.id.etFeedback, "短剧加载有点慢")
        press(screen.findViewById(R.id.btnSubmit))
        assertNotNull(toastShown("提交成功"))
        // Takes the feedback the backend recorded last, which is the one just submitted.
        val sent = (backend.field("feedbacks").get(backend) as List<*>).last() as Map<*, *>
        // The only photo was deleted, so the images field must be blank.
        assertEquals("", sent["images"])
    }

    @Test
    fun reApplyingAfterARefusalKeepsTheDescription() {
        val id = receivedOrder()
        // Creates the request through the API instead of the form; admin then refuses it with
        // status 6 and a reason.
        runBlocking { GN.loginService.aftersaleOrder(id.toString(), "1", DESCRIPTION, "", "1") }
        admin("aftersale", "order_id=$id&status=6&refuse_reason=%E7%85%A7%E7%89%87%E4%B8%8D%E6%B8%85") // 照片不清
        reapplyKeepsTheDescription(open(AfterSalesDetailsActivity::class.java, intent(AfterSalesDetailsActivity::class.java, id)), id)
    }

    @Test
    fun vipAfterSalesDetailsRevokeReApplyAndSendBack() {
        val id = paidVipOrder(received = true)
        runBlocking { GN.loginService.aftersaleOrder(id.toString(), "1", DESCRIPTION, "", "1") }
        // With no button id, the row itself is tapped; for an order in after-sales, this opens the
        // VIP details screen.
        tapVipOrder() // 售后中
        val details = open(VipAfterSalesDetailsActivity::class.java)
        // tvAction is the revoke action and is shown once the details load; confirming it leads to
        // status 5.
        press(waitFor { details.findViewById<View>(R.id.tvAction).takeIf { it.isShown } }!!)
        press(dialogShowing("确定要撤销本次售后申请吗?")!!.findViewById(R.id.tv_ui_confirm))
        assertNotNull(waitFor { details.takeIf { it.isFinishing } })
        assertEquals(5, status(id))

        // A second request on the same order, then refused, checks re-applying from the VIP
        // details screen.
        runBlocking { GN.loginService.aftersaleOrder(id.toString(), "1", DESCRIPTION, "", "1") }
        admin("aftersale", "order_id=$id&status=6&refuse_reason=%E7%85%A7%E7%89%87%E4%B8%8D%E6%B8%85")
        reapplyKeepsTheDescription(open(VipAfterSalesDetailsActivity::class.java, intent(VipAfterSalesDetailsActivity::class.java, id)), id)

        // Status 2 from admin shows the send-back button, which must start ReturnCourierActivity
        // for this order.
        admin("aftersale", "order_id=$id&status=2")
        val accepted = open(VipAfterSalesDetailsActivity::class.java, intent(VipAfterSalesDetailsActivity::class.java, id))
        press(waitFor { accepted.findViewById<View>(R.id.btnSubmit).takeIf { it.isShown } }!!)
        assertEquals(id, nextStarted(ReturnCourierActivity::class.java)!!.getIntExtra("order_id", 0))
    }

    @Test
    fun theExchangeRulesShowAsTextNotHtml() {
        loginNewUser()
        CacheDataManager.baseInfoResponse = runBlocking { GN.loginService.getBaseInfo() }.responseData // as the splash keeps it
        val home = home(HomeActivity.TAB_EXCHANGE)
        press(waitFor { home.findViewById<View>(R.id.exchange_help_iv) }!!)
        val rules = dialogShowing("兑换须知")!!.findViewById<TextView>(R.id.tv_message_message).text.toString()
        // The rules must arrive as rendered text: starting with the first rule's words, with no
        // literal paragraph tags left.
        assertTrue(rules, rules.startsWith("1. 商品使用银豆兑换") && "<p>" !in rules)
    }

    @Test
    fun theSplashAndLoginLinksOpenThePagesTheyName() {
        startApp()
        // With no first-login flag and no user, the splash shows the consent dialog found below.
        SPUtils.getInstance().remove("isFirstLogin") // a fresh install
        CacheDataManager.clearUserInfo()
        // Started with the launcher's main intent, as a home-screen tap would start it.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)).setup()
        val consent = dialogShowing(id = R.id.tvPrivacy)!!
        val link = consent.findViewById<TextView>(R.id.tvPrivacy)
        press(link)
        // The link's text names its page between 《 and 》, and the opened page must carry the title
        // PAGES gives for that name.
        assertEquals(PAGES[link.text.toString().substringAfter('《').substringBefore('》')], pageTitle(nextStarted(BrowserActivity::class.java)))

        press(consent.findViewById(R.id.tv_ui_confirm))
        val policy = open(LoginActivity::class.java).findViewById<TextView>(R.id.tv_policy)
        val text = policy.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The login policy text must hold exactly two links, and each must open the page its own
        // text names.
        assertEquals(2, spans.size)
        for (span in spans) {
            span.onClick(policy)
            val name = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
            assertEquals(name, PAGES[name], pageTitle(nextStarted(BrowserActivity::class.java)))
        }
    }

    @Test
    fun theSettingsAgreementRowsOpenThePagesTheyName() {
        loginNewUser()
        CacheDataManager.baseInfoResponse = runBlocking { GN.loginService.getBaseInfo() }.responseData // as the splash keeps it
        val setting = open(SettingActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        press(setting.findViewById(R.id.sb_setting_agreement))
        assertEquals(PAGES["用户协议"], pageTitle(nextStarted(BrowserActivity::class.java)))
        press(setting.findViewById(R.id.sb_setting_privacy))
        assertEquals(PAGES["隐私政策"], pageTitle(nextStarted(BrowserActivity::class.java)))
    }

    @Test
    fun leavingTheDramaPlayerAfterAFavouriteShowsNoNetworkError() {
        loginNewUser()
        AppApplication.doInitFsj()
        DJXHolder.jumpDramaDetail(Robolectric.buildActivity(Activity::class.java).setup().get(), 5001, 0, 1, 0)
        val player = Robolectric.buildActivity(DramaDetailActivity::class.java, nextStarted(DramaDetailActivity::class.java)!!).setup()
        press(player.get().findViewById(R.id.ivFavor))
        assertNotNull(toastShown("收藏成功"))
        // Robolectric keeps earlier tests' Home screens alive, and their Mine tabs also take the
        // "refreshFavorite" event (and fail on their stale windows): only what leaving shows counts
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared after the favourite's toast, so the check below sees only the toasts from
        // leaving.
        ShadowToast.reset()
        player.get().onBackPressedDispatcher.onBackPressed()
        player.pause().stop().destroy()
        // Twenty 100 ms steps advance the main looper by two seconds, so delayed or posted work
        // after leaving runs before the check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(ShadowToast.showedToast("网络不给力，请检查后再试"))
    }
}
