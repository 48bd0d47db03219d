/*
 * A bottom sheet that walks the user through province, city and district, read from a JSON asset.
 * picked holds the chosen index at each level and is the only selection state. PageAdapter shows
 * one list page per reachable level and TabAdapter shows one label per level; both take their size
 * from pageCount. Picking at a level drops any deeper picks, and the third pick reports the three
 * names to the listener and dismisses. setProvince, setCity and setArea must be called in that
 * order, because each level's options depend on the level above.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.databinding.AddressDialogBinding
import org.json.JSONArray

/**
 *    desc   : 省市区选择对话框：依次选择省、市、区（数据：assets/address.json）
 */
class AddressDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val binding = AddressDialogBinding.inflate(LayoutInflater.from(context))

        /** [{"name": 省, "city": [{"name": 市, "area": [区, …]}, …]}, …] */
        private val provinces: JSONArray = readAddress(context)

        /** 已选的省、市、区在各级列表中的位置 */
        private val picked = mutableListOf<Int>()

        private var listener: OnListener? = null
        private val pageAdapter = PageAdapter()
        private val tabAdapter = TabAdapter()

        init {
            setContentView(binding.root)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setAnimStyle(AnimAction.ANIM_BOTTOM)

            // The pager gets half the screen height, so the lists scroll within a fixed area.
            binding.vpAddressPager.layoutParams.height = context.resources.displayMetrics.heightPixels / 2
            // Swiping is off, so pages change only through picks and tab taps, and the current
            // page never goes past the levels reachable so far.
            binding.vpAddressPager.isUserInputEnabled = false
            binding.vpAddressPager.adapter = pageAdapter
            binding.rvAddressTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvAddressTab.adapter = tabAdapter
            binding.ivAddressClose.setOnClickListener { dismiss() }
        }

        fun setTitle(title: String): Builder {
            binding.tvAddressTitle.text = title
            return this
        }

        fun setListener(listener: OnListener): Builder {
            this.listener = listener
            return this
        }

        /** 起始选择（AddressView 传入当前的省、市、区，依次调用；找不到的名称不选） */
        fun setProvince(name: String): Builder = preselect(0, name)

        fun setCity(name: String): Builder = preselect(1, name)

        fun setArea(name: String): Builder = preselect(2, name)

        private fun preselect(level: Int, name: String): Builder {
            // A level only takes a preset when every level above it is already picked. Otherwise,
            // or when the name is not found, nothing changes. Example: setCity before setProvince
            // sees picked.size 0 rather than 1, so it is ignored.
            val index = if (picked.size == level) options(level).indexOf(name) else -1
            if (index >= 0) {
                picked.add(index)
                pageAdapter.notifyDataSetChanged()
                tabAdapter.notifyDataSetChanged()
                // After a preset province the pager shows the city page (1). After all three it
                // stays on the district page (2), since only three pages exist. A full preset does
                // not call the listener.
                binding.vpAddressPager.setCurrentItem(minOf(picked.size, 2), false)
            }
            return this
        }

        /** 第 level 级（0 省，1 市，2 区）的可选名称，取决于上一级已选项 */
        private fun options(level: Int): List<String> {
            // Levels 1 and 2 read picked[0] and picked[1], so they may only be asked for once
            // those indexes exist.
            return when (level) {
                0 -> List(provinces.length()) { provinces.getJSONObject(it).getString("name") }
                1 -> {
                    val cities = provinces.getJSONObject(picked[0]).getJSONArray("city")
                    List(cities.length()) { cities.getJSONObject(it).getString("name") }
                }
                else -> {
                    val areas = provinces.getJSONObject(picked[0]).getJSONArray("city")
                        .getJSONObject(picked[1]).getJSONArray("area")
                    // Districts are plain strings, while provinces and cities are objects that
                    // carry a name.
                    List(areas.length()) { areas.getString(it) }
                }
            }
        }

        /**
         * One page per picked level plus the next level to choose, capped at three. Example: no
         * pick gives 1 page, a province gives 2, and a province and a city give 3.
         */
        private fun pageCount() = minOf(picked.size + 1, 3)

        private fun onPicked(level: Int, position: Int) {
            // Picking again at a shallower level discards the deeper picks. Example: with picked
            // [3, 5, 2], a new city at level 1 trims the list to [3], then adds the new index.
            while (picked.size > level) {
                picked.removeAt(picked.size - 1)
            }
            picked.add(position)
            // The third pick completes the choice; the names are looked up from the indexes just
            // before they are reported.
            if (picked.size == 3) {
                val province = options(0)[picked[0]]
                val city = options(1)[picked[1]]
                val area = options(2)[picked[2]]
                // The listener runs before the dismiss, and gets the builder's dialog.
                listener?.onSelected(dialog, province, city, area)
                dismiss()
                return
            }
            pageAdapter.notifyDataSetChanged()
            // Moves the pager to the page for the next level; that page's index equals the number
            // of picks.
            binding.vpAddressPager.setCurrentItem(picked.size, true)
            tabAdapter.notifyDataSetChanged()
        }

        private fun createItemView(parent: ViewGroup): TextView {
            return TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val padding = SizeUtils.dp2px(12f)
                setPadding(padding, padding, padding, padding)
                textSize = 15f
            }
        }

        private fun textColor(selected: Boolean): Int {
            return ContextCompat.getColor(
                context, if (selected) R.color.main else R.color.app_text_color_black
            )
        }

        /** 顶部标签：已选的名称，当前一级显示“请选择”，点击回到该级 */
        private inner class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount() = pageCount()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return object : RecyclerView.ViewHolder(createItemView(parent)) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView as TextView
                view.text = if (position < picked.size) options(position)[picked[position]] else "请选择"
                // The tab for the page currently on screen gets the main colour; the others use
                // the normal text colour.
                view.setTextColor(textColor(position == binding.vpAddressPager.currentItem))
                view.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so a reused holder jumps to
                    // the level it now shows.
                    binding.vpAddressPager.setCurrentItem(holder.bindingAdapterPosition, true)
                    // Rebinds every tab so the colours follow the new page.
                    notifyDataSetChanged()
                }
            }
        }

        /** 每页一级的列表 */
        private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount() = pageCount()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val list = RecyclerView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    layoutManager = LinearLayoutManager(parent.context)
                }
                return object : RecyclerView.ViewHolder(list) {}
            }

            /**
             * Each bind builds a new list adapter from that level's current options, so a changed
             * pick above shows the new names after notifyDataSetChanged.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as RecyclerView).adapter = ListAdapter(position, options(position))
            }
        }

        private inner class ListAdapter(private val level: Int, private val names: List<String>) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount() = names.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return object : RecyclerView.ViewHolder(createItemView(parent).apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView as TextView
                view.text = names[position]
                // Colours the row already picked at this level, so going back to a page shows the
                // earlier choice.
                view.setTextColor(textColor(level < picked.size && picked[level] == position))
                view.setOnClickListener { onPicked(level, holder.bindingAdapterPosition) }
            }
        }
    }

    interface OnListener {
        fun onSelected(dialog: BaseDialog?, province: String, city: String, area: String)
    }

    companion object {

        private fun readAddress(context: Context): JSONArray {
            // The whole file is read as text and the stream is closed by use before parsing.
            val text = context.assets.open("address.json").bufferedReader().use { it.readText() }
            return JSONArray(text)
        }
    }
}
