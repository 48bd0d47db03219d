/*
 * Holds one function entry: a drawable resource id, a label and a numeric type.
 */
package unnamed

data class FunctionItem(
    val icon: Int,
    val name: String,
    val type: Int
)
