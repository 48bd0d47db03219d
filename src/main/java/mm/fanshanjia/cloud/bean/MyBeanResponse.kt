/*
 * Carries my_bean as a string and yesterday_income as an integer.
 */
package mm.fanshanjia.cloud.bean

data class MyBeanResponse(
    val my_bean: String,
    val yesterday_income: Int,
    // 新用户：0 非新用户：1
    var is_new: Int
)
