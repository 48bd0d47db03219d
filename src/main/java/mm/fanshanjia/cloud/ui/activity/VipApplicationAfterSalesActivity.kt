/*
 * Builds an after-sales request screen for one order. It reads an order id and type from the
 * launching intent, loads the selectable reasons, lets the user attach up to three images, and
 * submits everything with a text description. Images picked through ImageSelectActivity are
 * uploaded one at a time; each returned URL goes into imageUrls, and the grid is rebuilt with an
 * empty-string slot that renders as an add button. A separate gallery-launcher path stores local
 * file paths in imageList and redraws through updateImageList. Every network call shows a loading
 * dialog and hides it on both success and failure.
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
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.Permissions
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AftersaleReason
import mm.fanshanjia.cloud.databinding.ActivityApplicationAfterSalesBinding
import mm.fanshanjia.cloud.http.GN
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.RefundReasonDialog
import java.io.File

class VipApplicationAfterSalesActivity : AppActivity() {

    /**
     * Stays 0 unless the intent carries a positive "order_id"; initData finishes the activity
     * otherwise.
     */
    var orderId = 0
    private val binding by lazy { ActivityApplicationAfterSalesBinding.inflate(layoutInflater) }

    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var imageAdapter: ImageAdapter

    /**
     * Local file paths from the gallery launcher, kept apart from the uploaded URLs in imageUrls.
     */
    private val imageList = mutableListOf<String>()
    /**
     * Caps gallery picks and decides whether updateImageList appends the add slot.
     */
    private val maxImageCount = 3

    var type = "0"
    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created during setup rather than when the gallery opens.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the single returned uri is used, and the limit is checked on delivery, so a
                // fourth pick is rejected with a toast after it is made.
                result.data?.data?.let { uri ->
                    if (imageList.size >= maxImageCount) {
                        ToastUtils.showLong("最多只能上传${maxImageCount}张图片")
                    } else {
                        val uris = UriUtils.uri2File(uri).absolutePath
                        imageList.add(uris)
                        updateImageList()
                    }
                }
            }
        }

        // Three columns match the three-image cap, so a full set or two images plus the add slot
        // fills exactly one row.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        imageAdapter = ImageAdapter()
        binding.rvImages.adapter = imageAdapter

        imageAdapter.addChildClickViewIds(R.id.iv_image, R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    imageList.removeAt(position)
                    updateImageList()
                }

                R.id.iv_image -> {
                    // A full grid is caught in both shapes: with the add slot, ["a","b","c",""]
                    // has size 4; without it, ["a","b","c"] has size 3. The list ["a","b",""]
                    // passes.
                    val imgList = imageAdapter.data
                    if (imgList.contains("") && imgList.size >= 4 || !imgList.contains("") && imgList.size >= 3) {
                        toast("最多上传3张图片")
                        return@setOnItemChildClickListener
                    }
                    // Asks for one image; each returned path is uploaded separately.
                    ImageSelectActivity.start(this, 1, object : ImageSelectActivity.OnPhotoSelectListener {
                        override fun onSelected(data: List<String>) {
                            data.forEach {
                                uploadImage(File(it))
                            }
                        }
                    })
                }
            }
        }

        binding.btnSubmit.click {
            submitAfterSales()
        }
        // Sends taps on the reason field to onClick, which opens the reason dialog.
        setOnClickListener(binding.tvReason)

    }

    /**
     * Stays -1 until a reason is picked in the dialog; submit validates the reason text, not this
     * id.
     */
    var reason_id: Int = -1
    fun uploadImage(file: File) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // Sends the file under the multipart field name "file" with its own file name.
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.uploadImage(filePart)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    // A missing fall_url leaves the list and the grid unchanged.
                    it.responseData?.fall_url?.let { url ->

                        imageUrls.add(url)
                        // The copy keeps the add slot out of imageUrls. After two uploads the grid
                        // is [u1,u2,""]; after a third it is [u1,u2,u3].
                        val imgList = imageUrls.toMutableList()
                        if (imgList.size < 3) {
                            imgList.add("")
                        }
                        imageAdapter.setNewInstance(imgList)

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
        // A string template turns a missing extra into the text "null" rather than a null value.
        type = "${intent.getStringExtra("type")}"
        if (orderId <= 0) {
            toast("订单ID无效")
            finish()
            return
        }
        // Starts the grid with a single add slot, since imageList is empty.
        updateImageList()
        loadAftersaleReasons()

    }

    /**
     * With two paths the adapter gets [p1,p2,""]; with three it gets no add slot.
     */
    private fun updateImageList() {
        val displayList = imageList.toMutableList()
        if (displayList.size < maxImageCount) {
            displayList.add("")
        }
        imageAdapter.setList(displayList)
    }

    /**
     * The permission requirement is declared through the annotation; the body only opens the
     * picker.
     */
    @Permissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    private fun chooseImage() {
        openGallery()
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    private fun onPermissionDenied() {
        ToastUtils.showLong("请授予相册权限")
    }

    private fun submitAfterSales() {
        // The reason text is filled only by the reason dialog, so an empty value means nothing was
        // chosen.
        val reason = binding.tvReason.text.toString()
        val description = binding.etDescription.text.toString()

        if (reason.isEmpty()) {
            ToastUtils.showLong("请选择售后原因")
            return
        }

        // Counts characters, so a 9-character description is rejected and a 10-character one
        // passes.
        if (description.length < 10) {
            ToastUtils.showLong("请填写至少10个字的补充描述")
            return
        }

        // Only uploaded URLs count here; paths in imageList do not satisfy this check.
        if (imageUrls.size < 1) {
            ToastUtils.showLong("请添加图片")
            return
        }
        aftersale_images = imageUrls.joinToString(",")

        lifecycleScope.launch {
            runCatching {
                showDialog()
                // Arguments go in the order order id, reason id, description, comma-joined image
                // URLs, type.
                GN.loginService.aftersaleOrder(orderId.toString(), reason_id.toString(), description, aftersale_images, type)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    ToastUtils.showLong("提交成功")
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

    private val reasons = mutableListOf<AftersaleReason>()
    private fun loadAftersaleReasons() {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getAftersaleReasons()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    // The list is replaced only on a successful response; after a failure it keeps
                    // its previous contents, which is empty on first load.
                    reasons.clear()
                    it.responseData?.let {
                        reasons.addAll(it)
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


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvReason -> {
                // A new dialog is built on each tap from the current reasons list.
                RefundReasonDialog.Builder(this).setReasons(reasons).setListener(object : RefundReasonDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog?, reason: AftersaleReason) {
                        binding.tvReason.text = reason.aftersale_reason
                        // Keeps the chosen id for submitAfterSales, alongside the displayed reason
                        // text.
                        reason_id = reason.id
                    }
                }).show()
            }
        }
    }

    /**
     * Uploaded URLs, in the same order as the non-empty slots at the front of the grid.
     */
    private val imageUrls = mutableListOf<String>()
    var aftersale_images: String = ""

    /**
     * Binds one grid cell per string; an empty string is the add slot and any other value is an
     * image URL.
     */
    private inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_image) {

        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<ImageView>(R.id.iv_image)

            val deleteView = holder.getView<ImageView>(R.id.iv_delete)

            if (item.isEmpty()) {
                // 添加按钮
                imageView.setImageResource(R.drawable.ic_add_image)
                deleteView.visibility = View.GONE
            } else {
                // 显示图片
                imageView.loadNetImageRound(item,16)
                deleteView.visibility = View.VISIBLE

                // 删除按钮点击事件
                deleteView.click {
                    // adapterPosition is negative while the holder is not bound to a position,
                    // which is why the guard exists.
                    val position = holder.adapterPosition
                    if (position >= 0) {
                        // Removes the same index from the displayed copy and from imageUrls. This
                        // depends on the URLs preceding the add slot in the adapter data.
                        val list = data.toMutableList()
                        list.removeAt(position)
                        imageUrls.removeAt(position)
                        // Re-adds the add slot once the count drops below three; the contains
                        // check prevents a second empty slot.
                        if (list.size < 3) {
                            if (!list.contains("")) {
                                list.add("")
                            }
                        }
                        setNewInstance(list)
                    }
                }
            }
        }
    }

}
