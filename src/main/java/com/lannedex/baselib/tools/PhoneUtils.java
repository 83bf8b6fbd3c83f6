package com.lannedex.baselib.tools;

/**
 * The same dialing helpers under the package some older screens import.
 */
public class PhoneUtils extends com.lannedex.baselib.helper.PhoneUtils {
}
