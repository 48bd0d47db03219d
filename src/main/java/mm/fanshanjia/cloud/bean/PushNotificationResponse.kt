/*
 * Notification data with text, logo and click fields; only id is a var.
 */
package mm.fanshanjia.cloud.bean

data class PushNotificationResponse(
    val title: String,
    val body: String,
    val logo: String,
    val logoUrl: String,
    val clickType: String,
    var id: Int,
    val type: Int
)
