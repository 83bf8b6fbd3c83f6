/*
 * Value-based comparison, sign tests, null defaults and text parsing for boxed numbers. Numbers of
 * any type are converted through dec to BigDecimal, so equality (isEqual), ordering (the
 * three-argument compare) and sign tests (signum) all compare by exact decimal value. The many
 * alias methods delegate to these few cores. Parsing goes through toDecimalOrDefault, and parse
 * then narrows the result to the runtime type of the default.
 */
package com.lannedex.yibang.utils;

import com.lannedex.yibang.enums.CompareOperator;

import java.math.BigDecimal;

/**
 * Null-safe number checks. A null value is never equal, positive or valid; numbers of different
 * types compare by value (1 equals 1L, 1.0 equals 1.00).
 */
public class NumberUtils {
    public static final int ZERO = 0;

    /**
     * Converts through toString, so a Double 0.1 becomes the decimal 0.1 rather than its binary
     * expansion; a NaN or infinite Double or Float has no decimal form and makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private static BigDecimal dec(Number n) {
        return n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
    }

    /**
     * Null is treated as sign 0, so callers that must tell null from zero, such as isZero, test
     * for null themselves.
     */
    private static int signum(Number n) {
        return n == null ? 0 : dec(n).signum();
    }

    // ---- equality ----

