/*
 * Collects top-level Kotlin extension helpers for an Android app, grouped around views, contexts,
 * text and images, with no shared state except the lastOptionTime timestamp used by debounce. View
 * helpers build ObjectAnimator sets, click listeners, outlines and bitmaps, and some chain
 * together: animaClick and animaClickWithStartAction route through click, which forwards taps to
 * an ActionDebouncer before any animation runs. Text helpers format durations and timestamps,
 * validate passwords, emails and phone numbers, and install input filters or TextWatchers on edit
 * fields. The Glide image loaders first call Context?.isDestroyed so no load starts for a
 * finishing or destroyed activity, and the URL variants also return early on a null or empty URL.
 */
package com.hjq.base.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.base.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * description ：扩展方法
 * description 本类放View的显式和隐式相关扩展方法、Context扩展方法、流程控制类扩展方法
 */


@Suppress("DEPRECATION")
fun String?.fromHtml(): CharSequence {
    // Null and empty input both give an empty string, so callers can assign the result to a
    // TextView without a null check; otherwise the HTML is parsed in compact mode, which puts
    // single line breaks between block elements.
    if (this.isNullOrEmpty()) return ""
    // 否则返回解析后的 HTML 内容
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * Wraps an HTML fragment in a fixed page whose viewport meta and CSS cap media at the screen
 * width, remove body margins and set paragraph and span text to 15px with 1.5 line height; a null
 * WebView makes the call a no-op.
 */
fun WebView?.loadLocalHtmlData(bodyHTML: CharSequence) {
    val head =
        "<html><head>\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n    <style>\n        * { max-width: 100%; box-sizing: border-box; }\n        img { display: block; width: 100%; height: auto; }\n        video { width: 100%; height: auto; }\n        html, body { margin: 0px; padding: 0px; }\n        p { color: #333333; font-size: 15px !important; word-break: break-word; line-height: 1.5; }\n        span { color: #333333; font-size: 15px !important; line-height: 1.5; }\n    </style>\n</head><body style='height:auto; width:100%;'>"

    // The fragment is inserted as-is between the head and the closing tags, so it should be body
    // content only, not a full document.
    val htmlData = "$head$bodyHTML</body></html>"
    this?.apply {
        settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        isHorizontalScrollBarEnabled = false
        // With a null base URL the page has no origin to resolve relative links or image paths
        // against, so the fragment should use absolute URLs.
        loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
    }
}

/**
 * Applies the same WebView settings as loadLocalHtmlData but loads the string unchanged, so the
 * caller supplies the full document including any viewport or styling.
 */
fun WebView?.loadHtmlData(htmlData: String) {

    this?.apply {
        settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        isHorizontalScrollBarEnabled = false
        loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
    }
}

//根据时间戳 毫秒 返回语系时间字符串
fun Long.formatTimeByLanguage(): String {
    // The locale is built here as English, so the month-name pattern is the one applied; 0L gives
    // "January 01, 1970 00:00:00" when the device time zone is UTC, since SimpleDateFormat uses
    // the default zone.
    val locale = Locale("en")
    val simpleDateFormat = if (locale.language == "en") {
        SimpleDateFormat("MMMM dd, yyyy HH:mm:ss", locale)
    } else {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
    }

    return simpleDateFormat.format(Date(this))
}

// 蓝牙状态判断
fun Context.isSysBLEEnabled(): Boolean {
    // Any failure, including a device with no Bluetooth adapter (null adapter) or a permission
    // error, is caught and reported as disabled.
    return try {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        bluetoothAdapter.isEnabled
    } catch (e: Exception) {
        false
    }
}

//开启系统蓝牙
fun Context.enableSysBluetooth() {
    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    // NEW_TASK lets this start from a non-activity context such as the application or a service.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Checking for a handler first avoids ActivityNotFoundException on devices with no activity
    // for this intent.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

// 定位状态判断
fun Context.isLocServiceEnable(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is checked, so a device with only network location on reports false.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

//开启定位服务
fun Context.enableLocationService() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

//针对创建PendingIntent 的 flag 做下设置
fun Int.wrapMutablePendingFlag(): Int {
    // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is OR-ed in; e.g. 0
    // becomes FLAG_MUTABLE there and stays 0 below 31.
    return if (Build.VERSION.SDK_INT >= 31) {
        this or (PendingIntent.FLAG_MUTABLE)
    } else {
        this
    }
}

// 对View进行放大再还原的动画
fun View.scaleAnimation(duration: Long = 800L) {
    // Keyframes 1 to 2 to 1 grow the view to double size and back within one duration.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 2.0f, 1.0f)

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 2.0f, 1.0f)

    scaleX.duration = duration
    scaleY.duration = duration
    scaleX.repeatMode = ValueAnimator.REVERSE
    scaleY.repeatMode = ValueAnimator.REVERSE
    // One reverse repeat plays the keyframes again backwards, so the default 800ms gives two
    // pulses over 1600ms in total.
    scaleX.repeatCount = 1
    scaleY.repeatCount = 1

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX, scaleY)
    animatorSet.start()

}

// 获取文件后缀名  ".jpg"
fun String.getExtensionWithDot(): String? {
    // Takes the text after the last dot: "a.b.jpg" gives ".jpg", while "file" or "file." give null
    // because nothing follows a dot.
    return substringAfterLast('.', "").takeIf { it.isNotEmpty() }?.let { ".$it" }
}


//为文件重命名
fun File.renameToExt(newFileName: String): Boolean {
    // Returns false without touching the file system beyond the exists check; the new name is
    // resolved in the same parent directory, so this renames and does not move.
    if (!this.exists()) {
        println("File does not exist.")
        return false
    }

    val newFile = File(this.parent, newFileName)
    // File.renameTo reports failure only as false, for example when a file with the target name
    // exists on some platforms or the directory is not writable.
    return if (this.renameTo(newFile)) {
        println("File renamed successfully to ${newFile.absolutePath}")
        true
    } else {
        println("Failed to rename file.")
        false
    }
}

// 将秒数格式化为时长字符串
fun Long.makeShortTimeString(): String {
    // The receiver is in seconds; 3725 gives hours 1, minutes 2, seconds 5.
    val hours = this / 3600L
    val minutes = this % 3600L / 60L
    val seconds = this % 60L
    val durationFormat: String =
        Utils.getApp().resources.getString(if ((hours == 0L)) R.string.durationformatshort else R.string.durationformatlong)
    return String.format(durationFormat, hours, minutes, seconds)
}

/**
 * Builds an English duration from a second count, with "hr" changing to "hrs" above one hour and
 * zero parts dropped only in some positions.
 */
fun Long.makeGuardTimeString(): String {
    var tmp = this
    val hours = tmp / 3600;
    tmp %= 3600;
    val minutes = tmp / 60;
    tmp %= 60;
    val seconds = tmp;
    // Traces: 7200 gives "2hrs", 3660 gives "1hr 1min", 3725 gives "1hr 2min 5s", and 3605 falls
    // to the last branch as "1hr 0min 5s".
    if (hours != 0L) {
        if (hours > 1L) {
            if (minutes == 0L && seconds == 0L) {
                return String.format("%dhrs", hours)
            } else if (minutes != 0L && seconds == 0L) {
                return String.format("%dhrs %dmin", hours, minutes)
            } else {
                return String.format("%dhrs %dmin %ds", hours, minutes, seconds)
            }
        } else {
            if (minutes == 0L && seconds == 0L) {
                return String.format("%dhr", hours)
            } else if (minutes != 0L && seconds == 0L) {
                return String.format("%dhr %dmin", hours, minutes)
            } else {
                return String.format("%dhr %dmin %ds", hours, minutes, seconds)
            }
        }
    } else if (minutes != 0L) {
        if (seconds == 0L) {
            return String.format("%dmin", minutes)
        } else {
            return String.format("%dmin %ds", minutes, seconds)
        }
    }
    return String.format("%ds", seconds)

}

@Throws(IOException::class)
fun ByteArray.toHexString(): String {
    // For a Byte argument the formatter treats negative values as unsigned, so each byte is
    // exactly two lowercase digits; [0x0A, -1] gives "0aff" and an empty array gives "".
    return this.joinToString("") { byte -> "%02x".format(byte) }
}


/**
 * The receiver is milliseconds; 3,725,000 gives "01:02:05".
 */
fun Long.formatMillisecondsToTime(): String {
    val seconds = (this / 1000) % 60
    val minutes = (this / (1000 * 60)) % 60
    // Hours wrap at 24, so 90,000,000 ms (25 hours) prints as "01:00:00".
    val hours = (this / (1000 * 60 * 60)) % 24

    return String.format(
        "%02d:%02d:%02d",
        hours,
        minutes,
        seconds
    )
}

// 将毫秒格式化为 mm:ss
fun Long.makeTimeString(): String {
    // Minutes are not wrapped into hours and are zero-padded to two digits only: 65,000 ms gives
    // "01:05" and 3,725,000 ms gives "62:05".
    return StringBuffer().apply {
        val min = (this@makeTimeString / (1000 * 60))
        this@apply.append(if (min < 10) "0$min" else min.toString()).append(":")
            .append(((this@makeTimeString % (1000 * 60)) / 1000).let { if (it < 10) "0$it" else "$it" })
    }.toString()
}

//入场动画
fun View.showWithAnimation() {
    // 初始状态：从屏幕底部出现并透明度设为0
    translationY = this.height.toFloat()
    // Setting the start values before the animator starts keeps the first frame from showing the
    // view at its old position; a view not yet laid out has height 0, so it only fades in.
    alpha = 0f

    // 创建平移动画
    val animatorTranslate = ObjectAnimator.ofFloat(this, "translationY", this.height.toFloat(), 0f)
    // 创建淡入动画（透明度）
    val animatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

    // 设置动画集合
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorTranslate, animatorAlpha)

    animatorSet.duration = 300 // 设置动画时长
    animatorSet.interpolator = AccelerateDecelerateInterpolator() // 平滑的插值器

    // The view becomes VISIBLE when the animation starts, so it may be GONE or INVISIBLE
    // beforehand.
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
        }
    })

    animatorSet.start()
}

