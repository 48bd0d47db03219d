/*
 * Describes one withdrawal record; every field has a default, and only updated_at may be null.
 */
package mm.fanshanjia.cloud.bean

data class WithdrawInfo(
    val id: Int = 0,
    val user_id: Int = 0,
    val amount: String = "",
    val status: Int = 0,
    val remark: String = "",
    val created_at: String = "",
    val updated_at: String? = null
)
