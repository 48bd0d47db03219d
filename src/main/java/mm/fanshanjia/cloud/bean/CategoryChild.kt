/*
 * Holds an id, name, category id, level and parent id, all mutable and non-null.
 */
package mm.fanshanjia.cloud.bean

data class CategoryChild(
    var id: Int,
    var name: String,
    var category_id: Int,
    var level: Int,
    var parent_id: Int
)
