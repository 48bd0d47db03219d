package mm.fanshanjia.cloud.bean

/**
 * 提示信息
 */
data class Privacy(
        val task_desc:String?,
        val exchange_desc:String?,
        val silver_beans_desc:String?,
        val golden_bean_desc:String?)