/**
 * Slides the view down by its own height while fading it out over 300ms.
 */
fun View.hideWithAnimation() {
    // 创建平移动画
    val animatorTranslate = ObjectAnimator.ofFloat(this, "translationY", 0f, this.height.toFloat())
    // 创建淡出动画（透明度）
    val animatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)

    // 设置动画集合
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorTranslate, animatorAlpha)

    animatorSet.duration = 300 // 设置动画时长
    animatorSet.interpolator = AccelerateDecelerateInterpolator() // 平滑的插值器

    animatorSet.addListener(object : AnimatorListenerAdapter() {
        // onAnimationEnd also runs after a cancel, so the view ends GONE even if the animation is
        // interrupted.
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        }
    })

    animatorSet.start()
}


/**
 * Colors every non-overlapping occurrence of each text with the color resolved from its resource
 * id; pairs are applied in order, so a later pair's span over the same range draws on top.
 */
fun TextView.setColoredText(context: Context, baseText: String, vararg coloredPairs: Pair<String, Int>) {
    val spannableString = baseText.let { SpannableString(it) }
    for ((text, colorResId) in coloredPairs) {
        val color = ContextCompat.getColor(context, colorResId)
        var startIndex = baseText.indexOf(text, 0)

        while (startIndex != -1) {
            val endIndex = startIndex + text.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes at the end of the previous match, so "aaa" with "aa" colors only
            // the first two characters.
            startIndex = baseText.indexOf(text, endIndex)
        }
    }
    setText(spannableString)
}

