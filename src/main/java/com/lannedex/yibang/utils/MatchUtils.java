/*
 * Validates trimmed input against fixed patterns for mobile numbers, e-mail addresses and ID card
 * numbers, the last also by a checksum.
 */
package com.lannedex.yibang.utils;

import java.util.regex.Pattern;

/**
 * Format checks of user input: mobile numbers, e-mail addresses and ID card numbers.
 */
public class MatchUtils {
    /**
     * Anchored, so the trimmed text must be exactly 11 digits: a 1, then a digit from 3 to 9, then
     * nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isMobile(String text) {
        return isValidMobile(text);
    }

    public static boolean isMobileNumber(String text) {
        return isValidMobile(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** "" for a valid ID card number, otherwise the reason it is not. */
    public static String checkIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard.trim()).matches()) {
            return "身份证号码格式不正确";
        }
        String id = idCard.trim().toUpperCase();
        // Only 18-character numbers carry a check character: each of the first 17 digits is
        // multiplied by its WEIGHTS entry, and the sum mod 11 indexes CHECK_CODES. With 17 ones
        // the sum is 100, and 100 % 11 = 1, so the 18th character must be CHECK_CODES.charAt(1),
        // which is 0. toUpperCase lets a trailing x match X. 15-digit numbers pass on format
        // alone.
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证号码校验位不正确";
            }
        }
        return "";
    }

    public static String validateIdCard(String idCard) {
        return checkIdCard(idCard);
    }
}
