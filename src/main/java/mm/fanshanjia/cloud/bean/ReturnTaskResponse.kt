/*
 * Plain holder for seven integer counts, including progress, days and accumulated totals.
 */
package mm.fanshanjia.cloud.bean

data  class  ReturnTaskResponse (var qf_task_all_num:Int, var qf_completed_num:Int,var qf_no_task_num:Int,var progress:Int,
                                 var accumulate_num:Int, var beans_num:Int, var days:Int)
