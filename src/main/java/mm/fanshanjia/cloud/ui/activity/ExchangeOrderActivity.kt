/*
 * Shows an exchange-order screen where a tab strip and a ViewPager2 page through order lists, one
 * fragment per tab. start() puts the order type in the launching intent. initView looks it up
 * under the same key, falling back to "2", chooses the tab titles, and passes both to the adapter.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ExchangeOrderActivityBinding
import mm.fanshanjia.cloud.ui.fragment.ExchangeOrderAllFragment

class ExchangeOrderActivity : AppActivity() {


    private val binding by lazy { ExchangeOrderActivityBinding.inflate(layoutInflater)}

    /**
     * Only a starting value; initView replaces it before the adapter reads it.
     */
    var listType = arrayListOf("全部", "待支付", "待发货", "待收货","售后中","已完成")

    var argOrderType="2"

    companion object {
        private const val KEY_ORDER_TYPE = "ORDER_TYPE"
        @JvmStatic
        fun start(context: Context, orderType: String) {
            val intent = Intent(context, ExchangeOrderActivity::class.java)
            intent.putExtra(KEY_ORDER_TYPE, orderType)
            context.startActivity(intent)
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        this.argOrderType = getString(KEY_ORDER_TYPE)?:"2"
        // Order type "2" has no pending-payment tab
        listType = if (TextUtils.equals("2", argOrderType)) {
            arrayListOf("全部", "待发货", "待收货","售后中","已完成")
        } else {

            arrayListOf("全部", "待支付", "待发货", "待收货","售后中","已完成")
        }
        // Titles and page count come from the same list, so every tab index has a page.
        binding.viewPager.adapter = ViewPagerAdapter(this, listType, argOrderType)
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            tab.text = listType[i]
        }.attach()
    }

    override fun initData() {
    }


    class ViewPagerAdapter(fragment: FragmentActivity, private val listType: ArrayList<String>,
                           private val argOrderType: String
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return listType.size
        }

        override fun createFragment(position: Int): Fragment {
            // Only the index reaches the fragment, so for type "2" position 1 is 待发货, while for
            // other types it is 待支付.
            return ExchangeOrderAllFragment.newInstance(position,argOrderType)
        }

    }

}
