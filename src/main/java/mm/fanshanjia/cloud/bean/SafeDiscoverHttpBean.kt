/*
 * Wraps a list of SafeDiscoverInfo items with a count, timestamp and next-page value.
 */
package mm.fanshanjia.cloud.bean

data class SafeDiscoverHttpBean (var count:Int,var timestamp:String, var next_page:String, var list:MutableList<SafeDiscoverInfo>)
