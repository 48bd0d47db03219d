/*
 * Holds an agent's id, tel and nickname, all stored as strings.
 */
package mm.fanshanjia.cloud.bean

data class Agent(
    val id: String,
    val tel: String,
    val nickname: String
)
