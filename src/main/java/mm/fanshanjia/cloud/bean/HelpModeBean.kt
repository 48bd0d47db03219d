/*
 * One selectable help mode, carrying off and on icon values and a mutable isSelect flag.
 */
package mm.fanshanjia.cloud.bean

data class HelpModeBean(
    var help_type: String,
    val iconOff: Int,
    val iconOn: Int,
    val name: String,
    var isSelect: Boolean
)
