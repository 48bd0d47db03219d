/*
 * Settings screen that shows the cached user's avatar, nickname, phone, WeChat binding state and
 * app version, and routes each row's click to its action. Nickname and phone edits open other
 * screens and re-read the cache when they return. Changing the avatar goes from a bottom dialog to
 * the photo picker or the camera, then to a square UCrop crop. The crop result comes back in
 * onActivityResult, where the file is uploaded and the returned URL is shown and passed on. Logout
 * and account deletion both clear the cached user, finish every open activity and open the login
 * screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import kotlinx.coroutines.launch
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.Apputils
import com.hjq.base.utils.loadNetImageCircle
import com.hjq.base.utils.viewBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongqw.wechathelper.WeChatClient
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.Log
import mm.fanshanjia.cloud.aop.Permissions
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.AppVersionResponse
import mm.fanshanjia.cloud.bean.UploadResponse
import mm.fanshanjia.cloud.databinding.ActivitySettingBinding
import mm.fanshanjia.cloud.manager.ActivityManager
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.ui.dialog.UpdateDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * desc   : 设置界面
 */
class SettingActivity : AppActivity() {
    /**
     * Inflated lazily through the viewBinding delegate; setBingView must set its root as content
     * before initView touches any row.
     */
    internal val binding: ActivitySettingBinding by viewBinding(ActivitySettingBinding::inflate)
    var tempUri: File? = null
    /**
     * Camera output target, kept here because the TakePicture contract reports only success or
     * failure, so the callback needs this field to find the photo.
     */
    private var avatarUrl: Uri? = null

