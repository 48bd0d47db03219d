package mm.fanshanjia.cloud.bean

// 收货地址列表（分页）
data class AddressListResponse(
    val data: List<AddressInfo>?
)
