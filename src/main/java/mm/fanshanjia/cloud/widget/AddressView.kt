/*
 * Shows a chosen province, city and area in a single tappable row. A tap opens an AddressDialog
 * preset with the current selection, and the dialog's callback stores the new choice through
 * setAddress, which also redraws the label. The getters return the stored strings.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import mm.fanshanjia.cloud.databinding.ViewAddressBinding
import mm.fanshanjia.cloud.ui.dialog.AddressDialog

class AddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewAddressBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * All three start as "", so the getters return empty strings and the dialog opens with no
     * preset until something is chosen.
     */
    private var province=""; private var city=""; private var area=""

    init {
        binding.root.click {
            showAddressDialog()
        }
    }

    private fun showAddressDialog() {
        AddressDialog.Builder(context).setTitle("选择地区").setProvince(province)
            .setCity(city)
            .setArea(area)
            .setListener(object : AddressDialog.OnListener {
                override fun onSelected(
                    dialog: BaseDialog?, province: String, city: String, area: String
                ) {

                    setAddress(province, city, area)
                }

            }).show()
    }

    fun setAddress(province: String, city: String, area: String) {
        this.province = province
        this.city = city
        this.area = area
        // Only province decides whether the placeholder shows. setAddress("", "B", "C") still
        // shows "请选择省/市/区", while ("A", "B", "C") shows "A B C".
        binding.tvArea.text = if (province.isEmpty()) "请选择省/市/区" else "$province $city $area"
    }

    fun getProvince(): String {
        return province
    }

    fun getCity(): String {
        return city
    }

    fun getArea(): String {
        return area
    }


}
