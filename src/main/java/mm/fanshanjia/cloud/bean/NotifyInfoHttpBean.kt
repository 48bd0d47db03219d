/*
 * Holds one page of NotifyMessage entries; every field defaults to null.
 */
package mm.fanshanjia.cloud.bean

data class NotifyInfoHttpBean(
    var message_count:Int? = null,
    var timestamp:Int? = null,
    var next_page:Int? = null,
    var message_list:List<NotifyMessage>? = null
)
