/*
 * Builds a popup window whose content is the copy_popup layout; all other options come from
 * BasePopupWindow.Builder.
 */
package mm.fanshanjia.cloud.ui.popup

import android.content.Context
import com.hjq.base.BasePopupWindow
import mm.fanshanjia.cloud.R

class CopyPopup {

    class Builder : BasePopupWindow.Builder<Builder> {

        constructor(context: Context) : super(context) {
            setContentView(R.layout.copy_popup)
        }

    }

}
