/*
 * Walks exchange orders through the order, logistics and after-sales screens, and checks server
 * state at each step. newOrder prepares an order and can move it on with the admin ship call and a
 * receipt confirmation, so each test starts at the stage it needs. The top-level helpers open an
 * order's details, wait for its status label, confirm a dialog and read the bean balance.
 * status(id) and getAftersaleInfo give the server's view, which the tests compare with what the
 * screens did.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.AfterSalesDetailsActivity
import mm.fanshanjia.cloud.ui.activity.ApplicationAfterSalesActivity
import mm.fanshanjia.cloud.ui.activity.ChooseExpressActivity
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.ImageSelectActivity
import mm.fanshanjia.cloud.ui.activity.LogisticsDetailsActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.ProductDetailsActivity
import mm.fanshanjia.cloud.ui.activity.RedemptionSuccessfulActivity
import mm.fanshanjia.cloud.ui.activity.ReturnCourierActivity
import mm.fanshanjia.cloud.ui.activity.SelectAfterSalesTypeActivity
import mm.fanshanjia.cloud.ui.activity.SubmitOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Builds the details screen straight from an intent carrying order_id, without going through the
 * order list.
 */
private fun orderScreen(orderId: Int) = open(OrderDetailsActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("order_id", orderId))

/**
 * The expected text doubles as the failure message, so a wrong status names the label that was
 * awaited.
 */
private fun statusShown(screen: Activity, text: String) =
    assertNotNull(text, waitFor { screen.findViewById<TextView>(R.id.tv_order_status).text.toString().takeIf { it == text } })

/**
 * Fails at the !! if no dialog with this message is showing.
 */
private fun confirmDialog(text: String) = press(dialogShowing(text)!!.findViewById(R.id.tv_ui_confirm))

/**
 * The balance comes back as a string, hence the comparisons with "50" and "300".
 */
private fun beans() = runBlocking { GN.loginService.getMyBean() }.responseData!!.my_bean

@RunWith(RobolectricTestRunner::class)
class OrderTest : ClosesScreens() {

    /** A new user with an address and one order of a white cup (300 beans), awaiting shipment. */
    private fun newOrder(shipped: Boolean = false, received: Boolean = false): Int {
        val phone = newPhone()
        loginNewUser(phone)
        // Credits exactly the cup's price, so the balance is 0 once the order is placed.
        credit(phone, 300)
        runBlocking { GN.loginService.createAddress("", "王五", "13800003333", "浙江省", "杭州市", "西湖区", "文三路 3 号", 1) }
        // Uses the first address of the new user, which is the one just created.
        val address = runBlocking { GN.loginService.fetchAddressList(1, 10) }.responseData!!.data!![0].id.toString()
        // Places the order for 300 beans against that address, and the server returns the new
        // order_id.
        val id = runBlocking { GN.loginService.createOrder("1", "111", "1", address, "300") }.responseData!!.order_id
        // shipped and received stack, and the callers that confirm receipt also ship first.
        if (shipped) admin("ship", "order_id=$id")
        if (received) runBlocking { GN.loginService.confirmReceipt(id) }
        return id
    }

    @Test
    fun exchangingWithEnoughBeansDeductsThemAndListsTheOrder() {
        val phone = newPhone()
        loginNewUser(phone)
        // 350 beans against a 300-bean cup leaves 50, which is checked after submit.
        credit(phone, 350)
        runBlocking { GN.loginService.createAddress("", "李四", "13800002222", "北京市", "北京市", "东城区", "长安街 2 号", 1) }
        val details = open(ProductDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java).putExtra("goods_id", 1))
        assertNotNull(waitFor { details.findViewById<TextView>(R.id.tv_product_name).text.toString().takeIf { it == "保温杯 500ml" } })
        press(details.findViewById(R.id.btn_exchange))
        // The spec dialog is recognised by its btn_confirm view; choosing 白色 must bring the price
        // to a text containing 300.
        val spec = dialogShowing(id = R.id.btn_confirm)!!
        tap(spec.window!!.decorView, "白色")
        assertNotNull(waitFor { spec.findViewById<TextView>(R.id.tv_product_price).text.toString().takeIf { "300" in it } })
        press(spec.findViewById(R.id.btn_confirm))

        // Submitting with the address created above leads to the success page and closes the
        // submit screen.
        val submit = open(SubmitOrderActivity::class.java)
        press(submit.findViewById(R.id.btn_submit))
        val success = open(RedemptionSuccessfulActivity::class.java)
        assertTrue(submit.isFinishing)
        assertEquals("50", beans())
        press(success.findViewById(R.id.btn_check_order))
        // The success page's check-order button opens the new order's details, which await
        // shipment.
        statusShown(open(OrderDetailsActivity::class.java), "待发货")

