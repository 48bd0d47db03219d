/*
 * Bundles VIP settings, goods, privacy text and a default address; cancleTime and default_address
 * stay reassignable.
 */
package mm.fanshanjia.cloud.bean

data class VipSetResponse(
    val set: VipSetInfo,
    val vipGoods: VipGoods,
    val privacy: String,
    var cancleTime: Int,
    var default_address: AddressInfo
)
