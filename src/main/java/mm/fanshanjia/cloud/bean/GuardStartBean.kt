/*
 * Holds a guard id together with a short URL string.
 */
package mm.fanshanjia.cloud.bean

data class GuardStartBean(var id:String,var short_url:String) {
}
