/*
 * Supplies the com.hjq.http request server settings: form-encoded bodies, a fixed host URL and an
 * empty path.
 */
package mm.fanshanjia.cloud.http

import com.hjq.http.config.IRequestServer
import com.hjq.http.model.BodyType

class ConfigServer : IRequestServer {

    override fun getType(): BodyType {
        return BodyType.FORM
    }

    override fun getHost(): String {
        return "http://api.example:9501/api/"
    }

    override fun getPath(): String {
        return ""
    }
}
