/*
 * Models one page of withdrawal records plus its paging counters.
 */
package mm.fanshanjia.cloud.bean

data class WithdrawRecordResponse(
    val current_page: Int,
    val data: List<Data>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
) {
    /**
     * Only bill_info is mutable and defaults to null, so it can be set after construction.
     */
    data class Data(
        val bean_num: Int,
        val created_at: String,
        val id: Int,
        val money: String,
        val order_sn: String,
        val status: Int,
        val status_text: String,
        val updated_at: String,
        val user_id: Int,
        var bill_info: BillInfo? = null
    )
}
