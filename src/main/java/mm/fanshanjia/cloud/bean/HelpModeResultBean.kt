/*
 * Pairs a help_type with an is_test value, both kept as mutable strings.
 */
package mm.fanshanjia.cloud.bean

data class HelpModeResultBean(
    var help_type: String,
    var is_test: String
)
