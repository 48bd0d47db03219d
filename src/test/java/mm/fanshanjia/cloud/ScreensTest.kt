/*
 * Exercises screens that need more setup than a single call: the settings rows, online and offline
 * VIP gift claims, payment history, exchange orders on a tall screen and favourites on the mine
 * tab. Each test logs in a fresh user and prepares data on the server. It then opens home or a
 * screen and reads the texts or the server state. The offline claim writes a QR image and passes
 * its path in the qrcode.image system property.
 */
package mm.fanshanjia.cloud

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hjq.widget.layout.SettingBar
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.AppApplication
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.ChargeRecordActivity
import mm.fanshanjia.cloud.ui.activity.DramaDetailActivity
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.PayVipSuccessActivity
import mm.fanshanjia.cloud.ui.activity.PickUpActivity
import mm.fanshanjia.cloud.ui.activity.ScanQrCodeActivity
import mm.fanshanjia.cloud.ui.activity.SettingActivity
import mm.fanshanjia.cloud.ui.activity.VipCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScreensTest : ClosesScreens() {

    /** The cached user, utilcode's preferences and the scanner's image outlive the test: the next one may start from a fresh install. */
    @After
    fun uninstall() {
        CacheDataManager.clearUserInfo()
        SPUtils.getInstance().clear()
        System.clearProperty("qrcode.image")
    }

    /**
     * Keeps only the texts of views currently shown, so hidden buttons in a row do not count.
     */
    private fun shown(root: View): List<String> =
        views(root) { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The VIP centre's buy button, both boxes ticked, opens the gift claim. */
    private fun giftClaim(): PickUpActivity {
        val centre = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()
        val buy = centre.findViewById<TextView>(R.id.btnBuyVip)
        // Waits for the button to read 开通会员 followed by more text before the boxes are ticked and
        // it is clicked.
        assertNotNull(waitFor { buy.text.toString().takeIf { it.startsWith("开通会员 ") } })
        centre.findViewById<CheckBox>(R.id.cbGiftAgreement).isChecked = true
        centre.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        buy.performClick()
        return open(PickUpActivity::class.java)
    }

    @Test
    fun settingsRowsNameWhatEachOpensOrDoes() {
        loginNewUser()
        tap(home(HomeActivity.TAB_MINE).window.decorView, "设置")
        val setting = open(SettingActivity::class.java)
        // Rows are compared in layout order by each SettingBar's first text, so adding, removing
        // or moving a row changes this list.
        assertEquals(listOf("检测工具", "注销账号", "用户协议", "修改头像", "昵称", "手机号", "隐私政策", "检查更新", "当前版本", "绑定微信"),
            views(setting.window.decorView) { it is SettingBar }.map { texts(it).first() })
    }

    @Test
    fun anOnlineGiftClaimWithNoAddressAsksForOne() {
        loginNewUser()
        val claim = giftClaim()
        // The new user has no address, so committing the online claim must ask for one.
        claim.findViewById<CheckBox>(R.id.cb).isChecked = true
        press(claim.findViewById(R.id.btn_commit))
        assertNotNull(toastShown("请先选择地址"))
    }

    @Test
    fun anOfflineGiftClaimScansTheAgentsCodeAndWantsARegion() {
        loginNewUser()
        val claim = giftClaim()
        // Switches to the offline form and fills the name, phone, street and confirmation, which
        // leaves only the agent code and region.
        press(claim.findViewById(R.id.tvOffline))
        claim.type(R.id.etVipName, "张三")
        claim.type(R.id.etPhone, "13800001111")
        claim.type(R.id.etDetailAddress, "建国路 1 号")
        claim.findViewById<CheckBox>(R.id.cbConfirm).isChecked = true

        // Encodes 8001 as a 200×200 QR matrix and paints each set module black (0) and every other
        // pixel white (0xFFFFFF).
        val code = QRCodeWriter().encode("8001", BarcodeFormat.QR_CODE, 200, 200)
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 200) for (y in 0 until 200) image.setRGB(x, y, if (code[x, y]) 0 else 0xFFFFFF)
        val file = File.createTempFile("agent", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty("qrcode.image", file.path)
        // The camera permission is granted before the press that starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        press(claim.findViewById(R.id.ivScan))
        val request = nextStarted(ScanQrCodeActivity::class.java)!!
        val scan = open(ScanQrCodeActivity::class.java, request)
        // The scan screen is expected to finish by itself, and its result is then delivered to the
        // claim screen by hand.
        assertNotNull(waitFor { scan.takeIf { it.isFinishing } })
        shadowOf(claim).receiveResult(request, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertNotNull(waitFor { claim.findViewById<TextView>(R.id.etAgentCode).text.toString().takeIf { it == "8001" } })

        press(claim.findViewById(R.id.btn_off_commit))
        // Without a region the commit is refused; the region picker is then walked province, city,
        // district.
        assertNotNull(toastShown("请选择所在地区"))
        press(claim.findViewById(R.id.tvRegion))
        val dialog = dialogShowing("选择地区")!!
        for (place in listOf("广东省", "深圳市", "福田区")) tap(dialog.window!!.decorView, place)
        press(claim.findViewById(R.id.btn_off_commit))
        // With the region set, the commit reaches the success screen, and single() requires the
        // server to hold exactly one order carrying the scanned agent number.
        assertNotNull(nextStarted(PayVipSuccessActivity::class.java))
        val order = runBlocking { GN.loginService.getOrderList(1, 10, "0", "1") }.responseData?.data?.single()
        assertEquals("8001", order?.agent_number)
    }

    @Test
    fun paymentHistoryListsTheUsersPayRecords() {
        loginNewUser()
        runBlocking {
            GN.loginService.createAddress("", "王五", "13800003333", "上海市", "上海市", "黄浦区", "南京东路 3 号", 1)
            val address = GN.loginService.fetchAddressList(1, 10).responseData!!.data!![0].id.toString()
            // Two claims make two pay records, each listed under the gift's name with -199.00.
            repeat(2) { GN.loginService.userReceive(type = 1, address_id = address, goods_id = "100", tel = "13800003333") }
        }
        val list = open(ChargeRecordActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChargeRecordActivity::class.java))
            .findViewById<RecyclerView>(R.id.guard_history_rv)
        assertNotNull(waitFor { texts(list).filter { it == "翻山甲年度会员礼包" }.takeIf { it.size == 2 } })
        assertTrue("-199.00" in texts(list))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun exchangeOrdersFillTheScreenAndACancelledOneOffersNoActions() {
        val phone = newPhone()
        loginNewUser(phone)
        // 700 beans cover the three orders: 300 + 320 + 80.
        credit(phone, 700)
        runBlocking {
            GN.loginService.createAddress("", "王五", "13800003333", "浙江省", "杭州市", "西湖区", "文三路 3 号", 1)
            val address = GN.loginService.fetchAddressList(1, 10).responseData!!.data!![0].id.toString()
            GN.loginService.createOrder("1", "111", "1", address, "300")
            GN.loginService.createOrder("1", "112", "1", address, "320")
            // The third order is cancelled at once, which leaves one 已取消 row among three.
            GN.loginService.cancleOrder(GN.loginService.createOrder("3", "311", "1", address, "80").responseData!!.order_id)
        }
        tapRow(home(HomeActivity.TAB_EXCHANGE).window.decorView, "兑换记录")
        val list = open(ExchangeOrderActivity::class.java).findViewById<View>(R.id.view_pager)
        val rows = waitFor { views(list) { it.id == R.id.exchangeRv }.firstOrNull() as RecyclerView? }!!
        assertNotNull("all three orders fit", waitFor { texts(rows).filter { it == "保温杯 500ml" || it == "手机支架" }.takeIf { it.size == 3 } })
        val cancelled = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "已取消" in texts(it) }
        // The cancelled row must show none of the three actions; shown() skips hidden views, so
        // such buttons may exist as long as they are invisible.
        assertTrue(shown(cancelled).intersect(setOf("取消订单", "申请售后", "查看物流")).isEmpty())
    }

    @Test
    fun theMineTabShowsSeveralFavouritesAndOpensOneAtItsEpisode() {
        loginNewUser()
        AppApplication.doInitFsj()
        runBlocking {
            for (id in listOf("5001", "5002", "5003")) GN.loginService.collectPlaylet(id)
            // Progress on 5002 is set to episode 3, which the detail screen is expected to open
            // at.
            GN.loginService.reportDramaProgress("5002", "3", "0")
        }
        val row = home(HomeActivity.TAB_MINE).findViewById<RecyclerView>(R.id.rvFavorite)
        // All three favourites must be in the row before one is tapped.
        assertNotNull(waitFor { row.takeIf { it.childCount == 3 } })
        tapRow(row, "城市之光")
        // 城市之光 is drama 5002, so the detail container names that drama at the reported episode.
        assertEquals(listOf("drama 5002, episode 3"), texts(open(DramaDetailActivity::class.java).findViewById(R.id.flContainer)))
    }
}
