/*
 * Immutable holder for one user's id, nickname and avatar URL string.
 */
package mm.fanshanjia.cloud.bean

data class InviteUser(val id: String, val nickname: String, val avatar_url: String)
