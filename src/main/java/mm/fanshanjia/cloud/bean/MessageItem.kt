package mm.fanshanjia.cloud.bean

// 消息对象
data class MessageItem(
    val id: Int,
    val user_id: Int,
    val type: Int, // 1 系统公告 2 推广通知
    val title: String,
    val content: String,
    val cate: Int, // 公告分类
    val status: Int, // 是否已读
    val created_at: String, // 创建时间
    val updated_at: String?, // 更新时间
    val time: String // 时间显示
)
