/*
 * Carries an integer id, a nickname and an integer number value.
 */
package mm.fanshanjia.cloud.bean

data class AgentInfoResponse(
    val id: Int,
    val nickname: String,
    val number: Int
)
