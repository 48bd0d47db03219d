/*
 * Collects a cancellation request for one order: the order id and type from the Intent, a reason
 * picked from a server-loaded list, a description, and up to three uploaded images. Images chosen
 * through ImageSelectActivity are uploaded one at a time. Each returned URL is appended to
 * imageUrls, and the grid shows those URLs plus a trailing "" placeholder that renders as an add
 * tile. A separate gallery launcher path stores local file paths in imageList and redraws the grid
 * through updateImageList. Submission checks the inputs, then sends orderId, reason_id, the
 * description and the comma-joined URLs.
 */
package mm.fanshanjia.cloud.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImageRound
import java.io.File
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.Permissions
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AftersaleReason
import mm.fanshanjia.cloud.databinding.ActivityUnsubscribeVipBinding
import mm.fanshanjia.cloud.http.GN
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.RefundReasonDialog

/**
 * 退订申请页
 */
class UnsubscribeActivity : AppActivity() {
    /**
     * Inflated lazily on first access; setBingView makes its root the content view.
     */
    private val binding by lazy { ActivityUnsubscribeVipBinding.inflate(layoutInflater) }
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Local file paths from the gallery result; updateImageList builds the grid from this list.
     */
    private val imageList = mutableListOf<String>()
    /**
     * Used by the gallery callback and updateImageList; the adapter-side paths compare against a
     * literal 3 instead.
     */
    private val maxImageCount = 3
    /**
     * Set from the "type" extra in initData; toString on a missing extra yields the text "null".
     */
    private var type: String = "0"
    /**
     * A missing extra leaves 0, which initData treats as invalid and closes the screen.
     */
    private var orderId: Int = 0
    /**
     * Stays empty until loadAftersaleReasons succeeds, so a dialog opened earlier gets an empty
     * list.
     */
    private val reasons = mutableListOf<AftersaleReason>()
    var aftersale_images: String = ""
    /**
     * Stays -1 until a reason is picked in the dialog; submitAfterSales checks the reason text,
     * not this id.
     */
    var reason_id: Int = -1
    /**
     * Server URLs in upload order; the adapter's delete handler removes from here by display
     * position.
     */
    private val imageUrls: MutableList<String> = mutableListOf()

    override fun setBingView() {
        setContentView(binding.root)
    }


