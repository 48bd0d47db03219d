/*
 * A scaled-in dialog can't be closed by back or by an outside tap. It shows a Lottie animation
 * loaded from the home_image URL in the cached base info. Tapping the animation closes the dialog
 * and opens VipCenterActivity. The close icon only dismisses. When home_image is empty, nothing is
 * loaded and the animation view gets no tap handler.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.ClickUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.click
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.DialogDramaAdBinding
import mm.fanshanjia.cloud.ui.activity.VipCenterActivity

class DramaAdDialog {

    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context) {

        private val binding: DialogDramaAdBinding?

        init {
            binding =
                DialogDramaAdBinding.inflate(LayoutInflater.from(getContext()))

            setContentView(binding?.root)

            setAnimStyle(AnimAction.ANIM_SCALE)
            // With cancel and outside-touch turned off, the close icon and the animation are the
            // only ways out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            binding?.ivClose?.let {
                // The close icon's touch area is widened by 60 so the small icon is easier to hit.
                ClickUtils.expandClickArea(it,60)
                it.click {
                    dismiss()
                }
            }
            // A failure while loading or playing the animation is printed and swallowed, so the
            // dialog is still built.
            try {
                binding?.lottieView?.let {
                    if (!TextUtils.isEmpty(CacheDataManager.baseInfoResponse?.home_image)) {

                        it.setAnimationFromUrl(
                            CacheDataManager.baseInfoResponse?.home_image
                        )
                        it.playAnimation()


                        it.click {
                            dismiss()
                            // The dialog is dismissed first, then the VIP screen is started from
                            // this builder's context.
                            startActivity(VipCenterActivity::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
