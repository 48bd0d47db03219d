/*
 * Mutable location fields: longitude, latitude and position text, each nullable and defaulting to
 * null.
 */
package mm.fanshanjia.cloud.bean

data class CustomData(
    var longitude: String? = null,
    var latitude: String? = null,
    var position: String? = null
)
