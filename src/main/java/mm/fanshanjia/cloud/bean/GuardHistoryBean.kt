/*
 * One page of guard history items, with a count and the next page number.
 */
package mm.fanshanjia.cloud.bean

data class GuardHistoryBean(val count: Int,
                          val list: List<GuardHistoryItem>?,
                          val next_page: Int,
                          val timestamp: Int) {
}
