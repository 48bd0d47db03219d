/*
 * Provides the OkHttp interceptors that GN installs. One adds the logged-in user's access_token
 * header and merges common parameters into GET queries or form POST bodies. The other reads every
 * response body and, when its errorCode is 1001, shows a blocking dialog whose confirm button logs
 * the user out. The response check reads a copy of the buffered body, so callers still get the
 * full response.
 */
package mm.fanshanjia.cloud.http

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.ui.activity.SplashActivity
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.CommonUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import java.nio.charset.StandardCharsets
import java.util.HashMap

object InterceptorFactory {

     /**
      * Builds the map of common parameters that getCommonParametersInterceptor merges into each
      * request; a fresh map is returned per call.
      */
     fun getBaseParams(
        needToken: Boolean
    ): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        return params
    }

    /**
     * 通用请求参数拦截器：添加 access_token 请求头和公共参数
     */
    fun getCommonParametersInterceptor(): Interceptor {
        return Interceptor { chain ->
            //获取request
            val request = chain.request()
            //获取请求方法
            val method = request.method
            //根据request的 生成 新的Request.Builder
            val requestBuilder = request.newBuilder()
            //已登录时添加 access_token 请求头
            val loginUserInfo = CacheDataManager.loginUserInfo
            // With no login info or a null token this falls back to an empty string, and then no
            // header is added.
            val accessToken: String = loginUserInfo?.access_token ?: ""
            if (!TextUtils.isEmpty(accessToken)) {
                requestBuilder.addHeader("access_token", accessToken)
            }

            val commonParamsMap = getBaseParams(true)
            if ("GET" == method) {
                //获取老的http请求
                val httpUrl = request.url
                //获取新的请求
                val newHttpBuilder = httpUrl.newBuilder()
                for ((key, value) in commonParamsMap) {
                    // Appending "" turns each value into a string. addQueryParameter encodes it
                    // and appends it, so an existing query key of the same name is kept alongside.
                    newHttpBuilder.addQueryParameter(key, value.toString() + "")
                }
                requestBuilder.url(newHttpBuilder.build())
            } else if ("POST" == method && request.body is FormBody) {
                // Only form-encoded POSTs get the common parameters. Other bodies and other
                // methods pass on with just the header change. A FormBody can't be changed in
                // place, so a new one is built with the original fields first and the common ones
                // after.
                val body = request.body as FormBody?
                val newFormBody = FormBody.Builder()
                for (i in 0 until body!!.size) {
                    newFormBody.add(body.name(i), body.value(i))
                }
                for ((key, value) in commonParamsMap) {
                    newFormBody.add(key, value.toString() + "")
                }
                requestBuilder.post(newFormBody.build())
            }
            // The request goes on with the new header, URL or body, even when none of them
            // changed.
            chain.proceed(requestBuilder.build())
        }
    }

    /**
     * 判断Token 是否失效
     */
    fun getTokenInvalidInterceptor(): Interceptor {
        // The response is returned unchanged; this interceptor only inspects it for side effects.
        return Interceptor { chain ->
            //获取request
            val request = chain.request()
            //获取到响应的结果
            val response = chain.proceed(request)

            //得到响应结果
            val responseBody: ResponseBody? = response.body
            //获取长度
            val contentLength: Long? = responseBody?.contentLength()
            //判断获取到的MediaType
            val contentType: MediaType? = responseBody?.contentType()
            //或者存在的判断 获取到的 字符集
            val charset =
                contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            //获取OkBuffer
            val buffer: BufferedSource? = responseBody?.source()
            // Loads the whole body into the source's buffer, so it can be read here without using
            // up what the caller will read later.
            buffer?.request(Long.MAX_VALUE) // Buffer the entire body.
            //获取到Buffer
            if (contentLength != 0L) {
                //响应的内容
                val result: String? = buffer?.buffer()?.clone()?.readString(charset)
                // contentLength is -1 when the length is unknown, which still passes the check
                // above, so such bodies are inspected too. Because the read above works on a
                // clone, the original buffer stays intact.
                if (!result.isNullOrEmpty()) {
                    tokenInvalid(result)
                }
            }
            response
        }
    }
    /**
     * 检查响应是否表示 token 失效
     */
    private fun tokenInvalid(result: String?) {
        // Reads the top-level errorCode field of the body; only the value 1001 leads to the
        // dialog.
        val errorCode = JsonUtils.getInt(result, "errorCode")
        if (errorCode == 1001) {
            //token失效
            showTokenInvalidDialog()
        }
    }

    /**
     * 显示Token过期对话框
     */
    private fun showTokenInvalidDialog() {
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            // No dialog is shown while the splash screen is on top.
            if (topActivity is SplashActivity) {
                return
            }
            // The interceptor runs on an OkHttp thread, so building and showing the dialog is
            // posted to the main thread.
            ThreadUtils.getMainHandler().post {
                MessageDialog.Builder(topActivity)
                    .setAnimStyle(AnimAction.ANIM_SCALE)
                    .setVisibility(R.id.tv_ui_title, View.GONE)
                    .setVisibility(R.id.tv_ui_cancel, View.GONE)
                    .setMessage(R.string.token_invalid)
                    .setConfirm(R.string.i_know)
                    .setCancelable(false)
                    .setListener(
                        object : MessageDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                // This is the only way out of the non-cancelable dialog; it logs
                                // out from the activity that was on top when the response was
                                // checked.
                                CommonUtils.logout(topActivity)
                            }
                        }
                    )
                    .show()
            }
        }
    }
}
