/*
 * Holds login user data; strings default to empty and is_bind to 0.
 */
package mm.fanshanjia.cloud.bean

data class LoginUserInfo(var tel:String?="",var access_token:String?="",var is_bind:Int=0)
