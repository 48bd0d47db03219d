package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

/**
 * toInt truncates, so 10dp at density 2.75 gives 27.
 */
internal fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).toInt()

private fun Context.toast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
