/*
 * Pairs an integer code with a message string; both are read-only.
 */
package mm.fanshanjia.cloud.bean

data class RevokeAftersaleResponse(val code:Int,val msg:String)
