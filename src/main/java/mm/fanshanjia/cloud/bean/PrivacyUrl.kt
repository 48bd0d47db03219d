package mm.fanshanjia.cloud.bean

/**
 * 隐私协议数据模型
 */
data class PrivacyUrl(
    var user_privacy: String? = "",
    var user_agreement: String? = "",
    var agent_content: String? = "",
    var exchange_desc: String? = ""
)
