/*
 * Shows a list for ExchangeOrderActivity. getViewBinding inflates the layout, then initView
 * attaches a lazily built adapter to exchangeRv and fills it with the eleven integers 0 to 10.
 * Tapping any row opens OrderDetailsActivity. Instances are meant to come from newInstance, which
 * puts the given text into the fragment's arguments.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mm.fanshanjia.cloud.action.StatusAction
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.databinding.ExchangeOrderDropFragmentLayoutBinding
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.adapter.ExchangeOrderDropFragmentAdapter
import mm.fanshanjia.cloud.widget.StatusLayout

class ExchangeOrderDropFragment :
    TitleBarFragment<ExchangeOrderActivity, ExchangeOrderDropFragmentLayoutBinding>(),
    StatusAction {
    companion object {
        private const val ARG_TEXT = "arg_text"

        /**
         * Stores text under ARG_TEXT in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(text: String): ExchangeOrderDropFragment {
            val fragment = ExchangeOrderDropFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TEXT, text)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * lazy builds the adapter on first access and returns that same instance on every later
     * access.
     */
    private val exchangeOrderAllAdapter by lazy {
        ExchangeOrderDropFragmentAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExchangeOrderDropFragmentLayoutBinding {
        // attachToRoot is false because the framework adds the returned view to container itself.
        return ExchangeOrderDropFragmentLayoutBinding.inflate(inflater, container, false);
    }

    override fun initView() {
        binding.exchangeRv.adapter = exchangeOrderAllAdapter
        // Copies the values into a mutable ArrayList before handing them to the adapter.
        exchangeOrderAllAdapter.setNewInstance(ArrayList(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)))
        exchangeOrderAllAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(requireActivity(), OrderDetailsActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun getStatusLayout(): StatusLayout? {
       return null;
    }
}
