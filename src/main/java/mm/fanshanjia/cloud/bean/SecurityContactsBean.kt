/*
 * Holds a contact's name and tel; id defaults to null when not given.
 */
package mm.fanshanjia.cloud.bean

data class SecurityContactsBean(
    var name: String,
    var tel: String,
    val id: Int?=null
)
