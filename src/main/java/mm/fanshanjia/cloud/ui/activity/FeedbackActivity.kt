/*
 * Collects a text message and up to three images, uploading each picked image at once and then
 * submitting the text with the collected image URLs. The grid adapter holds URLs plus an empty
 * string that stands for the add slot, while imageUrls holds only uploaded URLs and is shared by
 * the upload, delete and submit paths. Each network call runs in a lifecycleScope coroutine, shows
 * a dialog while pending, and reports failures by toast and log.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImageRound
import java.io.File
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityFeedbackBinding
import mm.fanshanjia.cloud.http.GN
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackActivity : AppActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    private val imageAdapter = ImageAdapter()
    /**
     * Uploaded URLs in upload order. Adapter data is always rebuilt from a copy of this list, and
     * submit joins it with commas.
     */
    private val imageUrls = mutableListOf<String>()

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.rvImages.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
        }
        // Any tap opens the picker, including taps on existing images. With two images the data is
        // two URLs plus the slot, three items, so it passes; three images without a slot are
        // blocked.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            val data = imageAdapter.data
            if (data.contains("") && data.size >= 4) {
                toast("最多上传3张图片")
                return@setOnItemClickListener
            }
            if (!data.contains("") && data.size >= 3) {
                toast("最多上传3张图片")
                return@setOnItemClickListener
            }
            // Each returned path gets its own upload request and dialog.
            ImageSelectActivity.start(this, 1, object : ImageSelectActivity.OnPhotoSelectListener {
                override fun onSelected(data: MutableList<String>) {
                    data.forEach {
                        val file = File(it)
                        uploadImage(file)
                    }
                }
            })
        }

        binding.btnSubmit.click {
            val feedback = binding.etFeedback.text.toString().trim()
            if (feedback.isBlank()) {
                toast("请输入反馈内容")
                return@click
            }
            submitFeedback(feedback)
        }

        // An empty item is the "add image" slot
        imageAdapter.setNewInstance(mutableListOf(""))
    }

    override fun initData() {
    }

    private fun uploadImage(file: File) {
        lifecycleScope.launch {
            // The part is sent under the form field "file" with the file's own name.
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            runCatching {
                showDialog()
                GN.loginService.uploadImage(body)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    // A success with no fall_url leaves the grid unchanged. After a second upload
                    // the rebuilt list is two URLs plus the slot; after a third the slot is left
                    // out.
                    it.responseData?.fall_url?.let {
                        imageUrls.add(it)
                        val mutableList = imageUrls.toMutableList()
                        if (mutableList.size < 3) {
                            mutableList.add("")
                        }
                        imageAdapter.setNewInstance(mutableList)
                    }
                } else {
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    private fun submitFeedback(content: String) {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                // With no images the joined string is empty.
                GN.loginService.feedback(content, imageUrls.joinToString(","))
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    toast("提交成功")
                    finish()
                } else {
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    private inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<ImageView>(R.id.iv_image)
            val delete = holder.getView<ImageView>(R.id.iv_delete)
            if (item.isEmpty()) {
                imageView.setImageResource(R.drawable.ic_add_image)
                delete.visibility = View.GONE
            } else {
                imageView.loadNetImageRound(item, 16)
                delete.visibility = View.VISIBLE
                delete.click {
                    // Guards against a holder no longer bound to a position, where adapterPosition
                    // is negative.
                    val position = holder.adapterPosition
                    if (position >= 0) {
                        // The URL is removed by position from a copy of the adapter data and then
                        // from imageUrls. Deleting one of three images leaves two plus a re-added
                        // slot.
                        val list = data.toMutableList()
                        imageUrls.remove(list.removeAt(position))
                        if (list.size < 3 && !list.contains("")) {
                            list.add("")
                        }
                        setNewInstance(list)
                    }
                }
            }
        }
    }
}
