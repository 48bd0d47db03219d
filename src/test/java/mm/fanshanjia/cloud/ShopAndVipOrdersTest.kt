/*
 * Robolectric tests that drive the shop and VIP order screens against the backend that GN reaches.
 * Helpers create users, addresses and orders through GN.loginService, called synchronously with
 * runBlocking. The tests then open activities, press views and check what the screens, the started
 * intents and the backend report. A screen is reached either by opening it with an explicit intent
 * or by pressing something and opening whatever that press started, so the press must come first.
 * Rows and labels appear only after an asynchronous load, so they are polled with waitFor. Every
 * test logs in a new user first, so each works on addresses and orders of its own.
 */
package mm.fanshanjia.cloud

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.UserReceiveResponse
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.AddDeliveryAddressActivity
import mm.fanshanjia.cloud.ui.activity.ApplicationAfterSalesActivity
import mm.fanshanjia.cloud.ui.activity.DeliveryAddressActivity
import mm.fanshanjia.cloud.ui.activity.LogisticsDetailsActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.PayVipActivity
import mm.fanshanjia.cloud.ui.activity.PayVipSuccessActivity
import mm.fanshanjia.cloud.ui.activity.PickUpActivity
import mm.fanshanjia.cloud.ui.activity.SelectAfterSalesTypeActivity
import mm.fanshanjia.cloud.ui.activity.VIPOrderActivity
import mm.fanshanjia.cloud.ui.activity.VIPOrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.VIPOrderLineDetailsActivity
import mm.fanshanjia.cloud.ui.activity.VipApplicationAfterSalesActivity
import mm.fanshanjia.cloud.wxapi.WXPayEntryActivity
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
class ShopAndVipOrdersTest : ClosesScreens() {

