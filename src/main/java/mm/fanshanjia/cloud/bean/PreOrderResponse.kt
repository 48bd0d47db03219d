package mm.fanshanjia.cloud.bean

/**
 * 预下单返回体
 */
data class PreOrderResponse(val code: Int,
                            val message: String,
                            val data: PreOrderData)
