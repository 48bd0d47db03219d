/*
 * Pairs two text descriptions, one for rights and one for beans.
 */
package mm.fanshanjia.cloud.bean

data class VipSetInfo(
    val rights_desc: String,
    val beans_desc: String
)
