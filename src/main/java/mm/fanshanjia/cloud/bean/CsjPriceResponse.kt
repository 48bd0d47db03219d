/*
 * Wraps a single estimate_money value, held as a String rather than a number.
 */
package mm.fanshanjia.cloud.bean

data class CsjPriceResponse(
    val estimate_money: String
)
