/*
 * Calls the phone and password validators directly as string extensions, with no screen involved.
 */
package mm.fanshanjia.cloud

import com.hjq.base.utils.validatePassword
import com.hjq.base.utils.validatePhone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checks that login and the password field rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun phoneNumbersAreCheckedByCountry() {
        // The same valid 11-digit number fails under code 44, so the result depends on the country
        // code passed.
        assertTrue("13812345678".validatePhone("86"))
        assertFalse("12812345678".validatePhone("86"))
        assertFalse("1381234567".validatePhone("86"))
        assertFalse("13812345678".validatePhone("44"))
    }

    @Test
    fun passwordsAreSixToSixteenLettersOrDigits() {
        // Six characters is the shortest accepted; five characters, or any space, fails.
        assertTrue("abc123".validatePassword())
        assertFalse("abc12".validatePassword())
        assertFalse("abc 123".validatePassword())
    }
}