        val list = Robolectric.buildActivity(ExchangeOrderActivity::class.java).setup().get()
        assertNotNull("the order is listed", waitFor { texts(list.window.decorView).takeIf { "保温杯 500ml" in it } })
    }

    @Test
    fun cancellingAnOrderAwaitingShipmentGivesTheBeansBack() {
        val id = newOrder()
        // newOrder spent all 300 beans, so the balance starts at 0 and must return to 300 after
        // cancelling.
        assertEquals("0", beans())
        val screen = orderScreen(id)
        statusShown(screen, "待发货")
        // While the order awaits shipment, the after-sales button carries the cancel action, hence
        // the cancel prompt.
        press(screen.findViewById(R.id.btn_after_sales))
        confirmDialog("确认取消订单吗？")
        assertNotNull(waitFor { screen.takeIf { it.isFinishing } })
        // The server records the cancelled order as status 6.
        assertEquals(6, status(id))
        assertEquals("300", beans())
    }

    @Test
    fun aShippedOrderShowsItsLogisticsAndReceiptCanBeConfirmed() {
        val id = newOrder(shipped = true)
        val screen = orderScreen(id)
        statusShown(screen, "待收货")
        // Logistics opens on its own screen, and a line containing 已揽收 shows that the track has
        // loaded.
        press(screen.findViewById(R.id.btn_check_logistics))
        val logistics = open(LogisticsDetailsActivity::class.java)
        assertNotNull("the courier's track shows", waitFor {
            texts(logistics.window.decorView).firstOrNull { "已揽收" in it }
        })

        // On a shipped order the same button confirms receipt, after which the server reports
        // status 5.
        press(screen.findViewById(R.id.btn_after_sales))
        confirmDialog("确认收货后,订单交易完成,请确保已收到货物!")
        assertNotNull(waitFor { screen.takeIf { it.isFinishing } })
        assertEquals(5, status(id))
    }

    @Test
    fun anAfterSalesRequestIsAppliedForWithAPhotoAndThenRevoked() {
        val id = newOrder(shipped = true, received = true)
        val screen = orderScreen(id)
        statusShown(screen, "已完成")
        press(screen.findViewById(R.id.btn_after_sales)) // 申请售后
        // Choosing the refund type leads to the application form.
        press(open(SelectAfterSalesTypeActivity::class.java).findViewById(R.id.layout_refund))
        val form = open(ApplicationAfterSalesActivity::class.java)

        press(form.findViewById(R.id.tvReason))
        val reasons = dialogShowing(id = R.id.rvReasons)!!
        // The reason is picked from the dialog's list by its row text and then confirmed.
        tapRow(reasons.window!!.decorView, "商品质量问题")
        press(reasons.findViewById(R.id.btnConfirm))
        form.type(R.id.et_description, "杯盖漏水，倒过来就渗出来")
        // The first image cell opens the picker, whose reply is then supplied by hand: a real 4×4
        // PNG in the cache dir, passed under imageList.
        press(views(form.findViewById(R.id.rv_images)) { it.id == R.id.iv_image }.first())
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "leak.png")
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo)
        shadowOf(form).receiveResult(nextStarted(ImageSelectActivity::class.java)!!, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("imageList", arrayListOf(photo.path)))
        // A visible delete icon on an image cell is taken as the photo having been uploaded.
        assertNotNull("the photo is uploaded", waitFor {
            views(form.findViewById(R.id.rv_images)) { it.id == R.id.iv_delete && it.isShown }.firstOrNull()
        })
        press(form.findViewById(R.id.btn_submit))
        assertNotNull(waitFor { form.takeIf { it.isFinishing } })
        // Submitting moves the order to status 4 and creates an after-sales record with status 1.
        assertEquals(4, status(id))
        val info = runBlocking { GN.loginService.getAftersaleInfo(id) }.responseData!!
        assertEquals(1, info.status)

        val details = open(AfterSalesDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AfterSalesDetailsActivity::class.java).putExtra("order_id", id))
        // The action button is waited for until shown; revoking puts the order back at 5, the same
        // value as after receipt.
        press(waitFor { details.findViewById<View>(R.id.tvAction).takeIf { it.isShown } }!!)
        confirmDialog("确定要撤销本次售后申请吗?")
        assertNotNull(waitFor { details.takeIf { it.isFinishing } })
        assertEquals(5, status(id))
    }

    @Test
    fun anAcceptedRequestSendsTheItemBackWithTheChosenCourier() {
        val id = newOrder(shipped = true, received = true)
        // Applies for after-sales directly on the server, then the admin call sets that record to
        // status 2 before the details screen is opened.
        runBlocking { GN.loginService.aftersaleOrder(id.toString(), "1", "杯盖漏水，倒过来就渗出来", "", "1") }
        admin("aftersale", "order_id=$id&status=2")
        val details = open(AfterSalesDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AfterSalesDetailsActivity::class.java).putExtra("order_id", id))
        press(waitFor { details.findViewById<View>(R.id.btnSubmit).takeIf { it.isShown } }!!)
        val back = open(ReturnCourierActivity::class.java)

        press(back.findViewById(R.id.tv_courier_company))
        // The courier list is opened for a result, and its reply is handed back by hand using the
        // chooser's own result code and intent.
        val courierIntent = nextStarted(ChooseExpressActivity::class.java)!!
        val choose = open(ChooseExpressActivity::class.java, courierIntent)
        // Takes whichever courier is listed first, so the test does not depend on what the list
        // contains.
        val first = waitFor { views(choose.findViewById(R.id.rv_express)) { it.id == R.id.tv_company_name }.firstOrNull() as TextView? }!!
        val courier = first.text.toString()
        tapRow(choose.findViewById(R.id.rv_express), courier)
        assertTrue(choose.isFinishing)
        shadowOf(back).receiveResult(courierIntent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        assertEquals(courier, back.findViewById<TextView>(R.id.tv_courier_company).text.toString())

        // Once the tracking number is submitted, the after-sales record moves to status 3.
        back.type(R.id.et_courier_number, "SF1234567890")
        press(back.findViewById(R.id.btn_submit))
        assertNotNull(waitFor { back.takeIf { it.isFinishing } })
        assertEquals(3, runBlocking { GN.loginService.getAftersaleInfo(id) }.responseData!!.status)
    }
}
