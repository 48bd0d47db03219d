/*
 * Describes an app version record; callers must handle null android_file or ios_file values.
 */
package mm.fanshanjia.cloud.bean

data class AppVersionResponse(
    val id: Int,
    val version_title: String,
    val version_content: String,
    val version_number: String,
    val android_file: String?, // 可能为 null
    val ios_file: String?, // 可能为 null
    val created_at: String,
    val updated_at: String
)