    override fun initView() {
        // Registered inside initView because the Activity Result API requires registration before
        // the activity is started.
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    if (imageList.size >= maxImageCount) {
                        ToastUtils.showLong("最多只能上传${maxImageCount}张图片")
                    } else {
                        // Converts the picked content URI to a File so its absolute path can be
                        // stored.
                        val file = UriUtils.uri2File(uri)
                        val imagePath = file.absolutePath
                        imageList.add(imagePath)
                        updateImageList()
                    }
                }
            }
        }

        // 初始化图片列表
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        // Must exist before initData runs, because updateImageList writes into it.
        imageAdapter = ImageAdapter()
        binding.rvImages.adapter = imageAdapter

        // 图片项点击：添加或删除
        imageAdapter.addChildClickViewIds(R.id.iv_image, R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_image -> {
                    val data = imageAdapter.data

                    // 如果包含 "" 项，说明实际图片数量 = size - 1
                    // 如果不包含 "" 项，说明实际图片数量 = size
                    val imageCount = if (data.contains("")) data.size - 1 else data.size

                    // For example, data [u1, u2, u3] has no placeholder, so the count is 3 and
                    // picking is blocked; [u1, ""] gives 1.
                    if (imageCount >= 3) {
                        toast("最多上传3张图片")
                    } else {
                        // Each selected path is uploaded separately, so several selections trigger
                        // several requests, each with its own loading dialog.
                        ImageSelectActivity.start(this,1, object : ImageSelectActivity.OnPhotoSelectListener{
                            override fun onSelected(data: MutableList<String>) {
                                data.forEach {
                                    uploadImage(File(it))
                                }
                            }
                        })
                    }
                }

                R.id.iv_delete -> {
                    // Removes by grid position from imageList, the gallery-path list.
                    imageList.removeAt(position)
                    updateImageList()
                }
            }
        }

        // 提交按钮点击事件
        binding.btnSubmit.click {
            submitAfterSales()
        }
        // Sends tvReason clicks to onClick, which opens the reason dialog.
        setOnClickListener(binding.tvReason)
    }

    /**
     * 上传图片接口
     * */
    fun uploadImage(file : File){
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
        lifecycleScope.launch {
            runCatching {
                // showDialog runs inside runCatching, and both the success and failure branches
                // hide it.
                showDialog()
                GN.loginService.uploadImage(imagePart)
            }.onSuccess { httpData ->
                hideDialog()
                if (httpData.isSuccess) {
                    val response = httpData.responseData
                    // A success response without fall_url changes nothing and shows no message.
                    response?.fall_url?.let {
                        imageUrls.add(it)
                        val currentList = imageUrls.toMutableList()
                        // For example, two URLs display as [u1, u2, ""], while three URLs display
                        // with no add tile.
                        if (currentList.size < 3) {
                            currentList.add("")
                        }
                        imageAdapter.setNewInstance(currentList)
                    }
                } else {
                    toast(httpData.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }


    override fun initData() {
        // 从Intent获取订单ID
        orderId = intent.getIntExtra("order_id", 0)
        // The type is read but the order id decides whether the screen stays open.
        type = intent.getStringExtra("type").toString()
        if (orderId <= 0) {
            toast("订单ID无效")
            finish()
            return
        }
        // imageList is still empty here, so the grid starts as a single add tile.
        updateImageList()
        loadAftersaleReasons()
    }

    private fun updateImageList() {
        // 最后一项添加"+"按钮
        val displayList = imageList.toMutableList()
        if (displayList.size < maxImageCount) {
            displayList.add("") // 添加空字符串表示"+"按钮
        }
        imageAdapter.setList(displayList)
    }

    @Permissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    private fun chooseImage() {
        openGallery()
    }

    private fun openGallery() {
        // Picks from external image storage; the result arrives in the launcher callback
        // registered in initView.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    private fun onPermissionDenied() {
        ToastUtils.showLong("请授予相册权限")
    }

    /**
     * Checks run in order (reason, then description, then images), and only the first failing
     * check shows a message.
     */
    private fun submitAfterSales() {
        val reason = binding.tvReason.text.toString()
        val description = binding.etDescription.text.toString()

        if (reason.isEmpty()) {
            ToastUtils.showLong("请选择退订原因")
            return
        }

        // A 9-character description is rejected; exactly 10 characters passes.
        if (description.length < 10) {
            ToastUtils.showLong("请填写至少10个字的补充描述")
            return
        }

        if(imageUrls.size < 1){
            ToastUtils.showLong("请添加图片")
            return
        }

        // For example, URLs a and b become "a,b".
        aftersale_images = imageUrls.joinToString (",")

        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.unsubscribe(orderId, reason_id, description, aftersale_images)
            }.onSuccess { httpData ->
                hideDialog()
                if (httpData.isSuccess) {
                    ToastUtils.showLong("提交成功")
                    // RESULT_OK lets the caller know the request was accepted before this screen
                    // closes.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    toast(httpData.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    // 图片适配器
    private inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val ivImage = holder.getView<ImageView>(R.id.iv_image)
            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
            // An empty item is the placeholder: it shows the add icon and hides the delete button.
            if (item.isEmpty()) {
                ivImage.setImageResource(R.drawable.ic_add_image)
                ivDelete.visibility = View.GONE
            } else {
                ivImage.loadNetImageRound(item, 16)
                ivDelete.visibility = View.VISIBLE
                // 设置删除按钮点击事件
                ivDelete.click {
                    // adapterPosition is negative when the holder is no longer bound, so those
                    // clicks are ignored.
                    val position = holder.adapterPosition
                    if (position >= 0) {
                        // 创建新的可变列表
                        val newList = data.toMutableList()
                        newList.removeAt(position)
                        // Display positions match imageUrls indexes because the URLs come first
                        // and the placeholder is always last.
                        imageUrls.removeAt(position)

                        // 如果列表小于3且不包含 ""，添加 ""
                        if (newList.size < 3 && !newList.contains("")) {
                            newList.add("")
                        }

                        // 替换适配器数据
                        setNewInstance(newList)
                    }
                }
            }
        }
    }

    /**
     * Assigned in initView; calling openGallery before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>

    private fun loadAftersaleReasons() {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getAftersaleReasons()
            }.onSuccess { httpData ->
                hideDialog()
                if (httpData.isSuccess) {
                    // Clearing first keeps a repeated load from duplicating entries.
                    reasons.clear()
                    httpData.responseData?.let { reasons.addAll(it) }
                } else {
                    toast(httpData.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvReason -> {
                // The chosen reason fills both the visible text, which submission checks, and
                // reason_id, which is sent to the server.
                RefundReasonDialog.Builder(this)
                    .setReasons(reasons)
                    .setListener(object : RefundReasonDialog.OnListener{
                        override fun onSelected(dialog: BaseDialog?, reason: AftersaleReason) {
                            binding.tvReason.text = reason.aftersale_reason
                            reason_id = reason.id
                        }
                    })
                    .show()

            }
        }
    }
}
