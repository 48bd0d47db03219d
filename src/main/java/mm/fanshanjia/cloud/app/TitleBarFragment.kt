/*
 * Fragment base that connects the first title bar in its view to its own click handlers, which do
 * nothing unless a subclass overrides them.
 */
package mm.fanshanjia.cloud.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import mm.fanshanjia.cloud.action.TitleBarAction

/**
 *    desc   : 带标题栏的 Fragment：布局里的标题栏点击交给 onLeftClick / onRightClick
 */
abstract class TitleBarFragment<A : AppActivity, V : ViewBinding> : AppFragment<A, V>(), TitleBarAction {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A root that is not a ViewGroup gives null, so no listener is set.
        obtainTitleBar(view as? ViewGroup)?.setOnTitleBarListener(this)
    }

    override fun onLeftClick(view: View) {}

    override fun onRightClick(view: View) {}
}