    companion object {

        /**
         * Opens this screen with a plain explicit intent and no extras; everything shown is read
         * from CacheDataManager.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.sbSettingVersion.rightText = Apputils.getVersionName(this)
        binding.ivSettingAvatar.loadNetImageCircle(CacheDataManager.userInfo?.avatar_url)


        // TextUtils.isEmpty is true for null, so a missing user or missing openid counts as
        // unbound. This flag picks both the row label and the branch taken on click.
        isBindWx = !TextUtils.isEmpty(CacheDataManager.userInfo?.wx_openid)
        binding.sbSettingNickname.rightText = CacheDataManager.userInfo?.nickname
        binding.sbSettingPhone.rightText = CacheDataManager.userInfo?.tel
        binding.sbSettingWechat.rightText = if (isBindWx) "已绑定" else "未绑定"

        // Registers this activity as the listener for all ten rows, so every tap goes through
        // onClick below.
        setOnClickListener(
            binding.sbSettingAvatar,
            binding.sbSettingNickname,
            binding.sbSettingPhone,
            binding.sbSettingWechat,
            binding.sbSettingAgreement,
            binding.sbSettingPrivacy,
            binding.sbSettingUpdate,
            binding.btnSettingLogout,
            binding.sbCheckTool,
            binding.sbLogout
        )

    }


    override fun initData() {

    }


    private fun httpLogout() {

    }

    /**
     * 注销弹框
     */
    private fun showUnRegisterDialog() {
        // The confirm button starts the deletion request and dismisses the dialog; cancel only
        // closes the dialog.
        MessageDialog.Builder(this)
            .setTitle(R.string.important_prompt)
            .setMessage(R.string.un_register_info)
            .setConfirm(R.string.confirm_un_register)
            .setCancel(R.string.cancel_un_register)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    httpUnRegister()
                    dialog?.dismiss()
                }
            }).show()
    }

    private fun httpUnRegister() {
        // The success lambda shows a toast and calls exit(); null is passed for the failure
        // callback.
        lifecycleScope.launch {
            httpUnRegister(true, {
                toast("注销成功")
                exit()
            }, null)
        }
    }

    /**
     * 清除登录信息并回到登录页
     */
    private fun exit() {
        toast("注销成功")
        // The user cache is cleared before the activities are finished, so the login screen does
        // not see the old account.
        CacheDataManager.clearUserInfo()
        // Two separate activity stacks are finished, the library's and the app's own
        // ActivityManager, before the login screen is started.
        ActivityUtils.finishAllActivities()
        ActivityManager.getInstance().finishAllActivities()
        startActivity(LoginActivity::class.java)
    }

    /**
     * 检查更新
     */
    private fun updateApp() {
        lifecycleScope.launch { requestAppVersion(true,
            {
                // The dialog is shown only when the success value really is an AppVersionResponse;
                // any other type is ignored without a message.
                if (it is AppVersionResponse) {
                    UpdateDialog.Builder(this@SettingActivity)
                        .setVersionName("${it.version_number}")
                        .setUpdateLog(it.version_content)
                        .setCancelable(true)
                        .setDownloadUrl(it.android_file)
                        .show()
                }
            },
            {
                // On failure the row shows the response message, or nothing when it is null. The
                // text written here is what the update row's click check compares against.
                binding.sbSettingUpdate.rightText = it?.responseMessage ?: ""
            }) }
    }

    /**
     * 【安全退出】弹框
     */
    private fun showExitDialog() {
        MessageDialog.Builder(this)
            .setTitle(R.string.exit_sign1)
            .setMessage(R.string.safe_exi_sign_dialog_message)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    logout()
                    dialog?.dismiss()
                }

            }).show()
    }

    /**
     * Same cleanup as exit(), run as the success callback of the logout request.
     */
    private fun logout() = lifecycleScope.launch {
        logout(true, {
            toast("退出成功")
            CacheDataManager.clearUserInfo()
            ActivityUtils.finishAllActivities()
            ActivityManager.getInstance().finishAllActivities()
            startActivity(LoginActivity::class.java)
        }, null)
    }

    @SingleClick
    override fun onClick(view: View) {
        // Each branch matches by view identity against the binding's fields, not by id.
        when (view) {
            binding.sbCheckTool -> {

            }
            binding.sbSettingAvatar -> {
                showHeadIconDialog()
            }

            binding.sbSettingNickname -> {
                // The callback ignores resultCode and just re-reads the nickname from the cache,
                // so the label also refreshes when the user backs out.
                startActivityForResult(
                    Intent(this, ChangeNicknameActivity::class.java),
                    object : BaseActivity.OnActivityCallback {
                        override fun onActivityResult(resultCode: Int, data: Intent?) {
                            binding.sbSettingNickname.rightText = CacheDataManager.userInfo?.nickname
                        }
                    }
                )
            }
            binding.sbSettingPhone -> {
                startActivityForResult(
                    Intent(this, ChangePhoneActivity::class.java),
                    object : BaseActivity.OnActivityCallback {
                        override fun onActivityResult(resultCode: Int, data: Intent?) {
                            binding.sbSettingPhone.rightText = CacheDataManager.userInfo?.tel
                        }
                    }
                )
            }
            binding.sbSettingWechat -> {
                // Bound users get a confirmation dialog before unbinding; unbound users go
                // straight to WeChat authorisation.
                if (isBindWx) {
                    MessageDialog.Builder(this)
                        .setTitle("解除与微信账号的绑定？")
                        .setMessage("解除绑定后您将无法使用改微信账号登录，同时在使用中和提现中需要重新绑定。")
                        .setListener(SettingActivityUnbindWechatListener(this))
                        .show()

                } else {
                    WeChatClient.authLogin(SettingActivityWeChatLoginListener(this))
                }

            }
            binding.sbSettingAgreement -> {
                // Falls back to an empty URL when base info or its privacy block has not loaded.
                BrowserActivity.start(
                    this,
                    CacheDataManager.baseInfoResponse?.privacy?.user_privacy ?: ""
                )
            }

            binding.sbSettingPrivacy -> {
                BrowserActivity.start(
                    this,
                    CacheDataManager.baseInfoResponse?.privacy?.user_agreement ?: ""
                )
            }

            binding.sbSettingUpdate -> {
                // A second check is skipped only when the label holds this exact text. For
                // example, if a failed check wrote that message into the label, later clicks do
                // nothing.
                if (binding.sbSettingUpdate.rightText != "已是最新版本") updateApp()

            }

            binding.sbLogout -> {
                showUnRegisterDialog()
            }

            binding.btnSettingLogout -> {

                showExitDialog()

            }

        }

    }


    /**
     * Set in initView from the cached openid.
     */
    internal var isBindWx = false;

    private fun showHeadIconDialog() {
        // Bottom-sheet dialog with three buttons. Each one dismisses the dialog first, then
        // cancels, opens the album or opens the camera.
        BaseDialog.Builder<BaseDialog.Builder<*>>(this)
            .setContentView(R.layout.dialog_inside_pic)
            .setAnimStyle(AnimAction.ANIM_BOTTOM)
            .setGravity(Gravity.BOTTOM)
            .setText(R.id.dialog_bottom_title, "修改头像")
            .setOnClickListener(R.id.dialog_bottom_cancel, object : BaseDialog.OnClickListener<View> {
                override fun onClick(dialog: BaseDialog?, view: View) {
                    dialog?.dismiss()
                }
            })
            .setOnClickListener(
                R.id.pic_album_tv,
                object : BaseDialog.OnClickListener<View> {
                    override fun onClick(dialog: BaseDialog?, view: View) {
                        dialog?.dismiss()
                        pickImage()
                    }
                })
            .setOnClickListener(
                R.id.pic_camera_tv,
                object : BaseDialog.OnClickListener<View> {
                    override fun onClick(dialog: BaseDialog?, view: View) {
                        dialog?.dismiss()
                        // If camera permission is missing, an explanation dialog is shown first
                        // and takePhoto runs from its callback.
                        if (XXPermissions.isGranted(this@SettingActivity, Permission.CAMERA)) {
                            takePhoto()
                        } else {
                            showWarnDialogExt(
                                "为方便您拍照上传头像，请允许相机权限"
                            ) {
                                takePhoto()
                            }
                        }
                    }
                })
            .show()
    }

    // Registers a photo picker activity launcher in single-select mode.
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                cropImageFile(uri)
            }
        }

    private fun pickImage() {
        // ImageOnly limits the picker to still images; a chosen image goes straight to cropping.
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }


    @Log
    @Permissions(Manifest.permission.CAMERA)
    private fun takePhoto() {
        // The timestamp only makes the name readable; createTempFile also adds its own unique part
        // before the extension.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File = File(PathUtils.getExternalAppPicturesPath())
        // The empty file is created in the app's external pictures folder. It is turned into a Uri
        // the camera app can write into, and kept in avatarUrl for the result callback.
        avatarUrl =
            UriUtils.file2Uri(File.createTempFile("IMG_${timeStamp}_", ".png", storageDir))
        avatarUrl?.let {
            takePicture.launch(it)
        }
    }

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                // Crops the same Uri the camera wrote to; if the capture failed, nothing happens
                // and the empty temp file remains.
                avatarUrl?.let { cropImageFile(it) }
            }
        }


    private fun cropImageFile(sourceUri: Uri) {
        // The crop is written to cacheDir under the current time in milliseconds, for example
        // 1700000000000.jpg, so each crop gets a new file.
        val destinationUri = Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg"))
        val options = UCrop.Options()
        // 是否显示圆形布局
        options.setCircleDimmedLayer(true)
        // 是否显示裁切框
        options.setShowCropFrame(false)
        // 是否显示网格线
        options.setShowCropGrid(false)
        // The 1:1 ratio and 600×600 cap give a square avatar no larger than 600 px on a side.
        // start(this) starts the crop screen for a result, so it returns through onActivityResult
        // with UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f)
            .withMaxResultSize(600, 600)
            .withOptions(options)
            .start(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful crop request; a successful result that carries no data is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data == null) {
                return
            }
            // 获取裁剪后的 Uri
            val croppedUri = UCrop.getOutput(data)
            croppedUri?.run {
                // The cropped file is uploaded with deletion turned on, so it is removed once the
                // server returns a URL.
                getRealPathFromURI(this)?.run {
                    // 处理裁剪后的图片文件路径
                    uploadAvatar(File(this), true)
                }

            }


        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪出错
            val cropError = UCrop.getError(data!!)
            cropError?.printStackTrace()
        }
    }

    private fun getRealPathFromURI(contentUri: Uri): String? {
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.moveToFirst()
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path = cursor.getString(index)
            cursor.close()
            path
        }
    }


    private fun uploadAvatar(file: File, isDelete: Boolean) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        lifecycleScope.launch { requestUploadAvatar(true,
            {
                (it as? UploadResponse)?.fall_url?.let { url ->
                    binding.ivSettingAvatar.loadNetImageCircle(url)
                    // Deletion happens only after a non-null fall_url, so a failed upload leaves
                    // the cropped file in the cache.
                    if (isDelete) {
                        file.delete()
                    }
                    // The avatar is shown first. A second coroutine then passes the new URL to
                    // updateAvatarRequest, together with an AvatarUrlCallback built from it; null
                    // is given for the failure callback.
                    lifecycleScope.launch {
                        updateAvatarRequest(true, this@SettingActivity, AvatarUrlCallback(url), null, url)
                    }
                }
            }, null, body
        ) }
    }

}