    /**
     * Read again on each use, so it always gives the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The list row whose view [id] shows [shown], once it is there. */
    private fun row(list: RecyclerView, id: Int, shown: String): View? = waitFor {
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == shown }
    }

    private fun newAddress(name: String, phone: String, isDefault: Int) = runBlocking {
        // The detail address embeds the phone, so each address can be told apart; for 13800002222
        // it reads 文三路 13800002222 号. The last argument is the default flag, 1 or 0.
        GN.loginService.createAddress("", name, phone, "浙江省", "杭州市", "西湖区", "文三路 $phone 号", isDefault)
    }

    /**
     * Reads only the first page of ten. The !! make the test fail at once if the backend sends no
     * data.
     */
    private fun addresses() = runBlocking { GN.loginService.fetchAddressList(1, 10) }.responseData!!.data!!

    /** A new user's online VIP order (unpaid) sent to a new address. */
    private fun onlineVipOrder(): UserReceiveResponse {
        loginNewUser()
        newAddress("王五", "13800003333", 1)
        return runBlocking {
            // Type 1 ships to an address, so the id of the only address the new user has is sent.
            // The whole response is returned because the pay test needs its pay_info as well as
            // its order_id.
            GN.loginService.userReceive(type = 1, address_id = addresses()[0].id!!, goods_id = "100", tel = "13800003333")
        }.responseData!!
    }

    /** A new user's offline VIP order with agent 8001, paid at the agent. */
    private fun offlineVipOrder(): Int {
        loginNewUser()
        // Type 2 sends no address id; it sends a pick-up address, a change code and the agent
        // number instead. The order id arrives as a string and toInt throws if it is not numeric.
        val id = runBlocking {
            GN.loginService.userReceive(type = 2, goods_id = "100", nickname = "赵六", tel = "13800006666",
                zt_address = "四川省成都市锦江区春熙路 6 号", change_code = "GIFT-6", agent_number = "8001")
        }.responseData!!.order_id.toInt()
        // Callers get the id only after paid has been called on it.
        paid(id)
        return id
    }

    /**
     * setup() takes the activity through create, start and resume, so its first load has begun
     * before any row is searched.
     */
    private fun vipOrders(): VIPOrderActivity = Robolectric.buildActivity(VIPOrderActivity::class.java).setup().get()

    /** The VIP orders list row that shows [status], once it is there. */
    private fun vipRow(list: VIPOrderActivity, status: String) = row(list.findViewById(R.id.rv_vip_orders), R.id.tv_order_status, status)

    @Test
    fun afterSalesTypeOpensTheExchangeFormForAShopOrderAndTheVipFormForAVipOrder() {
        val phone = newPhone()
        loginNewUser(phone)
        // The credit matches the 300 passed to createOrder below as its last argument.
        credit(phone, 300)
        newAddress("王五", "13800003333", 1)
        val order = runBlocking { GN.loginService.createOrder("1", "111", "1", addresses()[0].id!!, "300") }.responseData!!.order_id
        // Shipping and then confirming receipt go through the backend directly, before the details
        // screen is opened.
        admin("ship", "order_id=$order")
        runBlocking { GN.loginService.confirmReceipt(order) }
        val details = open(OrderDetailsActivity::class.java, Intent(app, OrderDetailsActivity::class.java).putExtra("order_id", order))
        // The status is polled until it reads 已完成, because the details load after the screen
        // opens.
        assertNotNull(waitFor { text(details, R.id.tv_order_status).takeIf { it == "已完成" } })
        press(details.findViewById(R.id.btn_after_sales))
        // The type screen is opened from the intent the after-sales press started, so it carries
        // the order id the details screen put there.
        val shopType = open(SelectAfterSalesTypeActivity::class.java)
        press(shopType.findViewById(R.id.layout_exchange))
        val exchange = nextStarted(ApplicationAfterSalesActivity::class.java)!!
        assertEquals(order, exchange.getIntExtra("order_id", 0))
        // Choosing exchange passes type "2" and closes the type screen. The VIP path below expects
        // the refund choice to pass "1".
        assertEquals("2", exchange.getStringExtra("type"))
        assertTrue(shopType.isFinishing)

        val vipOrder = offlineVipOrder()
        val vipDetails = open(VIPOrderDetailsActivity::class.java,
            Intent(app, VIPOrderDetailsActivity::class.java).putExtra("order_id", vipOrder))
        press(vipDetails.findViewById(R.id.btn_after_sales))
        press(open(SelectAfterSalesTypeActivity::class.java).findViewById(R.id.layout_refund))
        val refund = nextStarted(VipApplicationAfterSalesActivity::class.java)!!
        assertEquals(vipOrder, refund.getIntExtra("order_id", 0))
        assertEquals("1", refund.getStringExtra("type"))
    }

    @Test
    fun anAddressIsDeletedAndAnotherPickedForTheVipGiftOrder() {
        loginNewUser()
        newAddress("王五", "13800003333", 1)
        newAddress("李四", "13800002222", 0)
        // goods_id is put here as an Int, unlike the String "100" sent to userReceive.
        val pickUp = open(PickUpActivity::class.java, Intent(app, PickUpActivity::class.java).putExtra("goods_id", 100))
        press(pickUp.findViewById(R.id.unSelectedAddress))
        // The same request intent is kept so the picker's result can be handed back to it further
        // down.
        val request = nextStarted(DeliveryAddressActivity::class.java)!!
        val picker = open(DeliveryAddressActivity::class.java, request)
        val list = picker.findViewById<RecyclerView>(R.id.rvAddress)

        // The default address 王五 is deleted through its row's delete icon and the confirm dialog.
        // The list must then drop it while still showing 李四, and the backend must hold only 李四.
        press(row(list, R.id.tv_name, "王五")!!.findViewById(R.id.iv_delete))
        press(dialogShowing("确定要删除该地址吗？")!!.findViewById(R.id.tv_ui_confirm))
        assertNotNull(toastShown("删除成功"))
        assertNotNull("the row goes", waitFor { "王五".takeIf { it !in texts(list) && "李四" in texts(list) } })
        assertEquals(listOf("李四"), addresses().map { it.name })

        press(row(list, R.id.tv_name, "李四")!!)
        assertTrue(picker.isFinishing)
        // Robolectric does not pass results between two activities built apart, so the picker's
        // result code and intent are handed to the pick-up screen by hand.
        shadowOf(pickUp).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("李四", text(pickUp, R.id.tvName))
        // The order is committed only after the box is ticked. single() below fails if the backend
        // lists no order or more than one for the user.
        pickUp.findViewById<CheckBox>(R.id.cb).isChecked = true
        press(pickUp.findViewById(R.id.btn_commit))
        assertNotNull(nextStarted(PayVipActivity::class.java))
        val order = runBlocking { GN.loginService.getOrderList(1, 10, "0", "1") }.responseData!!.data!!.single()
        assertEquals("李四", runBlocking { GN.loginService.getOrderInfo(order.id) }.responseData!!.address?.name)
    }

    @Test
    fun anEditedAddressKeepsItsPlaceWithTheNewNameAndDefault() {
        loginNewUser()
        newAddress("王五", "13800003333", 1)
        newAddress("李四", "13800002222", 0)
        // The list is kept as a controller rather than an activity, so it can be stopped and
        // restarted below.
        val list = Robolectric.buildActivity(DeliveryAddressActivity::class.java,
            Intent(app, DeliveryAddressActivity::class.java).putExtra("isGl", 1)).setup()
        press(row(list.get().findViewById(R.id.rvAddress), R.id.tv_name, "李四")!!.findViewById(R.id.iv_edit))
        val form = open(AddDeliveryAddressActivity::class.java)
        // The form is filled from the row's address, so its phone field must show 李四's number
        // before anything is typed.
        assertEquals("13800002222", form.findViewById<EditText>(R.id.etPhone).text.toString())
        form.type(R.id.etName, "李雷")
        // 李四 was added with default 0, so pressing the switch makes the edited address the
        // default.
        press(form.findViewById(R.id.switchDefault))
        press(form.findViewById(R.id.btnSubmit))
        assertNotNull(waitFor { form.takeIf { it.isFinishing } })

        val saved = addresses()
        // The backend then lists 李雷 first as the default, and 王五 has lost its default. The detail
        // address stays as newAddress built it.
        assertEquals(listOf("李雷" to 1, "王五" to 0), saved.map { it.name to it.is_default })
        assertEquals("文三路 13800002222 号", saved[0].detail_address)
        // Cycling the list through stop and restart brings it back to the foreground, and its row
        // must then show the new name.
        list.pause().stop().restart().start().resume()
        assertNotNull("the list shows the edit", row(list.get().findViewById(R.id.rvAddress), R.id.tv_name, "李雷"))
    }

    @Test
    fun aPaidVipOrderLeadsFromThePaidPageToTheVipOrders() {
        val created = onlineVipOrder()
        val order = created.order_id.toInt()
        // The cached user info is filled before paying, so the user_level of 2 checked after
        // payment can be told apart from the value before.
        CacheDataManager.userInfo = runBlocking { GN.loginService.getUserInfo() }.responseData
        installWeChat()
        val pay = open(PayVipActivity::class.java, Intent(app, PayVipActivity::class.java).putExtra("payInfo", created.pay_info))
        pay.findViewById<CheckBox>(R.id.cbWxPay).isChecked = true
        press(pay.findViewById(R.id.btnConfirmPay))
        // paid is called before the WeChat answer is delivered, so the backend already reports the
        // order as paid when the app reacts to ERR_OK.
        paid(order)
        answerFromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })

        val success = open(PayVipSuccessActivity::class.java)
        assertTrue(pay.isFinishing)
        assertEquals("the user is VIP now", 2, CacheDataManager.userInfo?.user_level)
        // From the success screen, the member-center button leads to the VIP orders, where the
        // paid order sits in the row 待发货.
        press(success.findViewById(R.id.btnMemberCenter))
        val orders = open(VIPOrderActivity::class.java)
        assertTrue(success.isFinishing)
        assertNotNull("the paid order awaits shipping", vipRow(orders, "待发货"))
    }

    @Test
    fun theVipOrdersListShowsTheLogisticsAndConfirmsReceipt() {
        val order = onlineVipOrder().order_id.toInt()
        paid(order)
        // After paid and ship, the order shows in the list as 待收货, the row both buttons below are
        // pressed on.
        admin("ship", "order_id=$order")
        val list = vipOrders()
        press(vipRow(list, "待收货")!!.findViewById(R.id.btn_check_logistics))
        val logistics = nextStarted(LogisticsDetailsActivity::class.java)!!
        // The logistics number handed to the logistics screen must equal the one getOrderInfo
        // returns for the order.
        assertEquals(runBlocking { GN.loginService.getOrderInfo(order) }.responseData!!.logistics_number,
            logistics.getStringExtra("logistics_number"))

        // On this row, btn_application_after_sales opens the receipt confirmation. Confirming it
        // reloads the list to 已完成, and the backend reports status 5.
        press(vipRow(list, "待收货")!!.findViewById(R.id.btn_application_after_sales))
        press(dialogShowing("确认收货后,订单交易完成,请确保已收到货物!")!!.findViewById(R.id.tv_ui_confirm))
        assertNotNull("the list reloads", vipRow(list, "已完成"))
        assertEquals(5, status(order))
    }

    @Test
    fun offlineVipOrderDetailsCallTheAgentAndUnsubscribe() {
        val order = offlineVipOrder()
        // Pressing the whole row opens the offline details. The agent fields come from agent 8001,
        // set in offlineVipOrder.
        press(vipRow(vipOrders(), "线下自提")!!)
        val details = open(VIPOrderDetailsActivity::class.java)
        assertNotNull(waitFor { text(details, R.id.tv_agent_phone).takeIf { it == "13900008001" } })
        assertEquals("示例代理（东区）", text(details, R.id.tv_agent_name))
        assertEquals("8001", text(details, R.id.tv_agent_number))

        // The call button starts ACTION_DIAL with a tel: URI. That only fills in the dialer and
        // places no call.
        press(details.findViewById(R.id.tv_call_agent))
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900008001", dial.dataString)

        press(details.findViewById(R.id.btn_refund_vip))
        // Confirming the rules dialog unsubscribes. The details then finish with RESULT_OK, and
        // the backend reports status 6.
        press(dialogShowing("退订规则")!!.findViewById(R.id.tv_ui_confirm))
        assertNotNull(waitFor { details.takeIf { it.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertEquals(6, status(order))
    }

    @Test
    fun onlineVipOrderDetailsShowTheUnpaidOrderAndPayThroughWeChat() {
        val order = onlineVipOrder().order_id.toInt()
        installWeChat()
        press(vipRow(vipOrders(), "待付款")!!)
        val details = open(VIPOrderLineDetailsActivity::class.java)
        // The list row reads 待付款, while the details label the same unpaid order 待支付.
        assertNotNull(waitFor { text(details, R.id.tv_order_status).takeIf { it == "待支付" } })
        // The receiver line joins, with a space, the name and phone of the address made in
        // onlineVipOrder.
        assertEquals("王五 13800003333", text(details, R.id.tv_receiver_name))
        val sn = runBlocking { GN.loginService.getOrderInfo(order) }.responseData!!.order_sn
        // The number text may carry a prefix, so only its end is compared with order_sn.
        assertTrue(text(details, R.id.tv_order_number).endsWith(sn!!))

        // On this screen btn_after_sales starts payment, so the next started activity must belong
        // to the WeChat package com.tencent.mm.
        press(details.findViewById(R.id.btn_after_sales))
        assertNotNull("the pay request goes to WeChat", waitFor {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == "com.tencent.mm" }
        })
        answerFromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertNotNull(toastShown("支付成功"))
        assertTrue(details.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
    }
}
