package com.lannedex.baselib.utils;

import com.lannedex.yibang.utils.MatchUtils;

import java.text.ParseException;

/**
 * Input checks of the older screens (mobile, phone, e-mail, ID card).
 */
public class ValidationUtils {

    public static boolean isMobile(String text) {
        return MatchUtils.isValidMobile(text);
    }

    public static boolean isMobileNumber(String text) {
        return MatchUtils.isValidMobile(text);
    }

    /** A mobile number or a landline such as 021-12345678. */
    public static boolean isPhoneNumber(String text) {
        return MatchUtils.isValidMobile(text) || (text != null && text.matches("^0\\d{2,3}-?\\d{7,8}$"));
    }

    public static boolean isEmail(String text) {
        return MatchUtils.isEmail(text);
    }

    public static boolean isIdCard15(String text) {
        return text != null && text.matches("^\\d{15}$");
    }

    public static boolean isIdCard18(String text) {
        return text != null && text.matches("^\\d{17}[\\dXx]$");
    }

    /** "" for a valid ID card number, otherwise the reason it is not. */
    public static String checkIdCard(String text) throws ParseException {
        return MatchUtils.checkIdCard(text);
    }
}
