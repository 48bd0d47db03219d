/*
 * Wraps a single count value for a message count response.
 */
package mm.fanshanjia.cloud.bean

data class MessageCountResponse(
    val count: Int
)
