/*
 * Describes one item by id, title, cover URL and link; each field defaults to an empty string.
 */
package mm.fanshanjia.cloud.bean

data class SafeDiscoverInfo(var id:String ="", var title:String ="", var cover_url:String="", var link:String="")
