/*
 * One guard history entry: its id, status, creation time and guard time, plus full address, short
 * address and location strings for both the start and end points.
 */
package mm.fanshanjia.cloud.bean

data class GuardHistoryItem(val create_time:Long,
                            val end_address:String,
                            val end_location:String,
                            val end_short_address: String,
                            val guard_time:Long,
                            val id:String,
                            val start_address: String,
                            val start_location:String,
                            val start_short_address: String,
                            val status:String) {
                }
