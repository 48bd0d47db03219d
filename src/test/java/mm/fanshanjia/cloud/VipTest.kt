/*
 * Drives the VIP purchase across three screens under Robolectric: the VIP centre, the pick-up page
 * and the pay page, each built from the intent the screen before it started. A new user is given
 * one delivery address first, and the pick-up page is expected to show it. This test never calls
 * installWeChat, so choosing WeChat pay must end with the not-installed toast and no success page.
 * The order that the purchase created must still be listed, with status 1.
 */
package mm.fanshanjia.cloud

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.PayVipActivity
import mm.fanshanjia.cloud.ui.activity.PayVipSuccessActivity
import mm.fanshanjia.cloud.ui.activity.PickUpActivity
import mm.fanshanjia.cloud.ui.activity.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipTest : ClosesScreens() {

    @Test
    fun buyingVipCreatesAnUnpaidOrderAndPaymentWithoutWeChatDoesNotGoThrough() {
        loginNewUser()
        // The address is created before the centre opens, so the pick-up page has one to fill in
        // and the name can be checked there.
        runBlocking { GN.loginService.createAddress("", "王五", "13800003333", "上海市", "上海市", "黄浦区", "南京东路 3 号", 1) }
        val centre = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()
        val buy = centre.findViewById<TextView>(R.id.btnBuyVip)
        // takeIf keeps the lambda null until the button shows the 199.0 price label, so the
        // assertion fails if that label never arrives.
        assertNotNull(waitFor { buy.text.toString().takeIf { it == "开通会员 199.0元" } })
        centre.findViewById<CheckBox>(R.id.cbGiftAgreement).isChecked = true
        centre.findViewById<CheckBox>(R.id.cb_policy).isChecked = true
        buy.performClick()

        // Building the page from the intent the centre started carries over its extras; the !!
        // fails the test if no pick-up page was started.
        val pickUp = Robolectric.buildActivity(PickUpActivity::class.java, nextStarted(PickUpActivity::class.java)!!).setup().get()
        assertEquals("王五", pickUp.findViewById<TextView>(R.id.tvName).text.toString())
        pickUp.findViewById<CheckBox>(R.id.cb).isChecked = true
        pickUp.findViewById<View>(R.id.btn_commit).performClick()

        val pay = Robolectric.buildActivity(PayVipActivity::class.java, nextStarted(PayVipActivity::class.java)!!).setup().get()
        assertEquals("¥199.0", pay.findViewById<TextView>(R.id.tvPrice).text.toString())
        pay.findViewById<CheckBox>(R.id.cbWxPay).isChecked = true
        pay.findViewById<View>(R.id.btnConfirmPay).performClick()
        assertNotNull(toastShown("未安装微信"))
        // Only a started success page makes this non-null; any other next activity, or none, maps
        // to null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf {
            it.component?.className == PayVipSuccessActivity::class.java.name
        })
        // single() fails unless the user has exactly one order in this first page of up to 10, so
        // the purchase made exactly one order.
        val order = runBlocking { GN.loginService.getOrderList(1, 10, "0", "1") }.responseData?.data?.single()
        assertEquals("the VIP order stays unpaid", 1, order?.status)
    }
}
