package mm.fanshanjia.cloud.util.csj

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.databinding.DialogUnlockBinding

/**
 * Offers to unlock the next episodes. The unlock button closes the dialog and runs first; the
 * close icon runs second.
 */
class UnlockDialog(activity: Activity) : AppCompatDialog(activity, R.style.TransparentDialog) {

    private val binding: DialogUnlockBinding = DialogUnlockBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    fun setListener(first: () -> Unit, second: () -> Unit) {
        binding.btnUnlockByAd.setOnClickListener {
            dismiss()
            first()
        }
        binding.ivUnlockClose.setOnClickListener {
            second()
        }
    }
}
