package mm.fanshanjia.cloud.model

// 微信支付结果（EventBus）
data class WxPayCallbackEvent(val errCode: Int, val prepayId: String?)
