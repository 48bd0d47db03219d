/*
 * One page of help history: an item count, a nullable item list and a next_page number.
 */
package mm.fanshanjia.cloud.bean

data class HelpRecordBean(
    val count: Int,
    val list: List<HelpHistoryItem>?,
    val next_page: Int,
    val timestamp: Int
)
