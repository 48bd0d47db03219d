/*
 * Carries seven read-only string fields, including a prepay id, nonce, timestamp and sign, as one
 * value.
 */
package mm.fanshanjia.cloud.bean

data class ContinuePaymentResponse(
    val prepayId: String,
    val appId: String,
    val partnerId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
