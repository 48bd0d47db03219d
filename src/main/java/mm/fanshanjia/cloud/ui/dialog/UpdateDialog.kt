/*
 * Shows a version name and an update log, and on the update button downloads the APK with OkHttp
 * into the app cache, then hands it to the installer. Each tap goes through download(), which
 * reinstalls a finished file, rejects a missing URL, or starts one background download. The OkHttp
 * callback runs off the main thread and posts every view change through mainHandler to
 * showProgress, onDownloaded or onFailed. The fields downloading and downloadedFile carry the
 * state between taps, and only main-thread code writes them.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.databinding.UpdateDialogBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 *    desc   : 升级对话框：显示新版本与更新日志，点击更新后下载安装包并安装
 */
class UpdateDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val binding = UpdateDialogBinding.inflate(LayoutInflater.from(context))
        /**
         * Moves results from OkHttp's worker thread back to the main thread, where the views may
         * be touched.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private var downloadUrl: String? = null
        /**
         * True from the start of a download until onDownloaded or onFailed runs; while it is true,
         * further taps are ignored.
         */
        private var downloading = false
        /**
         * Set once a download completes; after that the button reinstalls this file instead of
         * downloading again.
         */
        private var downloadedFile: File? = null

        init {
            setContentView(binding.root)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setWidth(SizeUtils.dp2px(300f))
            binding.appDownloadingMpb.visibility = View.GONE
            binding.appDownloadingProgressTv.visibility = View.GONE
            setOnClickListener(binding.btnUpdate)
        }

        fun setVersionName(name: CharSequence?): Builder {
            binding.appDownloadDialogVer.text = name
            return this
        }

        fun setUpdateLog(text: CharSequence?): Builder {
            binding.appDownloadDialogContent.text = text
            binding.appDownloadDialogContent.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }

        fun setDownloadUrl(url: String?): Builder {
            downloadUrl = url
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view === binding.btnUpdate) {
                download()
            }
        }

        private fun download() {
            val url = downloadUrl
            if (downloading) {
                return
            }
            downloadedFile?.let {
                AppUtils.installApp(it)
                return
            }
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort("下载地址无效")
                return
            }
            // The flag is set and the button disabled before the request is built, so the
            // invalid-URL branch below must go through onFailed to reset them.
            downloading = true
            binding.btnUpdate.isEnabled = false
            binding.btnUpdate.text = "正在下载"
            showProgress(0)
            val apkFile = File(context.cacheDir, "update.apk")
            // OkHttp rejects a malformed URL, or one without an http or https scheme, with
            // IllegalArgumentException.
            val request = try {
                Request.Builder().url(url).build()
            } catch (e: IllegalArgumentException) {
                onFailed()
                return
            }
            OkHttpClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post { onFailed() }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use {
                            if (!it.isSuccessful) {
                                throw IOException("HTTP ${it.code}")
                            }
                            val body = it.body ?: throw IOException("empty body")
                            // contentLength is -1 when the server sends no length; the loop then
                            // posts no progress, and the bar stays at 0 until the download ends.
                            val total = body.contentLength()
                            var written = 0L
                            var lastPercent = -1
                            body.byteStream().use { input ->
                                apkFile.outputStream().use { output ->
                                    val buffer = ByteArray(8192)
                                    while (true) {
                                        val count = input.read(buffer)
                                        if (count == -1) break
                                        output.write(buffer, 0, count)
                                        written += count
                                        if (total > 0) {
                                            // Computed in Long before the cast, so written * 100
                                            // cannot overflow on large files; for example,
                                            // 1,500,000 of 3,000,000 bytes gives 50.
                                            val percent = (written * 100 / total).toInt()
                                            // Posting only when the whole percent changes limits
                                            // the main thread to at most 101 updates, instead of
                                            // one per 8 KB read.
                                            if (percent != lastPercent) {
                                                lastPercent = percent
                                                mainHandler.post { showProgress(percent) }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only after the response and both streams are closed, so the
                        // installer gets a complete file.
                        mainHandler.post { onDownloaded(apkFile) }
                    } catch (e: IOException) {
                        // The partial file is removed from the cache, and downloadedFile stays
                        // unset, so the next tap downloads again.
                        apkFile.delete()
                        mainHandler.post { onFailed() }
                    }
                }
            })
        }

        private fun showProgress(percent: Int) {
            binding.appDownloadingMpb.visibility = View.VISIBLE
            binding.appDownloadingProgressTv.visibility = View.VISIBLE
            binding.appDownloadingMpb.setPercent(percent / 100f)
            binding.appDownloadingProgressTv.text = "$percent%"
        }

        private fun onDownloaded(apkFile: File) {
            downloading = false
            downloadedFile = apkFile
            // Sets 100% even when no length was known and no progress was shown during the
            // download.
            showProgress(100)
            binding.btnUpdate.isEnabled = true
            binding.btnUpdate.text = "立即安装"
            AppUtils.installApp(apkFile)
        }

        private fun onFailed() {
            // Resets the state so the next tap starts a fresh download; the progress views are
            // hidden again, as in init.
            downloading = false
            binding.btnUpdate.isEnabled = true
            binding.btnUpdate.text = "重新下载"
            binding.appDownloadingMpb.visibility = View.GONE
            binding.appDownloadingProgressTv.visibility = View.GONE
            ToastUtils.showShort("下载失败，请稍后重试")
        }
    }
}
