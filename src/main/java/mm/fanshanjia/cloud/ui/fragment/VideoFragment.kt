/*
 * Shows a short-video feed inside this fragment and offers a button that fetches an invite code
 * and opens a promotion dialog. The feed widget is built through DPHolder, and its fragment is
 * placed into the fl_video_container view. Building is triggered from onResume, but only once the
 * SDK reports a successful start, and the isInited flag lets init run it at most once per fragment
 * instance. The button starts a coroutine tied to the fragment's lifecycle. It shows a loading
 * dialog, requests the invite code from the login service, then hides the dialog and either opens
 * the promotion dialog or shows an error toast.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.bean.InviteCodeResponse
import mm.fanshanjia.cloud.databinding.FragmentVideoBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.dialog.VideoPromotionDialog
import mm.fanshanjia.cloud.util.csj.DPHolder

class VideoFragment : AppFragment<HomeActivity, FragmentVideoBinding>() {

    companion object {

        fun newInstance() = VideoFragment()
    }

    /**
     * Holds the widget whose fragment fills the container; it stays null until initDrawWidget
     * runs, and stays null if DPHolder returns null.
     */
    private var dpWidget: IDPWidget? = null
    /**
     * Becomes true after the first initDrawWidget call and never resets, so later resumes skip
     * building.
     */
    private var isInited = false


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()

        // If the SDK has not started yet, nothing is built now; a later resume tries again.
        if (DPSdk.isStartSuccess()) {
            init()
        }
    }

    fun init(){
        if (isInited){
            return
        }
        initDrawWidget()
        isInited = true
    }

    override fun initView() {}

    override fun initData() {}

    private fun initDrawWidget() {
        dpWidget = DPHolder.buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .hideClose(true) {

                }
                .drawChannelType(1)
                .hideChannelName(true)
                .hideFollow(true)
        )

        // Copies the host's visibility hint onto the widget's fragment before it is attached, so
        // both report the same visibility.
        dpWidget?.fragment?.userVisibleHint = userVisibleHint

        val widget = dpWidget ?: return
        // childFragmentManager throws if this fragment is not attached to a host, so the
        // transaction is skipped in that case.
        if (!isAdded) return
        val fm = childFragmentManager
        val tr = fm.beginTransaction()
        tr.replace(R.id.fl_video_container, widget.fragment)
        // Runs synchronously and does not throw if state was already saved; replace removes any
        // fragment already in the container.
        tr.commitNowAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivVideoZhuan = view.findViewById<ImageView>(R.id.iv_video_zhuan)
        ivVideoZhuan.click{
            // 点击视频赚钱，show dialog
            fetchInviteCodeAndShowDialog()
        }
    }

    private fun fetchInviteCodeAndShowDialog(){
        // 请求数据
        lifecycleScope.launch {
            // showDialog sits inside runCatching, so an exception from it or from the request
            // lands in onFailure; both paths call hideDialog.
            runCatching {
                showDialog()
                GN.loginService.getInviteCode()
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess()) {
                    // A null responseData leaves data null, and then no dialog is shown.
                    val data = response.responseData as InviteCodeResponse?
                    if (data != null) {
                        val dialog = VideoPromotionDialog(requireContext(), data)
                        dialog.show()
                    }
                } else {
                    // Falls back to a fixed retry message when the server sends no message.
                    toast(response.responseMessage ?: "请稍后重试")
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                // Logged under the tag "okhttp" with the exception message.
                LogUtils.e("okhttp", e.message)
            }
        }
    }
}
