/*
 * Shows the user's bean balance and a list of exchangeable goods inside HomeActivity. initView
 * sets up the list adapter, a header that opens VipCenterActivity, and the tap targets. getData
 * runs two separate coroutines in lifecycleScope. One fills the balance texts and the record
 * badge; the other replaces the adapter's items and ends the pull-to-refresh animation. The two
 * requests share no state and can finish in either order, and both run again on every resume and
 * every pull-to-refresh.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.utils.click
import com.hjq.base.utils.fromHtml
import com.hjq.base.utils.setVisible
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.action.StatusAction
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.bean.GoodsItem
import mm.fanshanjia.cloud.databinding.ExchangeFragmentBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.ProductDetailsActivity
import mm.fanshanjia.cloud.ui.activity.TaskRecordActivity
import mm.fanshanjia.cloud.ui.activity.VipCenterActivity
import mm.fanshanjia.cloud.ui.adapter.ExchangeAdapter
import mm.fanshanjia.cloud.util.showCommonMsgDialogExt
import mm.fanshanjia.cloud.widget.StatusLayout

class ExchangeFragment : TitleBarFragment<HomeActivity, ExchangeFragmentBinding>(),
    StatusAction {
    companion object {
        fun newInstance(): ExchangeFragment {
            return ExchangeFragment()
        }
    }

    private val exchangeAdapter by lazy { ExchangeAdapter() }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExchangeFragmentBinding.inflate(inflater, container, false)


    /**
     * Returns null, so this fragment gives StatusAction no StatusLayout of its own.
     */
    override fun getStatusLayout(): StatusLayout? {
        return null
    }

    override fun initView() {
        binding.exchangeRv.adapter = exchangeAdapter
        exchangeAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            // A smart cast: any item that is not a GoodsItem throws here instead of opening the
            // details screen.
            data as GoodsItem
            startActivity(Intent(requireActivity(), ProductDetailsActivity::class.java).apply {
                putExtra("goods_id", data.id)
            })
        }
        // 添加头部View
        val headerInflate =
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.header_layout, binding.exchangeRv, false)
        headerInflate.click {
            startActivity(Intent(requireActivity(), VipCenterActivity::class.java))
        }
        // The header is inflated against the RecyclerView with attachToRoot false, so the adapter,
        // not the inflater, adds it to the list.
        exchangeAdapter.addHeaderView(headerInflate)

        binding.exchangeRecordLl.click {
            startActivity(Intent(requireActivity(), ExchangeOrderActivity::class.java))
        }

        // Routes taps on these three views to onClick below.
        setOnClickListener(
            R.id.exchange_help_iv,
            R.id.exchangeSilverBeanArrowIv,
            R.id.myBeanTv
        )

        // Enlarges the small help icon's touch area by 30 on each side without changing its drawn
        // size.
        ClickUtils.expandClickArea(binding.exchangeHelpIv,30)

        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloading here keeps the balance and goods current after returning from the details,
        // order or VIP screens.
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            // 获取我的银豆
            runCatching {
                GN.loginService.getMyBean()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    val responseData = it.responseData
                    // A null payload leaves the previous balance texts on screen.
                    responseData?.apply {
                        binding.myBeanTv.text = my_bean
                        binding.yesterdayIncomeTv.text = yesterday_income.toString()
                        // The badge shows only when is_new is exactly 1; any other value hides it.
                        binding.recordNewIv.setVisible(is_new == 1)
                    }
                } else {
                    // Falls back to a generic retry message when the server sends no message.
                    toast(it.responseMessage ?: "请稍后重试")
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", it.message)
            }
        }

        lifecycleScope.launch {
            runCatching {
                GN.loginService.getGoods()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    // If the goods list is null, the old items stay, yet the refresh below still
                    // ends as successful.
                    it.responseData?.data?.apply {
                        exchangeAdapter.setNewInstance(this.toMutableList())
                    }
                    binding.refreshLayout.finishRefresh(true)
                } else {
                    // The goods request ends the refresh as failed without a toast; only the
                    // balance request shows user messages.
                    binding.refreshLayout.finishRefresh(false)
                }
            }.onFailure {
                hideDialog()
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.exchangeSilverBeanArrowIv,
            R.id.myBeanTv,
            -> {
                TaskRecordActivity.start(requireActivity(), 2)
            }

            R.id.exchange_help_iv -> {
                // The notice text comes from cached base info rather than a fresh request.
                requireActivity().showCommonMsgDialogExt(
                    "兑换须知", CacheDataManager.baseInfoResponse?.privacy?.exchange_desc.fromHtml()
                )
            }
        }
    }

}
