/*
 * Pairs a business type with a query string; both are required and read-only.
 */
package mm.fanshanjia.cloud.bean

data class BillInfo(
    val businessType: String,
    val query: String
)