// 获取键盘的高度
fun Activity.getKeyboardHeight(onKeyboardHeightChanged: (Int) -> Unit) {
    // Measures against the content root; the difference between its height and the bottom of the
    // visible window frame is the space the keyboard covers.
    val rootView = findViewById<View>(android.R.id.content)
    // The listener stays registered, so the callback fires on every layout pass and may repeat the
    // same value; each call to this method adds another listener.
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val heightDiff = rootView.height - r.bottom

            // Differences of 100px or less are reported as 0; e.g. root height 2000 with visible
            // bottom 1200 reports 800.
            if (heightDiff > 100) { // 键盘可见
                onKeyboardHeightChanged(heightDiff) // 返回键盘高度
            } else { // 键盘隐藏
                onKeyboardHeightChanged(0) // 高度为0
            }
        }
    })
}


fun CharSequence.validatePassword(): Boolean {
    // Accepts 6 to 16 ASCII letters or digits only; "abc123" passes, "abc 12" and "abc12" fail.
    val passwordPattern = Regex("^[a-zA-Z0-9]{6,16}$")
    return passwordPattern.matches(this)
}

fun EditText.addEmailValidation(
    actionValidateFail: () -> Unit,
    actionValidateSuccess: () -> Unit
    ) {

    // Validation runs in onTextChanged on every edit, so the callbacks fire once per keystroke,
    // not once when editing finishes.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                // 输入为空时，认为是成功的
                actionValidateSuccess()
                return
            }

            val partialEmailPatterns = listOf(
                "[a-zA-Z0-9._-]*",                // 允许输入部分邮箱地址，前缀可以为空
                "[a-zA-Z0-9._-]+@",               // 用户名 + @
                "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+",      // 用户名 + @ + 域名（部分）
                "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.",   // 用户名 + @ + 域名 + 点
                "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+" // 用户名 + @ + 域名 + . + 后缀（完整）
            )

            // The list and its regexes are rebuilt on each text change.
            val isCorrect = partialEmailPatterns.any { pattern ->
                Regex(pattern).matches(s)
            }

            if (isCorrect) {
                actionValidateSuccess()
            } else {
                actionValidateFail()
            }
        }

    })

}

//验证邮箱是否符合指定的格式
fun CharSequence.validateEmail(): Boolean {
    val emailPattern = Regex("^[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}$")
    return emailPattern.matches(this)
}

// 验证输入的手机号是否验证
fun EditText.addPhoneValidation(
    phonePatterns: List<String>,
    actionValidateFail: () -> Unit,
    actionValidateSuccess: () -> Unit
) {

    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

        // The caller's patterns are used as full-match regexes, and empty input counts as success,
        // as in the email watcher.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                // 输入为空时，认为是成功的
                actionValidateSuccess()
                return
            }

            val isCorrect = phonePatterns.any { pattern ->
                Regex(pattern).matches(s)
            }

            if (isCorrect) {
                actionValidateSuccess()
            } else {
                actionValidateFail()
            }

        }

    })

}

