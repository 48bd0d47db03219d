/*
 * Describes one notification with its title, content, share text, jump target and read and create
 * times; every field defaults to null when absent.
 */
package mm.fanshanjia.cloud.bean

data class NotifyMessage(
    var id:Int? = null,
    var title:String? = null,
    var content:String? = null,
    var share_title:String? = null,
    var share_content:String? = null,
    var jump_url:String? = null,
    var is_share:Int? = null,
    var star_name:String? = null,
    var read_time:Long? = null,
    var create_time:Long? = null,
    var jumpType:String? = null,
    var cd: CustomData? = null
)
