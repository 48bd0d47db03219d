/*
 * Lets the user change their nickname. The field is prefilled from the cached user info and the
 * save button checks the trimmed text before sending it to the server. When the server reports
 * success, the cached nickname is updated, RESULT_OK is set and the screen closes. A rejected
 * request shows the server's message, and a thrown exception shows a network toast.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.ActivityChangeNicknameBinding
import mm.fanshanjia.cloud.http.GN

class ChangeNicknameActivity : AppActivity() {

    private val binding by lazy { ActivityChangeNicknameBinding.inflate(layoutInflater) }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeNicknameActivity::class.java))
        }
    }

    override fun setBingView() = setContentView(binding.root)
    override fun initView() {
        setOnClickListener(binding.btnSave)
        binding.etNickname.setText(CacheDataManager.userInfo?.nickname)
        //设置光标的位置
        binding.etNickname.setSelection(binding.etNickname.length())
    }
    override fun initData() {}
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btnSave -> {
                val newNickname = binding.etNickname.text.toString().trim()
                if (newNickname.isBlank()){
                    toast("请输入昵称")
                    return
                }
                // A null cached user info compares unequal here, so the request still goes ahead.
                if (newNickname == CacheDataManager.userInfo?.nickname){
                    toast("新昵称不能与当前昵称相同")
                    return
                }
                updateNickname(newNickname)
            }
        }
    }
    private fun updateNickname(newNickname: String) {
        lifecycleScope.launch {
            // showDialog sits inside runCatching, so if the call throws, onFailure still runs and
            // hides the dialog.
            kotlin.runCatching {
                showDialog()
                GN.loginService.updateUserInfo(newNickname)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess){
                    // The cache only changes after a successful response; with no cached user info
                    // nothing is stored.
                    CacheDataManager.userInfo?.nickname = newNickname
                    toast("修改成功")

                    // The result is set before finish so that it is delivered to the starting
                    // activity.
                    setResult(RESULT_OK)
                    finish()
                }else{
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp" ,"请求失败: ${it.message}" ,it)
            }
        }
    }
}
