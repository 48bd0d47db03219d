/*
 * Holds a list of RecordFileCellBean; the list reference is a var and can be replaced.
 */
package mm.fanshanjia.cloud.bean

data class RecordFileBean(var list: List<RecordFileCellBean>)
