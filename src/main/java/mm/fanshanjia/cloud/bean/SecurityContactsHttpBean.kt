/*
 * Holds a mutable list of security contact beans under the info field.
 */
package mm.fanshanjia.cloud.bean

data class SecurityContactsHttpBean(
    var info: MutableList<SecurityContactsBean>
)
