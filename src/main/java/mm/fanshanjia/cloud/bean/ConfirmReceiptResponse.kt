package mm.fanshanjia.cloud.bean

/**
 * 确认收货结果; callers read nothing from it.
 */
class ConfirmReceiptResponse
