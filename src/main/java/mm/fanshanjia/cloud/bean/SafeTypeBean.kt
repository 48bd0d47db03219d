package mm.fanshanjia.cloud.bean

/**
 * Codes such as type, status and days are carried as strings, not numbers; location is the only
 * nullable field.
 */
data class SafeTypeBean(
    var type: String,              // type分类 1:一键报警,2:语音一键报警3:guard看护,4:fall检摔倒,5 雷达,6一键直播
    var status: String,            // status状态  0未开启  1看护中  2已经超时  3检测到有人 4   已经摔倒
    var surplus_time: String,
    var days: String,              // days 剩余天数 -1表示永久
    var help_id: String,
    var id: String,
    var success_tel: String,
    var is_weibo: Int,             // 发送通知 带图 是否可以发送微博 1可以 0 不可以
    var access_token: String,
    var weibo_nickname: String,
    var weibo_profile: String,
    var weibo_content: String,
    var token_time: Long,    // 时间戳
    var short_url: String,
    var location:ArrayList<String>? // 报警位置 这个可以没有
)
