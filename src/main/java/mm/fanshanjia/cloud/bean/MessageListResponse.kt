package mm.fanshanjia.cloud.bean

// 列表响应
data class MessageListResponse(
    val current_page: Int,
    val data: List<MessageItem>,
    val total: Int,
    val per_page: Int
)
