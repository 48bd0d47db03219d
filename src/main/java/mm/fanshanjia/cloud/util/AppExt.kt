/*
 * Adds Context extensions that show a one-button dialog by hiding the cancel view; the warn dialog
 * runs the optional onConfirm when confirmed, and the common dialog shows a title and content with
 * no listener.
 */
package mm.fanshanjia.cloud.util

import android.content.Context
import android.view.View
import com.hjq.base.BaseDialog
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.ui.dialog.MessageCommonDialog
import mm.fanshanjia.cloud.ui.dialog.MessageWarnDialog

fun Context.showWarnDialogExt(
    title: String,
    onConfirm: (() -> Unit)? = null,
) {
    MessageWarnDialog.Builder(this)
        .setTitle(title)
        .setVisibility(R.id.tv_ui_cancel, View.GONE)
        .setListener(object : MessageWarnDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) {
                // With no callback given, confirming runs nothing extra here.
                onConfirm?.invoke()
            }
        })
        .show()
}

fun Context.showCommonMsgDialogExt(
    title: String,
    content: CharSequence
) {
    MessageCommonDialog.Builder(this)
        .setTitle(title)
        .setContent(content)
        .setVisibility(R.id.tv_ui_cancel, View.GONE)
        .show()
}
