/*
 * Holds one entry's title, integer amount, time text and status code.
 */
package mm.fanshanjia.cloud.bean

data class WithdrawRecord(
    val title: String = "金豆提现",
    val amount: Int = 0,
    val time: String = "",
    val status: Int = 0
)
