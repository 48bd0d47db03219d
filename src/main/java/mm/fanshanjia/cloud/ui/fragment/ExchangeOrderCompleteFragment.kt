/*
 * Shows the completed exchange orders as a list inside ExchangeOrderActivity. The list is filled
 * with the fixed integers 0 to 10 in initView, and initData loads nothing. Tapping a row opens the
 * order details screen, and tapping a row's after-sales button opens the screen for choosing an
 * after-sales type.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.action.StatusAction
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.databinding.ExchangeOrderCompleteFragmentLayoutBinding
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.SelectAfterSalesTypeActivity
import mm.fanshanjia.cloud.ui.adapter.ExchangeOrderCompleteAdapter
import mm.fanshanjia.cloud.widget.StatusLayout

class ExchangeOrderCompleteFragment : TitleBarFragment<ExchangeOrderActivity, ExchangeOrderCompleteFragmentLayoutBinding>()
    , StatusAction {

    companion object {
        private const val ARG_TEXT = "arg_text"

        /**
         * Keeps the given text in the arguments under ARG_TEXT.
         */
        fun newInstance(text: String): ExchangeOrderCompleteFragment {
            val fragment = ExchangeOrderCompleteFragment()
            val args = Bundle()
            args.putString(ARG_TEXT, text)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first access, which happens in initView when it is set on the RecyclerView.
     */
    private val exchangeOrderAllAdapter: ExchangeOrderCompleteAdapter by lazy { ExchangeOrderCompleteAdapter() }
    /**
     * Supplies no status layout for StatusAction.
     */
    override fun getStatusLayout(): StatusLayout? {
        return null
    }

    override fun initView() {
        binding.exchangeRv.adapter = exchangeOrderAllAdapter
        exchangeOrderAllAdapter.setNewInstance(arrayListOf(0,1,2,3,4,5,6,7,8,9,10))
        // Registers the after-sales button so that its clicks go to the child-click listener
        // instead of the row click.
        exchangeOrderAllAdapter.addChildClickViewIds(R.id.btn_application_after_sales)
        exchangeOrderAllAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.rootView.id){
                R.id.btn_check_logistics->{

                }
                else->when(view.id){
                    R.id.btn_application_after_sales->{
                        startActivity(Intent(requireActivity(), SelectAfterSalesTypeActivity::class.java))
                    }
                }
            }
        }
        // Opens order details with no extras, so the tapped position is not passed on.
        exchangeOrderAllAdapter.setOnItemClickListener{adapter, view, position->
            startActivity(Intent(requireActivity(), OrderDetailsActivity::class.java))
        }
    }

    override fun initData() {
    }


    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ExchangeOrderCompleteFragmentLayoutBinding {
       return ExchangeOrderCompleteFragmentLayoutBinding.inflate(inflater,container,false)
    }
}