// 检查设备是否开启开发者模式
fun Context.isDeveloperModeEnabled(): Boolean {
    // A missing setting reads as the default 0, so only an explicit value of 1 counts as enabled.
    return Settings.Global.getInt(
        contentResolver,
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
    ) == 1
}

fun CharSequence.validatePhone(countryCode: String): Boolean {
    val phoneNumber = this

    // The country code is compared as plain digits, so "+86" or any unlisted code returns false.
    return when (countryCode) {
        "1" -> phoneNumber.validateUSPhone() // 美国
        "7" -> phoneNumber.validateRussiaPhone() // 俄罗斯
        "86" -> phoneNumber.validateChinaPhone() // 中国

        else -> false // 不支持的国家代码
    }
}

// 中国手机号验证
fun CharSequence.validateChinaPhone(): Boolean {
    // Eleven digits starting with 1 and then 3 to 9, e.g. "13812345678".
    val phonePattern = Regex("^1[3-9][0-9]{9}$")
    return phonePattern.matches(this)
}

// 美国手机号验证
fun CharSequence.validateUSPhone(): Boolean {
    // Ten digits where the first and fourth must be 2 to 9, e.g. "2125551234"; a leading country
    // digit 1 makes it fail.
    val phonePattern = Regex("^[2-9][0-9]{2}[2-9][0-9]{6}$")
    return phonePattern.matches(this)
}

// 俄罗斯手机号验证
fun CharSequence.validateRussiaPhone(): Boolean {
    // Ten digits starting with 9, with no leading 7 or 8.
    val phonePattern = Regex("^9[0-9]{9}$")
    return phonePattern.matches(this)
}

/*
*
* 此方法在edittext中使用，禁止输入中输入空格
*/
fun TextView.setEditTextInhibitInputSpaChat(length: Int) {
    // Filters run in array order on each inserted chunk; returning "" drops the whole chunk and
    // null keeps it unchanged.
    this.filters = arrayOf<InputFilter>(
        //不支持空格输入
        InputFilter { source, start, end, dest, dstart, dend ->
            if (source == " ") return@InputFilter ""
            null //返回null表示接受输入
        }, //不支持特殊字符的输入
        InputFilter { source, start, end, dest, dstart, dend ->
            val speChat = "[^0-9A-Za-z]"
            // Any non-alphanumeric character rejects the entire inserted chunk, so pasting "ab-c"
            // inserts nothing; this also blocks spaces.
            val pattern: Pattern = Pattern.compile(speChat)
            //过滤特殊字符
            val matcher: Matcher = pattern.matcher(source.toString())
            if (matcher.find()) return@InputFilter ""
            null
        }, InputFilter.LengthFilter(length)
    )
}

/**
 * 懒加载创建 ViewBinding
 */
inline fun <reified T : ViewBinding> AppCompatActivity.viewBinding(crossinline inflater: (LayoutInflater) -> T): Lazy<T> {
    // Inflation happens on first access of the delegate, so the binding should first be read after
    // the activity is attached, typically in onCreate for setContentView(binding.root).
    return lazy { inflater(layoutInflater) }
}

/**
 * 设置Image、Icon图片滤镜
 */
fun ImageView.setColorFilterExt(color: Int) {
    // A LightingColorFilter with this multiplier and zero add scales each RGB channel, so white
    // pixels take the given color and black pixels stay black.
    val colorFilter: ColorFilter = LightingColorFilter(color, 0)
    applyColorFilter(colorFilter)
}

/**
 * 设置Image、Icon过滤器并显示处理后的Bitmap
 */
fun ImageView.applyColorFilter(colorFilter: ColorFilter) {
    // Only BitmapDrawable content is processed; any other drawable, or none, leaves the view
    // unchanged.
    val drawable = this.drawable
    if (drawable is BitmapDrawable) {
        val originalBitmap = drawable.bitmap
        val newBitmap = applyColorFilterToBitmap(originalBitmap, colorFilter)
        this.setImageBitmap(newBitmap)
    }
}

/**
 * Draws the source through the filtered paint into a new bitmap of the same size and config, so
 * the original bitmap is left as it was.
 */
private fun applyColorFilterToBitmap(originalBitmap: Bitmap, colorFilter: ColorFilter): Bitmap {
    val width = originalBitmap.width
    val height = originalBitmap.height
    val config = originalBitmap.config!!

    val newBitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(newBitmap)
    val paint = paintWithColorFilter(colorFilter)

    canvas.drawBitmap(originalBitmap, 0F, 0F, paint)

    return newBitmap
}

/**
 *  Each paint uses the given color filter.
 */
private fun paintWithColorFilter(colorFilter: ColorFilter): Paint {
    // Each call returns a new Paint, so filters are not shared between calls.
    val paint = Paint()
    paint.colorFilter = colorFilter
    return paint
}

/**
 * view 转换成 图片
 */
