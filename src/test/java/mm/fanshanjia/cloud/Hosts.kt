package mm.fanshanjia.cloud

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum
import com.tencent.mm.opensdk.constants.Build as WeChatSdk

// Test-only: the parts the tests play around the app (the backend's back office and running state,
// WeChat on the phone), and the screen steps the test classes share.

/** A field of [this] (the backend stand-in's state or one of its objects), by reflection. */
fun Any.field(name: String): Field = javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The running backend stand-in's state: tests set here what tasks and WeChat Pay would (neither is rebuilt). */
val backend: Any
    get() {
        startApp()
        return BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(null)
            ?: error("the backend was started from another class loader")
    }

/** Runs [block] while the backend's [part] (its seed, or the task rules) answers [value] under [key]. */
fun <T> whileBackendHas(part: String, key: String, value: JsonElement, block: () -> T): T {
    val json = backend.field(part).get(backend) as JsonObject
    val kept = json.get(key)
    json.add(key, value)
    try {
        return block()
    } finally {
        json.add(key, kept)
    }
}

/** The backend's user with [phone]. */
fun backendUser(phone: String): Any =
    (backend.field("users").get(backend) as Map<*, *>).values.first { it!!.field("tel").get(it) == phone }!!

/** Credits [beans] silver beans to the user with [phone] (tasks pay slowly). */
fun credit(phone: String, beans: Int) = synchronized(backend) {
    val user = backendUser(phone)
    user.field("silver").let { it.setInt(user, it.getInt(user) + beans) }
}

/** The backend's order [orderId]. */
fun backendOrder(orderId: Int): Any =
    (backend.field("orders").get(backend) as List<*>).first { it!!.field("id").getInt(it) == orderId }!!

/** The VIP order [orderId] is paid, as WeChat Pay's notice to the backend would mark it. */
fun paid(orderId: Int) = synchronized(backend) {
    val order = backendOrder(orderId)
    order.field("status").setInt(order, 2)
    order.field("payTime").setLong(order, System.currentTimeMillis())
}

/** The operator's admin API (ship an order, decide on an after-sales request). */
fun admin(path: String, query: String) {
    val c = URL("http://api.example:${BackendServer.PORT}/api/admin/$path?$query").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    val reply = c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    assertTrue(reply, reply.startsWith("{\"code\":200"))
}

fun status(orderId: Int) = runBlocking { GN.loginService.getOrderInfo(orderId) }.responseData!!.status

/** The screen [type], started with [intent] or with the one the app started last. */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent ?: nextStarted(type)!!).setup().get()

/** Home opened on [tab], as login (on the Drama tab) or a link to a tab opens it. */
fun home(tab: Int): HomeActivity = open(HomeActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.INTENT_KEY_IN_FRAGMENT_INDEX, tab))

/** Taps what shows [text] under [root] where a user would: the nearest view that reacts to taps. */
fun tapRow(root: View, text: String) {
    var v: View? = waitFor { views(root) { it is TextView && it.text.toString() == text && it.isShown }.firstOrNull() }
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    press(v!!)
}

/** [text] once utilcode's ToastUtils (a custom-view toast) has shown it in this test. */
fun utilToastShown(text: String): String? = waitFor {
    text.takeIf { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { t -> t.view?.let { text in texts(it) } == true } }
}

const val WECHAT = "com.tencent.mm"

/** WeChat installed on the phone, with the metadata the WeChat SDK reads (its version and pay entry). */
fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
    packageName = WECHAT
    signatures = arrayOf(Signature("01"))
    applicationInfo = ApplicationInfo().apply {
        packageName = WECHAT
        metaData = Bundle().apply {
            putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000)
            putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
        }
    }
})

/** WeChat's answer [resp] to the app [appId], delivered to the app's [entry] activity as WeChat sends it (the SDK's bundle and checksum). */
fun <T : Activity> answerFromWeChat(entry: Class<T>, resp: BaseResp, appId: String = "YOUR_WECHAT_APP_ID"): T {
    val content = "weixin://sendresp?appid=$appId"
    val intent = Intent(RuntimeEnvironment.getApplication(), entry).putExtras(Bundle().also { resp.toBundle(it) })
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", WeChatSdk.SDK_INT)
        .putExtra("_mmessage_appPackage", WECHAT)
        .putExtra("_mmessage_checksum", WeChatChecksum.a(content, WeChatSdk.SDK_INT, WECHAT))
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    return Robolectric.buildActivity(entry, intent).create().get()
}
