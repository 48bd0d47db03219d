package mm.fanshanjia.cloud.action

import mm.fanshanjia.cloud.widget.StatusLayout

/**
 *    desc   : 状态布局意图
 */
interface StatusAction {

    /**
     * 获取状态布局（没有时为 null）
     */
    fun getStatusLayout(): StatusLayout?
}
