/*
 * Holds a user's task counts and an invite_bean string; every field is mutable.
 */
package mm.fanshanjia.cloud.bean

data class UserTaskResponse(
    var task_all_num:Int,
    var incomplete_num:Int,
    var invite_bean:String
)