fun View.createBitmapFromView(): Bitmap {
    // 测量视图，使视图的宽和高根据内容自适应
    this.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Measuring with UNSPECIFIED lets the view take its content size regardless of any parent; a
    // view that measures to 0 in either dimension makes createBitmap throw
    // IllegalArgumentException.
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)

    // 创建Bitmap
    val bitmap = Bitmap.createBitmap(
        this.measuredWidth,
        this.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)

    // 绘制视图到Bitmap
    this.draw(canvas)

    return bitmap
}

// 为文本添加左侧图标
fun TextView.setDrawableLeft(drawableId: Int) {
    // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to its
    // intrinsic size first; the drawable comes from the application context, not the view's themed
    // context.
    val drawable = ContextCompat.getDrawable(Utils.getApp(), drawableId)
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawables(drawable, null, null, null)
}

// 为文本添加左右两侧图标
fun TextView.setDrawableLeftAndRight(left: Int, right: Int) {
    // A missing resource yields null for that side only, and the other side is still set.
    val drawableL = ContextCompat.getDrawable(Utils.getApp(), left)
    val drawableR = ContextCompat.getDrawable(Utils.getApp(), right)
    drawableL?.setBounds(0, 0, drawableL.intrinsicWidth, drawableL.intrinsicHeight)
    drawableR?.setBounds(0, 0, drawableR.intrinsicWidth, drawableR.intrinsicHeight)
    setCompoundDrawables(drawableL, null, drawableR, null)
}

fun Activity.onAliveAction(action: () -> Unit) {
    // Skips the action when the activity is finishing or already destroyed, e.g. for callbacks
    // that arrive after the screen closes.
    if (!this.isFinishing && !this.isDestroyed) {
        action()
    }
}

/**
 * Taps reach the action only through the debouncer's notifyAction, which decides whether it runs;
 * the view dims to 0.7 alpha while pressed.
 */
fun View.click(action: () -> Unit) {
    val debouncer = ActionDebouncer(action)  // 创建防抖动器，绑定action
    ClickUtils.applyPressedViewAlpha(this, 0.7f)  // 应用透明度效果

    setOnClickListener {
        debouncer.notifyAction()  // 触发防抖动器的操作
    }
}

/**
 * Same as click but uses the library's default pressed alpha.
 */
fun View.clickDefaultAlpha(action: () -> Unit) {
    ClickUtils.applyPressedViewAlpha(this)
    val debouncer = ActionDebouncer(action)  // 创建防抖动器

    // 设置防抖点击事件监听
    setOnClickListener {
        debouncer.notifyAction()  // 触发防抖动器的操作  // 触发防抖点击的回调
    }
}

/**
 * Dims only the background to 0.7 alpha on press instead of the whole view.
 */
fun View.clickBgDefaultAlpha(action: () -> Unit) {
    ClickUtils.applyPressedBgAlpha(this, 0.7f)
    val debouncer = ActionDebouncer(action)  // 创建防抖动器

    // 设置防抖点击事件监听
    setOnClickListener {
        debouncer.notifyAction()  // 触发防抖动器的操作
    }
}

// 移除点击事件
fun View.removeOnDebouncedClickListener() {
    // Removing the listener does not change clickability, so it is cleared separately to stop the
    // view from taking clicks.
    setOnClickListener(null)  // 移除点击事件
    isClickable = false  // 禁用视图的点击功能
}

// 检查视图是否可见
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

// 检查视图是否不可见（但仍然占位）
val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

// 检查视图是否完全不可见（包括占位）
val View.isGone: Boolean
    get() = visibility == View.GONE

