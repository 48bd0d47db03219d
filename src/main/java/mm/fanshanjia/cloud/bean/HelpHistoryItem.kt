/*
 * One help record in a history list; HelpRecordBean holds these in its list field.
 */
package mm.fanshanjia.cloud.bean

data class HelpHistoryItem(
    val id: String,
    val totwoo_id: String,
    val start_short_address: String,
    val end_short_address: String,
    val create_time: Long,
    val status: String
)
