/*
 * Rejects any insertion that contains a character of type OTHER_SYMBOL or SURROGATE, which covers
 * emoji stored as surrogate pairs.
 */
package mm.fanshanjia.cloud.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                // Returning "" drops the whole inserted text, not just the matching character.
                return "";  // 阻止输入
            }
        }
        return null;  // 允许输入
    }
}
