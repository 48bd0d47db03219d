/*
 * Checks the delivery-address form and the bean check on exchange, each test starting as a freshly
 * logged-in user. The address test walks the form's validation in the order the save button
 * reports problems. It then picks a region in the picker dialog and restarts the list screen to
 * find the saved row. The exchange test creates an address directly through the service and goes
 * from product details through the spec dialog to the order screen. It then confirms that a
 * refused submit leaves no order on the server.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.AddDeliveryAddressActivity
import mm.fanshanjia.cloud.ui.activity.DeliveryAddressActivity
import mm.fanshanjia.cloud.ui.activity.ProductDetailsActivity
import mm.fanshanjia.cloud.ui.activity.SubmitOrderActivity
import mm.fanshanjia.cloud.widget.AddressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExchangeTest : ClosesScreens() {

    @Test
    fun anAddedAddressIsListedAndTheFormChecksEachField() {
        loginNewUser()
        // The list is opened with the extra isGl set to 1; its add button starts the form, which
        // nextStarted then captures.
        val list = Robolectric.buildActivity(DeliveryAddressActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DeliveryAddressActivity::class.java).putExtra("isGl", 1)).setup()
        press(list.get().findViewById<View>(R.id.btnAddAddress))
        val form = Robolectric.buildActivity(AddDeliveryAddressActivity::class.java,
            nextStarted(AddDeliveryAddressActivity::class.java)!!).setup().get()
        val save = form.findViewById<View>(R.id.btnSubmit)

        // Saving the empty form first: each later press follows one more filled field, so each
        // toast names the next field validation rejects, in order name, phone (a 4-digit number is
        // refused), region.
        press(save)
        assertNotNull(toastShown("请输入收货人姓名"))
        form.type(R.id.etName, "张三")
        form.type(R.id.etPhone, "1234")
        press(save)
        assertNotNull(toastShown("请输入正确的手机号码"))
        form.type(R.id.etPhone, "13800001111")
        press(save)
        assertNotNull(toastShown("请选择所在地区"))

        // The first child of AddressView opens the region picker dialog.
        press(form.findViewById<AddressView>(R.id.addressView).getChildAt(0))
        val dialog = dialogShowing("选择地区")!!
        // Province, city and district are tapped in that order within the same dialog.
        for (place in listOf("广东省", "深圳市", "福田区")) tap(dialog.window!!.decorView, place)
        form.type(R.id.etAddress, "建国路 1 号")
        press(save)
        // A valid save is seen as the form finishing, with RESULT_OK checked next.
        assertNotNull(waitFor { form.takeIf { it.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Taking the list through stop, restart and resume makes it load again, so the new row
        // appears without rebuilding the screen.
        list.pause().stop().restart().start().resume() // back on the list, it reloads
        val row = waitFor { texts(list.get().findViewById(R.id.rvAddress)).takeIf { "张三" in it } }
        assertNotNull("the new address is listed", row)
        // The row joins province, city, district and street with no separator between them.
        assertTrue(row!!.contains("广东省深圳市福田区建国路 1 号"))
    }

    @Test
    fun exchangingWithTooFewBeansIsRefusedAndTakesNothing() {
        loginNewUser()
        // Creates the address through the service so the order screen has one to show; the
        // arguments go as given.
        runBlocking { GN.loginService.createAddress("", "李四", "13800002222", "北京市", "北京市", "东城区", "长安街 2 号", 1) }
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java).putExtra("goods_id", 1)).setup().get()
        // Waiting for the product name makes sure the details have loaded before the exchange
        // button is pressed.
        assertNotNull(waitFor { details.findViewById<TextView>(R.id.tv_product_name).text.toString().takeIf { it == "保温杯 500ml" } })

        press(details.findViewById<View>(R.id.btn_exchange))
        val spec = dialogShowing(id = R.id.btn_confirm)!!
        // Confirming before a spec is chosen is refused with a toast.
        press(spec.findViewById<View>(R.id.btn_confirm))
        assertNotNull(toastShown("请选择规格"))
        tap(spec.window!!.decorView, "白色")
        // Choosing the colour updates the dialog's price, which must come to contain 300.
        assertNotNull(waitFor { spec.findViewById<TextView>(R.id.tv_product_price).text.toString().takeIf { "300" in it } })
        press(spec.findViewById<View>(R.id.btn_confirm))

        val order = Robolectric.buildActivity(SubmitOrderActivity::class.java,
            nextStarted(SubmitOrderActivity::class.java)!!).setup().get()
        assertEquals("李四 13800002222", order.findViewById<TextView>(R.id.tv_name_phone).text.toString())
        assertEquals("300", order.findViewById<TextView>(R.id.tv_total_price).text.toString())
        press(order.findViewById<View>(R.id.btn_submit))
        // A new user holds 0 silver beans (HomeTest's Me tab shows "0"), so the shortfall in the
        // toast equals the whole price of 300.
        assertNotNull(toastShown("银豆不足，还差 300 银豆，快去做任务吧"))
        assertTrue(!order.isFinishing)
        // The user's order list, fetched with status "0" and an empty keyword, is empty, so the
        // refused submit created no order.
        assertEquals(0, runBlocking { GN.loginService.getOrderList(1, 10, "0", "") }.responseData?.data?.size)
    }
}
