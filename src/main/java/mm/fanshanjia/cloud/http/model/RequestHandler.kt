package mm.fanshanjia.cloud.http.model

import android.app.Application
import com.hjq.http.config.IRequestHandler

/**
 *    desc   : EasyHttp 的请求处理策略（接口请求走 Retrofit 与 HttpData，这里没有要另外处理的）
 */
class RequestHandler(@Suppress("UNUSED_PARAMETER") application: Application) : IRequestHandler
