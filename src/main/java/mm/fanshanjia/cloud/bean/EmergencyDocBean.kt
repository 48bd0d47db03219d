/*
 * Holds an emergency medical profile; is_send_help is the only non-nullable field, and sex is the
 * only mutable one.
 */
package mm.fanshanjia.cloud.bean

data class EmergencyDocBean(
    val full_name: String?,
    val blood_type: String?,
    val is_send_help: Int,
    val organ_donor: String?,
    val height: Int? = 0,
    val weight: Int?= 0,
    val medical_conditions: String?,
    val medical_notes: String?,
    val allergies: String?,
    val medications: String?,
    var sex:String?=null
)
