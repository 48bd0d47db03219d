package mm.fanshanjia.cloud.model

// 从微信带回的 extInfo（EventBus）
data class WxBackEvent(val extInfo: String?)
