/*
 * Checks PhoneNumberUtil's two string helpers against fixed inputs, each assertion covering one
 * edge case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The contact search offers a "+99" number to add, and a P2P call stores the bound number without its domain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberUtilTest {
    @Test
    public void plus99NumberNeedsDigitsAfterThePrefix() {
        assertTrue(PhoneNumberUtil.isValidPlus99Number("+991234"));
        // The bare prefix fails, so at least one character must follow it.
        assertFalse(PhoneNumberUtil.isValidPlus99Number("+99"));
        assertFalse(PhoneNumberUtil.isValidPlus99Number("+8612345"));
        // A space after the prefix fails too, even though digits follow it.
        assertFalse(PhoneNumberUtil.isValidPlus99Number("+99 1234"));
    }

    @Test
    public void boundNumberDropsTheAtSuffix() {
        assertEquals("88001", PhoneNumberUtil.stripAtSuffix("88001@sip.example"));
        // Without an "@" the number is returned as it is.
        assertEquals("88001", PhoneNumberUtil.stripAtSuffix("88001"));
        // A string starting with "@" comes back whole instead of empty.
        assertEquals("@x", PhoneNumberUtil.stripAtSuffix("@x"));
    }
}
