/*
 * Shows a bottom-anchored, full-width dialog that lists after-sale reasons and allows one to be
 * chosen. The Builder's init inflates the layout and wires up the list adapter and the confirm
 * button. setReasons later fills both the Builder's reasons list and the adapter. Tapping a row
 * stores its position in the adapter. Confirm then hands the reason at that position to the
 * OnListener and dismisses the dialog, or shows a toast when nothing is chosen.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.RadioButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.click

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AftersaleReason
import mm.fanshanjia.cloud.databinding.DialogRefundReasonBinding

class RefundReasonDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var binding: DialogRefundReasonBinding? = null

        private var listener: OnListener? = null
        private val adapter = ReasonAdapter()
        private var reasons: List<AftersaleReason> = emptyList()

        init {
            binding = DialogRefundReasonBinding.inflate(LayoutInflater.from(getContext()))
            setContentView(binding?.root)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)

            // 设置适配器
            binding?.rvReasons?.layoutManager = LinearLayoutManager(context)
            binding?.rvReasons?.adapter = adapter
            // The reasons list is still empty at this point, so the list shows nothing until
            // setReasons is called.
            adapter.setList(reasons)

            adapter.setOnItemClickListener { _, _, position ->
                adapter.selectedPosition = position
                // A full refresh is needed so the previously checked row is bound again and
                // becomes unchecked.
                adapter.notifyDataSetChanged()
            }

            binding?.btnConfirm?.click {
                val pos = adapter.selectedPosition
                if (pos != -1) {
                    // This indexes reasons, which setReasons keeps equal to the adapter's list, so
                    // the position matches the tapped row.
                    listener?.onSelected(getDialog(), reasons[pos])
                    dismiss()
                } else {
                    (context as? AppActivity)?.toast("请选择退订原因")
                }
            }


        }

        fun setListener(listener: OnListener): Builder {
            this.listener = listener
            return this
        }

        fun setReasons(reasons: List<AftersaleReason>): Builder {
            this.reasons = reasons
            adapter.setList(reasons)
            return this
        }
    }

    interface OnListener {
        fun onSelected(dialog: BaseDialog?, reason: AftersaleReason)
    }

    private class ReasonAdapter : BaseQuickAdapter<AftersaleReason, BaseViewHolder>(R.layout.item_refund_reason) {
        /**
         * A value of -1 means no row is chosen, and confirm checks for it.
         */
        var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: AftersaleReason) {
            holder.setText(R.id.tvReason, item.aftersale_reason)
            val rb = holder.getView<RadioButton>(R.id.rbSelect)
            // This is set on every bind because recycled views would otherwise keep a stale
            // checked state.
            rb.isChecked = holder.adapterPosition == selectedPosition
        }
    }
}
