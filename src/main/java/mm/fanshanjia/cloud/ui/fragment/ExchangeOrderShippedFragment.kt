/*
 * Shows a list for ExchangeOrderActivity. The layout is inflated through view binding, then
 * initView attaches a lazily built ExchangeOrderShippedAdapter to exchangeRv and loads it with the
 * integers 0 to 10. newInstance creates the fragment and stores the given text in its arguments.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mm.fanshanjia.cloud.action.StatusAction
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.databinding.ExchangeOrderShippedFragmentLayoutBinding
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.adapter.ExchangeOrderShippedAdapter
import mm.fanshanjia.cloud.widget.StatusLayout

class ExchangeOrderShippedFragment :
    TitleBarFragment<ExchangeOrderActivity, ExchangeOrderShippedFragmentLayoutBinding>(),
    StatusAction {
    companion object {
        private const val ARG_TEXT = "arg_text"

        /**
         * Passes text through the arguments Bundle under ARG_TEXT, so the value survives fragment
         * recreation.
         */
        fun newInstance(text: String): ExchangeOrderShippedFragment {
            val fragment = ExchangeOrderShippedFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TEXT, text)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first use in initView, and lazy returns the same adapter on every later access.
     */
    private val exchangeOrderAllAdapter by lazy {
        ExchangeOrderShippedAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExchangeOrderShippedFragmentLayoutBinding {
        // Passes false for attachToRoot because the framework attaches the view to container.
        return ExchangeOrderShippedFragmentLayoutBinding.inflate(inflater, container, false);
    }

    override fun initView() {
        binding.exchangeRv.adapter = exchangeOrderAllAdapter
        // Loads eleven rows, one for each integer 0 through 10, held in a mutable ArrayList.
        exchangeOrderAllAdapter.setNewInstance(ArrayList(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)))
        exchangeOrderAllAdapter.setOnItemClickListener { _, _, _ ->

        }
    }

    override fun initData() {
    }

    override fun getStatusLayout(): StatusLayout? {
        return null;
    }
}
