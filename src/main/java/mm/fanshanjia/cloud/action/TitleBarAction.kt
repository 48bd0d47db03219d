/*
 * Lets a screen act as its own title bar click listener and find its title bar in a view tree.
 */
package mm.fanshanjia.cloud.action

import android.view.ViewGroup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 *    desc   : 标题栏意图：实现者就是标题栏的点击监听（onLeftClick / onTitleClick / onRightClick）
 */
interface TitleBarAction : OnTitleBarListener {

    /**
     * 递归找出布局中的第一个标题栏
     */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        if (group == null) {
            return null
        }
        // Searches depth-first in child order, checking each child before its subtree, and returns
        // the first TitleBar found.
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) {
                return view
            }
            if (view is ViewGroup) {
                obtainTitleBar(view)?.let { return it }
            }
        }
        return null
    }
}
