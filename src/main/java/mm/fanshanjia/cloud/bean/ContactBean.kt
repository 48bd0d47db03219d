/*
 * Read-only name and phone pair; as a data class it compares by value and supports copy.
 */
package mm.fanshanjia.cloud.bean

data class ContactBean(val name: String, val phone: String)
