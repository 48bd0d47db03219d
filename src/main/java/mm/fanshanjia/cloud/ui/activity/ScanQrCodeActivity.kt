/*
 * Shows a camera preview that scans for a QR code and hands the first non-empty text back to the
 * caller under RESULT_KEY with RESULT_OK. Scanning starts in onStart and the camera stops in
 * onStop, so it restarts whenever the screen becomes visible again. The delegate set in initView
 * handles results, ambient brightness and camera failures.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.util.ToastUtils
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityScanQrCodeBinding

class ScanQrCodeActivity : AppActivity() {
    private val binding by lazy{
        ActivityScanQrCodeBinding.inflate(layoutInflater)
    }

    companion object{
       /**
        * Callers read the scanned text from the result intent under this key.
        */
       const val RESULT_KEY = "qrcode_result_key"
    }
    /**
     * While true, the light icon stays visible when the scene gets bright again.
     */
    private var isOpeningSplashLight = false
    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Opens the camera, starts spotting and draws the scan frame.
        binding.mZBarView.startSpotAndShowRect()
    }
    override fun onStop() {
        // The camera is stopped before super.onStop runs.
        binding.mZBarView.stopCamera()
        super.onStop()
    }
    override fun onDestroy() {
        binding.mZBarView.onDestroy()
        super.onDestroy()
    }
    override fun initView() {
        binding.mZBarView.setDelegate(object : QRCodeView.Delegate{
            override fun onScanQRCodeSuccess(result: String?) {
                // Null or empty results are ignored, and the screen stays open.
                if (TextUtils.isEmpty(result)){
                    return
                }
                val intent = Intent()
                intent.putExtra(RESULT_KEY,result)
                setResult(RESULT_OK,intent)
                finish()
            }

            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
                // Dark scenes show the light icon, and bright ones hide it only when
                // isOpeningSplashLight is false.
                if (isDark) {
                    binding.mIvSplashLight.visibility = View.VISIBLE

                } else {
                    if (!isOpeningSplashLight) {
                        binding.mIvSplashLight.visibility = View.GONE
                    }
                }
            }

            // Closes without calling setResult, so the caller gets RESULT_CANCELED.
            override fun onScanQRCodeOpenCameraError() {
                ToastUtils.showShort("摄像头开启失败！")
                finish()
            }
        })
    }
    override fun initData() {
        }
}
