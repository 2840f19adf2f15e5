package cn.quaveza.mms;

import java.util.ArrayList;

/**
 * Checks on phone numbers: a mobile number is 1 and ten more digits, with or without +86.
 */
public final class PhoneNumbers {
    public static boolean containsNonMobile(ArrayList<String> numbers) {
        for (String number : numbers) {
            String digits = number.replaceAll("[^0-9]", "");
            if (digits.startsWith("86") && digits.length() == 13) {
                digits = digits.substring(2);
            }
            if (!digits.matches("1\\d{10}")) {
                return true;
            }
        }
        return false;
    }
}
