/*
 * Derives a one-character sort key from a string's first character, giving a Latin letter, the
 * initial of the first pinyin reading of a Han character, or "#".
 */
package mm.fanshanjia.cloud.util;

import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

public class StringUtils {

    /**
     * 获得一个字符串首个拼音字母，传入的字符串中至少包含一个汉字
     */
    public static String getSortKey(String str) {
        // An empty string throws here, outside the try.
        String first = str.substring(0, 1).toUpperCase(Locale.getDefault());
        // 正则表达式，判断首字母是否是英文字母
        if (first.matches("^[A-Z]$")) {
            return first;
        } else {
            try {
                // When the character has no pinyin reading, the lookup fails, the exception is
                // printed, and the final "#" is returned.
                String pyString = PinyinHelper.toHanyuPinyinStringArray(first.charAt(0))[0].substring(0, 1)
                        .toUpperCase(Locale.getDefault());
                if (pyString.matches("^[A-Z]$")) {
                    return pyString;
                } else {
                    return "#";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "#";
    }
}
