/*
 * Immutable category record; children is nullable, so callers must check it before iterating.
 */
package mm.fanshanjia.cloud.bean

data class DramaCategory(
    val id:Int,
    val name:String,
    val category_id:Int,
    val level:Int,
    val parent_id:Int,
    val children:ArrayList<CategoryChild>?
    )
