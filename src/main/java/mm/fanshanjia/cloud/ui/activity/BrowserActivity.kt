/*
 * Builds a WebView page under a title bar in code, with no layout file, and loads the address
 * passed under the content extra. A title passed in the intent fixes the bar's text. Otherwise the
 * page's own title fills the bar as it arrives. Subclasses change how content is shown by
 * overriding load, which initData calls with the content extra, or with an empty string when it is
 * absent.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.hjq.bar.TitleBar
import mm.fanshanjia.cloud.app.AppActivity

/**
 * Shows a web page in a WebView under a title bar; the bar takes the page's own title.
 */
open class BrowserActivity : AppActivity() {

    companion object {
        const val INTENT_KEY_IN_CONTENT = "content"
        const val INTENT_KEY_IN_TITLE = "title"

        fun start(context: Context, url: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_CONTENT, url)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs a new task, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    protected val titleBar by lazy { TitleBar(this, null) }
    protected val webView by lazy { WebView(this) }

    override fun setBingView() {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(titleBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 gives the WebView all the space left below the title bar.
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
    }

    override fun initView() {
        titleBar.title = getString(INTENT_KEY_IN_TITLE) ?: ""
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open in this page instead of leaving the app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // A title passed in the intent wins; the page title only fills in when none was
                // passed.
                if (getString(INTENT_KEY_IN_TITLE).isNullOrEmpty() && !title.isNullOrEmpty()) {
                    titleBar.title = title
                }
            }
        }
    }

    override fun initData() {
        load(getString(INTENT_KEY_IN_CONTENT) ?: "")
    }

    /** An empty address loads nothing. */
    protected open fun load(content: String) {
        if (content.isNotEmpty()) webView.loadUrl(content)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page history first and closes the screen only when there is no
        // history left.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super, while the activity is still valid.
        webView.destroy()
        super.onDestroy()
    }
}
