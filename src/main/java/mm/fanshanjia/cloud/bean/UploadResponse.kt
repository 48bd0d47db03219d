package mm.fanshanjia.cloud.bean

// 后台响应bean
data class UploadResponse(
    val url: String = "",
    val fall_url: String = ""
)