// 隐藏键盘
fun View.hideKeyboard(): Boolean {
    // Clearing focus first stops the focused field from reopening the keyboard; the result is the
    // input method manager's own report of whether it hid anything.
    clearFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

// 显示键盘
fun View.showKeyboard(): Boolean {
    // The view should be focusable for the implicit show request to succeed; the requestFocus
    // result is not checked.
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// 在当前ViewGroup中加载布局
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * The lambda must return the transaction it builds on, which FragmentTransaction builder calls
 * already do; commit is then applied, and like any commit it throws if made after the state is
 * saved.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func().commit()
}

// 获取屏幕宽度
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

// 获取屏幕高度
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

// dp转换为像素值
fun Context.dp2px(value: Int): Int {
    // The product is truncated, not rounded: at density 1.5, 3 dp gives 4.5 and returns 4.
    return (value * resources.displayMetrics.density).toInt()
}

fun Context.dp2px(value: Float): Int {
    return (value * resources.displayMetrics.density).toInt()
}

// sp转换为像素值
fun Context.sp2px(value: Int): Int {
    // Uses scaledDensity, so the result follows the user's font scale as well as the screen
    // density.
    return (value * resources.displayMetrics.scaledDensity).toInt()
}

fun Context.sp2px(value: Float): Int {
    return (value * resources.displayMetrics.scaledDensity).toInt()
}

// 将像素值转换为dp
fun Context.px2dp(px: Int): Float {
    // Returns a fractional value: 300px at density 2.0 gives 150.0.
    return px / resources.displayMetrics.density
}

// 将像素值转换为sp
fun Context.px2sp(px: Int): Float {
    return px / resources.displayMetrics.scaledDensity
}

// 根据资源ID获取尺寸（像素值）
fun Context.dimen2px(@DimenRes resource: Int): Int {
    return resources.getDimensionPixelSize(resource)
}

fun Context.string(@StringRes id: Int): String {
    return getString(id)
}

fun Context.color(@ColorRes id: Int): Int {
    // Resolves the color without a theme, unlike ContextCompat.getColor used elsewhere in this
    // file.
    return resources.getColor(id)
}

fun Context.inflateLayout(
    @LayoutRes layoutId: Int,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    return LayoutInflater.from(this).inflate(layoutId, parent, attachToRoot)
}


/**
 * Sets the filter on the view, so the drawable's bitmap is not copied, unlike applyColorFilter.
 */
fun ImageView.setSaturation(saturation: Float) {
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(saturation)  // 设置饱和度，0表示灰度，1表示原色，高于1表示更加饱和
    val filter = ColorMatrixColorFilter(colorMatrix)
    this.colorFilter = filter
}

// 检测是否启用代理抓包
val isProxy: Boolean
    get() {
        // Reads JVM system properties, so a proxy set only in other ways is not detected.
        val proxyHost = System.getProperty("http.proxyHost")

        val port = System.getProperty("http.proxyPort")
        // A missing port defaults to -1, so both a host and a port must be set for true.
        val proxyPort: Int = Integer.parseInt(port ?: "-1")
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1
    }


fun View.setRound(roundSize: Float) {
    val roundRectOutlineProvider = RoundRectOutlineProvider(roundSize)
    outlineProvider = roundRectOutlineProvider
    // Clipping to the outline is what makes the rounded corners cut the content, not only the
    // shadow.
    clipToOutline = true
}

fun View.setRound2() {
    // Posting defers until after layout so height is known; half the height gives a pill shape,
    // e.g. 48px tall gets a 24px radius.
    post {
        val roundRectOutlineProvider = RoundRectOutlineProvider(height / 2f)
        outlineProvider = roundRectOutlineProvider
        clipToOutline = true
    }
}

fun View.setCircle() {
    // Sets the circle outline and clips the view's drawing to it.
    val circleOutlineProvider = CircleOutlineProvider()
    outlineProvider = circleOutlineProvider
    clipToOutline = true
}

fun View.animaClick(action: () -> Unit) {
    // Runs through click first, so debouncing applies before the animation, and the action runs
    // only when the animation ends.
    click {
        clickAnimate(action)
    }
}

/**
 * Plays a press pulse of 0.95 to 1 to 1.05 to 1 on both axes over 300ms, then runs the action.
 */
fun View.clickAnimate(action: () -> Unit) {
    // 使用 AnimatorSet 来处理缩放动画
    val animatorSet = AnimatorSet()

    // 创建缩小缩放动画，300ms的时长
    val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 0.95f, 1f, 1.05f, 1f)
        .setDuration(300)

    val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 0.95f, 1f, 1.05f, 1f)
        .setDuration(300)

    // 播放动画
    animatorSet.playTogether(scaleXAnim, scaleYAnim)

    // 设置插值器，使动画更自然
    animatorSet.interpolator = OvershootInterpolator(1.5f)  // 自定义插值器来创造进出的弹簧感
    // 播放动画
    animatorSet.addListener(object : Animator.AnimatorListener {
        // Android calls onAnimationEnd after a cancel too, so the action still runs if the
        // animation is interrupted.
        override fun onAnimationEnd(animation: Animator) {
            action()
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
    animatorSet.start()

}

/**
 * Returns a new horizontally mirrored copy; the receiver is left unchanged.
 */
fun Bitmap.convertBitmap(): Bitmap {
    val width = this.width
    val height = this.height
    val canvas = Canvas()

    // 创建反转矩阵
    val matrix = Matrix()
    // A scale of -1 on X mirrors across the vertical axis, and createBitmap with this matrix gives
    // a bitmap of the same width and height.
    matrix.postScale(-1f, 1f)  // 水平翻转

    // 创建反转后的Bitmap
    val reversedBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    canvas.drawBitmap(reversedBitmap, Rect(0, 0, width, height), Rect(0, 0, width, height), null)
    return reversedBitmap
}

// 从下方进入的动画
fun View.animateBottomIn(y: Float = 600f, targetY: Float = 0f, action: () -> Unit) {
    // Slides from y to targetY while fading in over 500ms, with a slight overshoot; the action is
    // handed to BaseAnimatorListener.
    val translationYAnimation = ObjectAnimator.ofFloat(this, "translationY", y, targetY)
    val alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    val set = AnimatorSet()
    set.playTogether(translationYAnimation, alphaAnimation)
    set.addListener(BaseAnimatorListener(action))
    // 设置插值器为 OvershootInterpolator
    set.interpolator = OvershootInterpolator(1.01f)
    alphaAnimation.repeatCount = 0
    set.duration = 500
    set.start()
}

fun View.animateLeftIn(x: Float = -1000f, action: () -> Unit) {
    // The end position is fixed at -150, so the view stops partly off its left edge whatever start
    // x is given; the slide takes 2000ms.
    val translationXAnimation = ObjectAnimator.ofFloat(this, "translationX", x, -150f)
    val set = AnimatorSet()
    set.playTogether(translationXAnimation)
    set.addListener(BaseAnimatorListener(action))
    translationXAnimation.repeatCount = 0
    set.duration = 2000
    set.start()
}

// 从下方消失且缩小消失的动画
fun View.animateBottomScaleOut(y: Float = 600f, action: () -> Unit = {}) {
    // Moves down by y while fading out and shrinking both axes to 0 over 800ms.
    val translationYAnimation = ObjectAnimator.ofFloat(this, "translationY", 0f, y)
    val alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)

    // 缩放动画
    val scaleY = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
    val scaleX = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f)

    val set = AnimatorSet()
    set.addListener(BaseAnimatorListener(action))
    set.playTogether(
        translationYAnimation,
        alphaAnimation,
        scaleY,
        scaleX
    ) // 同时执行下移、透明度和缩放动画
    set.duration = 800
    set.start()
}