    public static boolean isEqual(Object a, Object b) {
        if (a == null || b == null) {
            // Both null gives true; exactly one null gives false.
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            // compareTo ignores scale, so 1.0 and 1.00 are equal, and so are Integer 1 and Long 1;
            // BigDecimal.equals would reject 1.0 against 1.00.
            return dec((Number) a).compareTo(dec((Number) b)) == 0;
        }
        // A number against a non-number falls through to equals, so Integer 1 and the text "1" are
        // not equal.
        return a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equalsComparable(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSameValue(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isEqualNumber(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean compareEquals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equalsValue(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean eq(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equ(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equalsInteger(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isNotEqual(Object a, Object b) {
        return !isEqual(a, b);
    }

    /** Whether value equals any of values. */
    public static boolean isAnyOf(Integer value, Integer... values) {
        // A null array gives false; a null value matches a null element, since isEqual treats two
        // nulls as equal.
        if (values != null) {
            for (Integer v : values) {
                if (isEqual(value, v)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean contains(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean equalsAny(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean isIn(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean isOneOf(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean matchesAny(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean inArray(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean isInArray(Integer value, Integer... values) {
        return isAnyOf(value, values);
    }

    public static boolean isNoneOf(Integer value, Integer... values) {
        return !isAnyOf(value, values);
    }

    public static boolean isNotIn(Integer value, Integer... values) {
        return !isAnyOf(value, values);
    }

    // ---- ordering ----

    /** left op right; false when either side is null. Numbers compare by value. */
    @SuppressWarnings("unchecked")
    public static boolean compare(Object left, CompareOperator operator, Object right) {
        if (left == null || right == null) {
            // A null on either side gives false, whatever the operator.
            return false;
        }
        if (left instanceof Number && right instanceof Number) {
            // The operator receives the signed compareTo result; for example, 2 against 10 gives a
            // negative value.
            return operator.test(dec((Number) left).compareTo(dec((Number) right)));
        }
        // For non-numbers, left must be Comparable to right's type. A non-Comparable left, or a
        // Number against a String, ends in ClassCastException.
        return operator.test(((Comparable<Object>) left).compareTo(right));
    }

    /** Whether both are equal (the page index check of the list screens). */
    public static boolean compare(Object left, Object right) {
        // Unlike the three-argument form, this one only tests equality, with the null rules of
        // isEqual.
        return isEqual(left, right);
    }

    public static boolean compareWith(Object left, CompareOperator operator, Object right) {
        return compare(left, operator, right);
    }

    public static boolean compareNumbers(Object left, CompareOperator operator, Object right) {
        return compare(left, operator, right);
    }

    public static boolean compareValues(Object left, CompareOperator operator, Object right) {
        return compare(left, operator, right);
    }

    public static boolean eq(Object left, CompareOperator operator, Object right) {
        return compare(left, operator, right);
    }

    /**
     * le and the isGreater pair pass a fixed operator to the three-argument compare, so a null on
     * either side gives false.
     */
    public static boolean le(Number left, Number right) {
        return compare(left, CompareOperator.ELT, right);
    }

    public static boolean isGreater(Number left, Number right) {
        return compare(left, CompareOperator.GT, right);
    }

    public static boolean isGreaterThan(Number left, Number right) {
        return compare(left, CompareOperator.GT, right);
    }

    // ---- sign and presence ----

    public static boolean isPositive(Number n) {
        // Null has sign 0 and so is not positive; 0.001 is positive, while 0 and -1 are not.
        return signum(n) > 0;
    }

    public static boolean isValid(Number n) {
        return isPositive(n);
    }

    public static boolean isValidNumber(Number n) {
        return isPositive(n);
    }

    public static boolean isValidId(Number n) {
        return isPositive(n);
    }

    public static boolean hasValue(Number n) {
        return isPositive(n);
    }

    public static boolean isPresent(Number n) {
        return isPositive(n);
    }

    public static boolean gtn(Number n) {
        return isPositive(n);
    }

    /** Flags held as numbers: 1 (or any positive value) is true. */
    public static boolean isTrue(Number n) {
        return isPositive(n);
    }

    public static boolean toBoolean(Number n) {
        return isPositive(n);
    }

    public static boolean isDelayed(Number n) {
        return isPositive(n);
    }

    public static boolean isNonZero(Number n) {
        // Null also gives false here, because signum maps null to 0.
        return signum(n) != 0;
    }

    public static boolean isZero(Number n) {
        // The explicit null test is needed because signum(null) is also 0.
        return n != null && signum(n) == 0;
    }

    public static boolean isUnset(Number n) {
        // True for null, zero and negative values alike.
        return !isPositive(n);
    }

    public static boolean isNotNegative(Number n) {
        // Null gives false; 0 gives true.
        return n != null && signum(n) >= 0;
    }

    public static boolean isNull(Number n) {
        return n == null;
    }

    public static boolean isNotNull(Number n) {
        return n != null;
    }

    public static boolean isNonNull(Number n) {
        return n != null;
    }

    public static boolean allNotNull(Number... values) {
        // No arguments give true, unlike CollectionUtils.allNotEmpty, which returns false for an
        // empty argument list.
        for (Number n : values) {
            if (n == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean allPositive(Number... values) {
        // An empty argument list gives true; any null or non-positive value gives false.
        for (Number n : values) {
            if (!isPositive(n)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allPresent(Number... values) {
        return allPositive(values);
    }

    public static boolean isAllValid(Number... values) {
        return allPositive(values);
    }

    /** Both sizes positive. */
    public static boolean isNotEmpty(Number width, Number height) {
        return allPositive(width, height);
    }

    // ---- defaults ----

    public static <T> T defaultIfNull(T value, T defaultValue) {
        // defaultValue is returned as given, so it may itself be null.
        return value != null ? value : defaultValue;
    }

    public static <T> T firstNonNull(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T getOrDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T orDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T nullToDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T def(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    // ---- parsing ----

    public static boolean isNumber(String text) {
        // True for any text BigDecimal accepts after trimming, such as "1e3", "-0.5" or "+2";
        // null, "", "1,000" and "NaN" give false.
        return toDecimalOrDefault(text, null) != null;
    }

    public static boolean isNumeric(String text) {
        return isNumber(text);
    }

    public static BigDecimal toDecimalOrDefault(String text, BigDecimal defaultValue) {
        try {
            // Null returns the default without an exception; trim lets " 12 " parse as 12.
            return text == null ? defaultValue : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static BigDecimal toDecimal(String text) {
        return toDecimalOrDefault(text, BigDecimal.ZERO);
    }

    public static BigDecimal toBigDecimal(float value) {
        // Float.toString gives the shortest decimal form, so 0.1f becomes 0.1 rather than the
        // exact binary value of the float; NaN or infinity throws NumberFormatException.
        return new BigDecimal(Float.toString(value));
    }

    /** Parses text into the type of defaultValue; unparsable text gives defaultValue. */
    public static Number parse(String text, Number defaultValue) {
        // The runtime type of defaultValue picks the result type. parse("3.7", 0) boxes 0 as
        // Integer and returns 3, because intValue drops the fraction. "3000000000" with an int
        // default wraps to -1294967296, because intValue keeps the low 32 bits. Any other default
        // type, null included, gets the BigDecimal itself, and unparsable text returns the default
        // untouched.
        BigDecimal d = toDecimalOrDefault(text, null);
        if (d == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Double) {
            return d.doubleValue();
        } else if (defaultValue instanceof Float) {
            return d.floatValue();
        } else if (defaultValue instanceof Long) {
            return d.longValue();
        } else if (defaultValue instanceof Integer) {
            return d.intValue();
        }
        return d;
    }

    public static Number toNumber(String text, Number defaultValue) {
        return parse(text, defaultValue);
    }

    public static Number parseNumber(String text, Number defaultValue) {
        return parse(text, defaultValue);
    }

    public static double parseOrDefault(String text, double defaultValue) {
        // The double default is boxed as Double, so parse takes its doubleValue branch.
        return parse(text, defaultValue).doubleValue();
    }

    public static double parseDouble(String text) {
        return parseOrDefault(text, 0D);
    }

    public static int parseInt(String text, int defaultValue) {
        // The int default is boxed as Integer, which selects the intValue branch and its
        // truncation.
        return parse(text, defaultValue).intValue();
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseIntSafely(String text) {
        return parseInt(text, 0);
    }

    public static int toInt(String text) {
        return parseInt(text, 0);
    }

    /**
     * Never null: unparsable or null text gives 0.
     */
    public static Integer parseInteger(String text) {
        return parseInt(text, 0);
    }

    public static Integer toInteger(String text) {
        return parseInt(text, 0);
    }
}
