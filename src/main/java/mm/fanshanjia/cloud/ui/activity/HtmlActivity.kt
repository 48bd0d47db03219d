package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.hjq.base.utils.loadLocalHtmlData

/**
 * Shows a page under a fixed title: an http(s) address is loaded as a page, any other text is shown
 * as HTML.
 */
class HtmlActivity : BrowserActivity() {

    companion object {
        fun start(context: Context, htmlOrUrl: String, title: String) {
            val intent = Intent(context, HtmlActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_CONTENT, htmlOrUrl)
            intent.putExtra(INTENT_KEY_IN_TITLE, title)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun load(content: String) {
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content)
        } else {
            webView.loadLocalHtmlData(content)
        }
    }
}
