/*
 * Rejects any edit after which the whole text would no longer match the set regex. It does this
 * with an InputFilter that is added or removed along with the pattern.
 */
package com.hjq.widget.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Pattern

/**
 *    desc   : 正则输入限制编辑框：设置正则后，输入（或粘贴）会使全文不匹配的内容被拒绝；删除不受限制
 */
open class RegexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** 输入正则，null 表示不限制 */
    private var inputPattern: Pattern? = null

    private val regexFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val pattern = inputPattern
        // No pattern, or an empty source such as a deletion, is accepted; null keeps the edit and
        // an empty string drops it.
        if (pattern == null || start == end) {
            null
        } else {
            // Example with \d{0,3}: typing 3 after 12 gives 123 and is kept, while typing 4 after
            // that gives 1234 and is dropped.
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            if (pattern.matcher(result).matches()) null else ""
        }
    }

    /**
     * 设置输入正则
     *
     * @param regex     全文须匹配的正则，null 或空串取消限制
     */
    fun setInputRegex(regex: String?) {
        inputPattern = if (regex.isNullOrEmpty()) null else Pattern.compile(regex)
        // Other filters stay; removing the regex filter by identity before adding it back keeps it
        // from appearing twice.
        val others = filters.filter { it !== regexFilter }
        filters = (if (inputPattern == null) others else others + regexFilter).toTypedArray()
    }
}
