/*
 * Shows the customer-service QR code image taken from cached base info. Tapping the save button
 * writes whatever the image view currently displays into the shared Pictures collection as a JPEG.
 * Clicks go from the listener registered in initView, through onClick, to saveQRCodeToLocal. That
 * method takes the view's drawing-cache bitmap and passes it to saveBitmapToGallery, which inserts
 * the MediaStore entry and writes the image. The user is told the outcome with a toast.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import com.bumptech.glide.Glide

import java.io.IOException

import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.ActivityEnterpriseWechatBinding

/**
 * 企业微信客户二维码
 */
class EnterpriseWechatActivity : AppActivity() {

    /**
     * The binding is inflated on first access, so setBingView and initView work with the same
     * instance.
     */
    private val binding: ActivityEnterpriseWechatBinding by lazy {
        ActivityEnterpriseWechatBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EnterpriseWechatActivity::class.java))
        }

    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // When baseInfoResponse is null, Glide receives a null model and no QR image is loaded
        // into the view.
        CacheDataManager.baseInfoResponse.let {
            Glide.with(this)
                .load(it?.qy_kf_image)
                .into(binding.ivQrcode)
        }

        setOnClickListener(binding.btnSave)
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnSave -> {
                saveQRCodeToLocal()
            }
        }
    }

    private fun saveQRCodeToLocal() {
        binding.ivQrcode.isDrawingCacheEnabled = true
        val bitmap: Bitmap = binding.ivQrcode.drawingCache
        saveBitmapToGallery(bitmap)
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // The millisecond timestamp keeps each saved name distinct, giving names like
        // Image_<millis>qrcode.jpg.
        val fileName = "Image_${System.currentTimeMillis()}qrcode.jpg"
        val directory = Environment.DIRECTORY_PICTURES
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
        }

        val resolver: ContentResolver = contentResolver
        // insert creates the gallery entry before any bytes are written, and a null Uri is
        // reported as a save failure.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (uri != null) {
            try {
                // When openOutputStream returns null, the block is skipped and no toast appears.
                resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.close()
                    toast("保存成功")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                toast("保存失败")
            }
        } else {
            toast("保存失败")
        }
    }
}
