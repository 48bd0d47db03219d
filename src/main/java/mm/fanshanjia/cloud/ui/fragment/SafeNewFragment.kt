/*
 * Shows a screen with a title bar inside HomeActivity and inflates its layout through view
 * binding. It sets up no views, loads no data and reacts to no clicks.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.databinding.FragmentSafeNewBinding
import mm.fanshanjia.cloud.ui.activity.HomeActivity

class SafeNewFragment : TitleBarFragment<HomeActivity, FragmentSafeNewBinding>() {

    companion object {
        fun newInstance(): SafeNewFragment {
            return SafeNewFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSafeNewBinding {
        return FragmentSafeNewBinding.inflate(inflater, container, false)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * The click handler carries SingleClick, but the when on the view id has no branches, so no
     * click does anything.
     */
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {

        }
    }
}