// 从下方消失的动画
fun View.animateBottomOut(y: Float = 600f, action: () -> Unit = {}) {
    // Moves down by y and fades out over 800ms without scaling.
    val translationYAnimation = ObjectAnimator.ofFloat(this, "translationY", 0f, y)
    val alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    val set = AnimatorSet()
    set.addListener(BaseAnimatorListener(action))
    set.playTogether(translationYAnimation, alphaAnimation)
    set.duration = 800
    set.start()
}

fun View.setVisible(bool: Boolean) {
    // false maps to GONE, so the view also gives up its layout space.
    visibility = if (bool) View.VISIBLE else View.GONE
}

fun View.animaClickWithStartAction(animationStartAction: () -> Unit) {
    // The start action runs as the 600ms shrink to 0.95 and back begins, so it does not wait for
    // the animation to finish.
    click {
        // 创建一个动画集合
        val animatorSet = AnimatorSet()

        // 创建缩小动画
        val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.95f, 1f)
            .setDuration(600)
        val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.95f, 1f)
            .setDuration(600)

        animatorSet.playTogether(scaleXAnim, scaleYAnim)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animationStartAction()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }


            override fun onAnimationEnd(animation: Animator) {

            }
        })
        animatorSet.start()

    }
}


fun View.alphaIn(time: Long, action: () -> Unit = {}) {
    // Clears translation and scale left by earlier animations before fading from 0 to 1 over the
    // given time; alpha is not reset because the animator sets it.
    resetView()
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.duration = time
    animator.addListener(BaseAnimatorListener(action))
    animator.start()
}

/**
 * Puts translation and scale back to neutral; alpha and rotation are not touched.
 */
fun View.resetView() {
    this.translationX = 0f
    this.translationY = 0f
    this.scaleX = 1f
    this.scaleY = 1f
}

fun View.changeViewSize(newWidth: Int, newHeight: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = newWidth
    layoutParams.height = newHeight
    // Assigning the layout params back requests a new layout, which is what applies the new size.
    this.layoutParams = layoutParams
    invalidate()  // 确保视图重新布局
}

fun View.animateSpread(action: () -> Unit = {}) {
    // Keyframes are spaced evenly, so six values over 750ms move every 150ms; X and Y use
    // different ranges, giving a slight squash-and-stretch pulse.
    resetView()
    // Create ObjectAnimator for X-axis
    val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.93f, 1f, 0.93f, 1f,0.93F,1F)
    // Create ObjectAnimator for Y-axis
    val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.95f, 1.02f, 0.95f, 1.02f,0.95F,1.02F)
    // Combine both animations
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
    animatorSet.duration = 3 * 250L
    animatorSet.addListener(BaseAnimatorListener(action))
    animatorSet.start()
}

fun TextView.strokeWidth(width: Float) {
    // Changes the TextView's own paint, so it lasts for later draws and takes effect the next time
    // the view redraws.
    val paint: TextPaint = paint
    paint.strokeWidth = width
    // FILL_AND_STROKE draws the outline over the fill, making the glyphs thicker by the stroke
    // width.
    paint.style = Paint.Style.FILL_AND_STROKE
}

/**
 * One global timestamp is shared by every debounce call, so a call from any screen blocks others
 * within the window.
 */
var lastOptionTime: Long = 0
fun debounce(targetTimeMills: Long = 500, method: () -> Unit) {
    val currentTimeMillis = System.currentTimeMillis()
    // The gap must exceed the window: with 500ms, calls at 1000 and 1400 run only the first, and a
    // call at 1501 runs again.
    if (currentTimeMillis - lastOptionTime > targetTimeMills) {
        method()
        lastOptionTime = currentTimeMillis

    }
}

