package mm.fanshanjia.cloud.bean

/**
 * 热搜模型
 *
 * @param id 热搜ID
 * @param shortplay_id 短剧ID
 * @param title 标题
 */
data class HotKeywordResponse(
    var id: Int,
    var shortplay_id: Int,
    var title: String
)
