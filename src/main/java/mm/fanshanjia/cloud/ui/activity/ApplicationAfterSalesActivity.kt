/*
 * Lets the user file an after-sales request for one order: it reads the order id and type from the
 * launching intent, loads the after-sales reasons and collects up to three photos and a
 * description before submitting. Photos picked through ImageSelectActivity are uploaded one at a
 * time, and each returned URL goes into imageUrls, which backs the ImageAdapter grid along with an
 * empty-string placeholder cell. The reason dialog sets both the visible reason text and
 * reason_id, and submitAfterSales sends that id, the description and the comma-joined URLs. Each
 * network call shows the loading dialog and hides it on both success and failure.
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
import mm.fanshanjia.cloud.databinding.ActivityApplicationAfterSalesVipBinding
import mm.fanshanjia.cloud.http.GN
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.RefundReasonDialog

class ApplicationAfterSalesActivity : AppActivity() {
    /**
     * Set in initData; the default 0 means the extra was missing, and the screen then closes.
     */
    private var orderId: Int = 0
    // 定义变量
    private val binding: ActivityApplicationAfterSalesVipBinding by lazy {
        ActivityApplicationAfterSalesVipBinding.inflate(layoutInflater)
    }

    /**
     * Local file paths from the gallery picker. updateImageList renders this list, which is kept
     * apart from the uploaded URLs in imageUrls.
     */
    private val imageList = mutableListOf<String>()
    private val maxImageCount = 3 // 最多上传3张图片
    /**
     * Passed unchanged as the last argument of aftersaleOrder.
     */
    private var type = "0"
    private val reasons = mutableListOf<AftersaleReason>()
    /**
     * Rebuilt from imageUrls on every submit.
     */
    var aftersale_images = ""
    /**
     * Uploaded URLs in the order their uploads finish. When uploadImage built the grid, index i
     * here matches adapter position i, so the adapter's delete removes the same index.
     */
    private val imageUrls = mutableListOf<String>()

    private lateinit var imageAdapter: ImageAdapter
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>

    // 存储选择的原因ID
    var reason_id = -1 // 默认无效ID

    override fun setBingView() {
        // 绑定布局
        setContentView(binding.root)
    }

    override fun initView() {
        // 注册图库结果监听器
        galleryLauncher =
                registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Only the single URI in result.data is read. Once maxImageCount paths are
                        // held, a new pick is dropped with a toast.
                        result.data?.data?.let { uri ->
                            // 检查图片数量是否超限
                            if (imageList.size >= maxImageCount) {
                                ToastUtils.showLong("最多只能上传${maxImageCount}张图片")
                                return@registerForActivityResult
                            }
                            // 将Uri转换为文件路径
                            val path = UriUtils.uri2File(uri).absolutePath
                            imageList.add(path)
                            updateImageList()
                        }
                    }
                }

        // 初始化 RecyclerView
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        imageAdapter = ImageAdapter()
        binding.rvImages.adapter = imageAdapter
        // These ids must be registered, or the child click listener below never fires for them.
        imageAdapter.addChildClickViewIds(R.id.iv_image, R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_image -> {
                    // 判断是否够了3张图必须删除才可
                    val data = imageAdapter.data
                    // The placeholder "" does not count toward the limit. For example, [u1, u2,
                    // ""] has size 3 with a placeholder and is allowed, while [u1, u2, u3] has
                    // size 3 with no placeholder and is blocked.
                    if ((data.contains("") && data.size >= 4) || (!data.contains("") && data.size >= 3)) {
                        toast("最多上传3张图片")
                        return@setOnItemChildClickListener
                    }

                    // 点击图片，打开相册
                    ImageSelectActivity.start(this@ApplicationAfterSalesActivity, 1, object : ImageSelectActivity.OnPhotoSelectListener {
                        // Each selected path starts its own upload coroutine. Several uploads can
                        // run at once, so URLs are appended in the order they complete.
                        override fun onSelected(data: List<String>) {
                            // 处理选中的图片
                            for (i in data) {
                                uploadImage(File(i))
                            }
                        }
                    })

                }
                R.id.iv_delete -> {
                    // 点击删除按钮
                    imageList.removeAt(position)
                    updateImageList()
                }
            }
        }

        // 提交按钮点击事件
        binding.btnSubmit.click {
            submitAfterSales()
        }
        // Routes taps on the reason field to onClick below.
        setOnClickListener(binding.tvReason)
    }

    fun uploadImage(file: File) {
        var requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        var body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        lifecycleScope.launch {
            runCatching {
                // Both result branches call hideDialog, so the dialog closes whether the request
                // throws or returns.
                showDialog()
                GN.loginService.uploadImage(body)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    it.responseData?.let { data ->
                        // 上传成功，处理返回的图片URL
                        data.fall_url?.let { url ->
                            imageUrls.add(url)
                            // 添加URL到列表中显示
                            var list = imageUrls.toMutableList()
                            if (list.size < 3) {
                                list.add("")
                            }
                            imageAdapter.setNewInstance(list)
                        }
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
    override fun initData() {
        orderId = intent.getIntExtra("order_id", 0)
        // This value is later sent as-is in the submit request.
        type = intent.getStringExtra("type").toString()
        // Returning here skips the reason request for an unusable order.
        if (orderId <= 0) {
            toast("订单ID无效")
            finish()
            return
        }
        // With no images yet, this shows the single add placeholder [""].
        updateImageList()
        loadAftersaleReasons()
    }

    // 更新图片列表（不足3张时添加占位）
    private fun updateImageList() {
        // Working on a copy keeps the placeholder out of imageList itself.
        val displayList = imageList.toMutableList()
        if (displayList.size < maxImageCount) {
            displayList.add("") // 添加占位项
        }
        imageAdapter.setList(displayList)
    }

    // 选择图片（带权限检查）
    @Permissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    private fun chooseImage() {
        openGallery()
    }

    // 打开图库
    private fun openGallery() {
        // ACTION_PICK on external images. The chosen URI comes back through the galleryLauncher
        // callback registered in initView.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
        }
        galleryLauncher.launch(intent)
    }


    // 权限被拒绝的处理
    private fun onPermissionDenied() {
        ToastUtils.showLong("请授予相册权限")
    }

    /**
     * Checks run in order and stop at the first failure: a reason, at least 10 description
     * characters, then at least one uploaded URL. Local paths in imageList do not count toward
     * that last check.
     */
    private fun submitAfterSales() {
        val reason = binding.tvReason.text.toString()
        val description = binding.etDescription.text.toString()
        if (reason.isEmpty()) {
            ToastUtils.showLong("请选择售后原因")
            return
        }
        if (description.length < 10) {
            ToastUtils.showLong("请填写至少10个字的补充描述")
            return
        }
        if (imageUrls.size < 1) {
            ToastUtils.showLong("请添加图片")
            return
        }
        // For example, URLs [a, b] become "a,b".
        aftersale_images = imageUrls.joinToString(",")
        lifecycleScope.launch {
            runCatching {
                showDialog()
                // reason_id stays -1 unless a reason was picked in the dialog.
                GN.loginService.aftersaleOrder(orderId.toString(), reason_id.toString(), description, aftersale_images, type)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    ToastUtils.showLong("提交成功")
                    // 提交成功后返回
                    setResult(Activity.RESULT_OK)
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
    private fun loadAftersaleReasons() {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getAftersaleReasons()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    val data = it.responseData
                    // Clearing first stops a repeated load from duplicating entries. A null
                    // payload leaves the list empty, so the reason dialog then has nothing to
                    // offer.
                    reasons.clear()
                    data?.let { reasons.addAll(it) }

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

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvReason -> {
                // 处理原因选择的逻辑
                RefundReasonDialog.Builder(this)
                    .setReasons(reasons)
                    .setListener(object : RefundReasonDialog.OnListener {
                        // The text and the id are set together, so the label shown and the id that
                        // is submitted always match.
                        override fun onSelected(dialog: BaseDialog?, reason: AftersaleReason) {
                            binding.tvReason.text = reason.aftersale_reason
                            reason_id = reason.id
                        }
                    })
                    .show()
            }
        }
    }

    // 图片Adapter
    private inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val ivImage = holder.getView<ImageView>(R.id.iv_image)
            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)

            // An empty string marks the add-image cell, which has no delete button.
            if (item.isEmpty()) {
                ivImage.setImageResource(R.drawable.ic_add_image)
                ivDelete.visibility = View.GONE
            } else {
                // The image loads from the stored URL with a corner radius of 16.
                ivImage.loadNetImageRound(item, 16)
                ivDelete.visibility = View.VISIBLE
                ivDelete.click {
                    // 删除当前项
                    val pos = holder.adapterPosition
                    // A negative position means the holder is no longer bound to an item, so there
                    // is nothing to remove.
                    if (pos < 0) return@click
                    // The adapter data is copied before removing, and setNewInstance replaces the
                    // list; the photo also leaves the URLs that are submitted.
                    val datas = data.toMutableList()
                    datas.removeAt(pos)
                    imageUrls.removeAt(pos)
                    // 删除后确保占位项存在
                    if (datas.size < 3 && !datas.contains("")) {
                        datas.add("")
                    }
                    setNewInstance(datas)
                }
            }
        }

    }
}