fun View.singleClick(onClick: () -> Unit, delayMillis: Long = 500L) {
    setOnClickListener(object : View.OnClickListener {
        // The view is unclickable for delayMillis after each tap, then re-enabled by a posted
        // runnable.
        override fun onClick(v: View) {
            // 设置为不可点击
            this@singleClick.isClickable = false

            // 执行点击事件
            onClick.invoke()

            // delayMillis 后重新设为可点击
            this@singleClick.postDelayed(
                { this@singleClick.isClickable = true }, delayMillis
            )
        }
    })
}

fun TextView.typeFaceByMontserrat(fontName: String) {
    // The name is taken as a path under the assets font folder; a missing or unreadable file
    // throws inside runCatching, which swallows it and leaves the current typeface.
    kotlin.runCatching {
        val font = Typeface.createFromAsset(context.assets, "font/${fontName}")
        typeface = font
    }
}

/**
 * Cuts at size characters and appends "...": "abcdef" with 4 gives "abcd...", while a string of
 * exactly size characters is returned unchanged.
 */
fun String.textMaxLength(size: Int): String {
    if (this.isEmpty()) {
        return ""
    }
    if (this.length > size) {
        return this.substring(0, size) + "..."
    }
    return this
}

/**
 * null counts as destroyed, and any context that is not itself an Activity, including a wrapper
 * around one, counts as alive.
 */
fun Context?.isDestroyed(): Boolean {
    if (this == null) {
        return true
    }
    if (this is Activity) {
        return this.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.isDestroyed)
    }
    return false
}

fun ImageView.loadLocalImage(resourceId: Int) {
    // Glide rejects loads for a destroyed activity, so the check returns early instead.
    if (this.context.isDestroyed()) {
        return
    }
    // Glide.with(view) ties the request to the lifecycle of the view's host, so it stops when the
    // host is destroyed.
    Glide.with(this)
        .load(resourceId)
        .into(this)
}

/**
 * CircleCrop center-crops the image to a circle.
 */
fun ImageView.loadLocalImageCircle(uri: Uri) {
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this)
        .load(uri)
        .transform(CircleCrop())
        .into(this)
}

fun ImageView.loadLocalImageCircle(file: File) {
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this)
        .load(file)
        .transform(CircleCrop())
        .into(this)
}

fun ImageView.loadNetImage(url: String?) {
    // A null or empty URL returns without clearing the view, so any earlier image stays shown.
    if (this.context.isDestroyed() || TextUtils.isEmpty(url)) {
        return
    }
    Glide.with(this)
        .load(url)
        .into(this)
}

/**
 * The radius is in pixels and is applied to the decoded image, not to the view.
 */
fun ImageView.loadNetImageRound(url: String?, radius: Int) {
    if (this.context.isDestroyed() || TextUtils.isEmpty(url)) {
        return
    }
    Glide.with(this)
        .load(url)
        .transform(RoundedCorners(radius))
        .into(this)
}

fun ImageView.loadNetImageCircle(url: String?) {
    if (this.context.isDestroyed() || TextUtils.isEmpty(url)) {
        return
    }
    Glide.with(this)
        .load(url)
        .transform(CircleCrop())
        .into(this)
}


/**
 * The same placeholder serves as the error image.
 */
fun ImageView.loadNetImageCircle(url: String?, placeholderImage: Int) {
    if (this.context.isDestroyed() || TextUtils.isEmpty(url)) {
        return
    }

    val requestOptions =
        RequestOptions().placeholder(placeholderImage).error(placeholderImage)

    Glide.with(this)
        .load(url)
        .apply(requestOptions)
        .transform(CircleCrop())
        .into(this)
}

/**
 * Placeholder and error resources are shown while loading and on failure, but not for an empty
 * URL, which returns before any request.
 */
fun ImageView.loadNetImage(url: String?, placeholderImage: Int, errorImage: Int) {
    if (this.context.isDestroyed() || TextUtils.isEmpty(url)) {
        return
    }

    val requestOptions =
        RequestOptions().placeholder(placeholderImage).error(errorImage)

    Glide.with(this)
        .load(url)
        .apply(requestOptions)
        .into(this)
}

/**
 * Same as the three-argument loadNetImage but crops the result to a circle.
 */
fun ImageView.loadNetImageCircle(url: String?, placeholderImage: Int, errorImage: Int) {
    if (this.context.isDestroyed() || TextUtils.isEmpty(url)) {
        return
    }

    val requestOptions =
        RequestOptions().placeholder(placeholderImage).error(errorImage)

    Glide.with(this)
        .load(url)
        .apply(requestOptions)
        .transform(CircleCrop())
        .into(this)
}

fun ImageView.loadLocalImageWithCrop(resourceId: Int) {
    if (this.context.isDestroyed()) {
        return
    }
    // The view's width and height are read at call time, so calling before layout passes 0 for
    // both.
    Glide.with(this)
        .load(resourceId)
        .override(this.width, this.height)
        .into(this)
}
