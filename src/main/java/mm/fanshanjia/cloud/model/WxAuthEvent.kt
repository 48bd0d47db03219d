package mm.fanshanjia.cloud.model

// 微信登录授权结果（EventBus）
data class WxAuthEvent(val code: String?)
