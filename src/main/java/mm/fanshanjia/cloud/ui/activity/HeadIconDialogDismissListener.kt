/*
 * Click listener that closes the dialog it is attached to, and does nothing if the dialog is null.
 */
package mm.fanshanjia.cloud.ui.activity

import android.view.View

import com.hjq.base.BaseDialog

/**
 * 头像来源对话框-点击关闭
 */
class HeadIconDialogDismissListener : BaseDialog.OnClickListener<View> {
    override fun onClick(dialog: BaseDialog?, view: View) {
        //  关闭弹框
        dialog?.dismiss()
    }
}
