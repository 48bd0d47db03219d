/*
 * Builds the app's Retrofit services over one shared OkHttpClient and holds fixed API and web page
 * addresses. getService looks up or creates a Retrofit for a base URL and returns a proxy for the
 * given interface. The reified overloads fill in the class, and one of them defaults to baseUrl.
 * The client is created lazily on first use and needs the application from Utils to place its disk
 * cache.
 */
package mm.fanshanjia.cloud.http

import com.blankj.utilcode.util.Utils
import com.hjq.gson.factory.GsonFactory
import mm.fanshanjia.cloud.http.api.EasyService
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.HashMap

object GN {


    /**
     * Keyed by the exact base URL string. Each distinct URL gets one Retrofit, built on first
     * request and reused afterwards; URLs that differ only by a trailing slash get separate
     * entries.
     */
    private val retrofits = HashMap<String, Retrofit>(8)


    const val baseUrl: String = "http://api.example:9501/api/"

    const val h5Url: String = "http://h5.example/"


    @Suppress("UNCHECKED_CAST")
    fun <S> getService(service: Class<S>, baseUrl: String, isBasic: Boolean = false): S {
        var retrofit = retrofits[baseUrl]
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                .build()
            retrofits[baseUrl] = retrofit!!
        }
        // Each call creates a new proxy, but all proxies for a base URL share the same Retrofit
        // and client.
        return retrofit.create(service)
    }

    inline fun <reified S> getService(): S =
        getService(S::class.java, baseUrl, false)

    @JvmOverloads
    inline fun <reified S> getService(baseUrl: String, isBasic: Boolean = false): S =
        getService(S::class.java, baseUrl, isBasic)

    /**
     * Built on first access with the default baseUrl, then the same proxy is returned each time.
     */
    val loginService by lazy { getService<EasyService>() }

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the size limit of the disk cache under
     * cacheDir/httpCache.
     */
    const val CACHE_SIZE = 100 * 1024 * 1024
    private val okHttpClient: OkHttpClient by lazy {
        val cacheDir = File(Utils.getApp().cacheDir, "httpCache")
        val cache = Cache(cacheDir, CACHE_SIZE.toLong())
        // Interceptors run in the order they are added. RetryInterceptor is outermost, so the
        // parameter and token interceptors run again on every retry attempt.
        OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(10L, java.util.concurrent.TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor()) // 添加重试拦截器
            .addInterceptor(InterceptorFactory.getCommonParametersInterceptor())
            .addInterceptor(InterceptorFactory.getTokenInvalidInterceptor())
            .build()
    }

    private val interceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }


    /**
     * This and the getters below return constant strings each time; they build nothing from state.
     */
    val LOGIN_HELP_URL: String
        get() {
            return "http://h5.example/wap/help/faq_en_login.html?language=0"
        }

    val AFTER_LOGIN_HELP_URL: String
        get() {
            return "http://h5.example/wap/help/faq_en.html?language=0"
        }

    val PRIVACY_URL: String
        get() {
            return "http://h5.example/wap/privacy/en/?language=0"
        }

    val CLAIMERS_URL: String
        get() {
            return "http://h5.example/wap/service/en.html?language=0"
        }

    val HOSTURL_WEB_HELP: String
        get() {
            return "http://m.example/help/faq.html?language=0"
        }

    val HOSTURL_TOUCH_HINT: String
        get() {
            return "http://m.example/help/touch_hint.html?language=0"
        }

    val MZSM_URL: String
        get() {
            return "http://h5.example/wap/disclaimers/en.html?language=0"
        }

    val JIXUSHIYONG_URL: String
        get() {
            return "http://h5.example/wap/renew/m_index"
        }

}
