/*
 * Checks the phone-number and keypad helpers in CommonUtil, including null input and a custom
 * pattern.
 */
package com.renverix.commhelper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Number and keypad rules used by search, dialling and ringtone queries. */
public class CommonUtilTest {
    @Test
    public void phoneNumberRule() {
        assertTrue(CommonUtil.isPhoneNumber("13800138000"));
        // A "+86" prefix, spaces and dashes are accepted around the 11 digits, while 10 digits or
        // a leading 2 are rejected.
        assertTrue(CommonUtil.isPhoneNumber("+86 138-0013-8000"));
        assertFalse(CommonUtil.isPhoneNumber("1380013800"));
        assertFalse(CommonUtil.isPhoneNumber("23800138000"));
        assertFalse(CommonUtil.isPhoneNumber(null));
        // With a custom pattern, "138" matches 3[4-9] and eight digits follow; "133" fits no
        // branch, so it fails.
        assertTrue(CommonUtil.isPhoneNumber("13800138000", "^1(3[4-9]|5[012789]|8[78])\\d{8}$"));
        assertFalse(CommonUtil.isPhoneNumber("13300138000", "^1(3[4-9]|5[012789]|8[78])\\d{8}$"));
    }

    @Test
    public void keypadLettersBecomeDigits() {
        // Letters map to keypad digits: z→9, h→4, a→2, n→6, g→4, which gives "94264"; case is
        // ignored and other characters are kept as they are.
        assertEquals("94264", CommonUtil.convertKeypadLettersToDigits("zhang"));
        assertEquals("222-999 1", CommonUtil.convertKeypadLettersToDigits("ABC-xyz 1"));
        assertEquals(null, CommonUtil.convertKeypadLettersToDigits(null));
    }
}
