/*
 * Builds a dialog that shows the copy_dialog layout at the bottom of the screen with a bottom
 * slide animation, and adds no data or listeners.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity

import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction

import mm.fanshanjia.cloud.R

class CopyDialog {

    class Builder(context: Context): BaseDialog.Builder<Builder>(context){
        init {
            setContentView(R.layout.copy_dialog)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
        }
    }


}
