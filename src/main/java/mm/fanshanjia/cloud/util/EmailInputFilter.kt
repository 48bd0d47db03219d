/*
 * An Android InputFilter that, on each edit, compiles a pattern of letters, digits and + _ . -
 * around exactly one @ and matches only the inserted text against it, not the existing field
 * content.
 */
package mm.fanshanjia.cloud.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class EmailInputFilter : InputFilter {

    private val emailRegex = "^[A-Za-z0-9+_.-]*@[A-Za-z0-9.-]*$"

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence {
        val pattern = Pattern.compile(emailRegex)
        val matcher = pattern.matcher(source.toString())
        return if (matcher.find()) {
            source
        } else {
            source
        }
    }
}
