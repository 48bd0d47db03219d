/*
 * Retries a request when the call throws or the server answers with a status outside 2xx and 4xx.
 * It makes up to maxRetries attempts, one second apart, and rethrows the exception after the last
 * failed attempt.
 */
package mm.fanshanjia.cloud.http

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RetryInterceptor(private val maxRetries: Int = 3) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var exception: Exception? = null

        for (retryCount in 0 until maxRetries) {
            try {
                response = chain.proceed(request)
                if (response.isSuccessful || response.code in 400..499) {
                    return response
                } else {
                    // The failed response is closed before the retry so its connection is
                    // released.
                    response.close()
                    throw IOException("Response not successful, code: ${response.code}")
                }
            } catch (e: Exception) {
                exception = e
                if (retryCount == maxRetries - 1) {
                    throw e
                }
                Thread.sleep(1000) // 等待一秒后重试
            }
        }

        // Reached only when maxRetries is 0 or less, because the loop otherwise returns or throws.
        throw exception ?: IOException("Unknown error")
    }
}
