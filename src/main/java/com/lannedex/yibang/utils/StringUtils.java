/*
 * Null-tolerant text checks, comparisons and edits, plus regex helpers that split, strip or search
 * HTML for <img> tags. Many methods are thin aliases over a few cores: isEmpty (null or length 0),
 * isBlank (null or empty after trim), equals, contains, startsWith and characterCount, so null
 * handling is decided there. The HTML helpers share the precompiled IMG_TAG and IMG_SRC patterns
 * and work on plain regex matches, not a parsed document.
 */
package com.lannedex.yibang.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe text checks (null counts as empty) and the small HTML helpers of the rich-text
 * service and topic contents.
 */
public class StringUtils {
    /**
     * Matches from <img up to the first >, case-insensitively; a > inside an attribute value ends
     * the match early.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the value of the first quoted src attribute. The lazy [^>]*? keeps the search
     * inside one tag, and an unquoted src is not matched.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]*)['\"]", Pattern.CASE_INSENSITIVE);
    /**
     * Unanchored and used with find, so it also matches 11 digits inside a longer run of digits,
     * unlike the anchored pattern in MatchUtils.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    // ---- empty / blank ----

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Whether every given value is non-empty (text by its length, anything else by non-null). */
    public static boolean isNotEmpty(Object[] values) {
        // A null or empty array gives false rather than a vacuous true.
        if (values == null || values.length == 0) {
            return false;
        }
        for (Object value : values) {
            // && binds tighter than ||, so non-text values only need to be non-null, while text
            // must also have length > 0.
            if (value == null || value instanceof CharSequence && isEmpty((CharSequence) value)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyText(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNotEmptyText(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // String.trim strips only characters up to U+0020, so a full-width space U+3000 still
        // counts as text.
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean isBlankText(CharSequence s) {
        return isBlank(s);
    }

    public static boolean isNotBlankText(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean isNullOrBlank(CharSequence s) {
        return isBlank(s);
    }

    public static boolean hasText(CharSequence s) {
        return !isBlank(s);
    }

    /** Whether s is empty ("null" text of a missing value counts as empty). */
    public static boolean isEmptyOrNullText(CharSequence s) {
        // Only the exact lowercase "null" counts; "NULL" does not.
        return isEmpty(s) || "null".contentEquals(s);
    }

    private static boolean isBlankObject(Object o) {
        // Uses toString, so a number such as 0 is not blank.
        return o == null || o.toString().trim().length() == 0;
    }

    public static boolean allNotBlankObjects(Object... values) {
        // An empty argument list gives true, as it does in allBlankObjects.
        for (Object o : values) {
            if (isBlankObject(o)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allBlankObjects(Object... values) {
        for (Object o : values) {
            if (!isBlankObject(o)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allBlank(Object... values) {
        return allBlankObjects(values);
    }

    /** Whether no value is empty (its one caller checks that a price was entered). */
    public static boolean allNotEmptyObjects(Object... values) {
        for (Object o : values) {
            // There is no trim here, so " " counts as entered.
            if (o == null || o.toString().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllNotEmpty(Object... values) {
        for (Object o : values) {
            if (o == null || o.toString().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean allNotEmpty(Object... values) {
        return isAllNotEmpty(values);
    }

    public static boolean isAnyEmpty(Object... values) {
        // No arguments give false, the negation of the vacuous true from isAllNotEmpty.
        return !isAllNotEmpty(values);
    }

    // ---- length ----

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int lengthOf(CharSequence s) {
        return length(s);
    }

    public static int textLength(CharSequence s) {
        return length(s);
    }

    public static int getCharLength(CharSequence s) {
        return length(s);
    }

    /** Length without surrounding blanks. */
    public static int effectiveLength(CharSequence s) {
        return s == null ? 0 : s.toString().trim().length();
    }

    /** Length in characters (the end of a span over the text). */
    public static int getDisplayWidth(CharSequence s) {
        return length(s);
    }

    public static int getWidth(CharSequence s) {
        return length(s);
    }

    /** Full-width count: a full-width (e.g. Chinese) character counts 2, others 1. */
    public static int characterCount(CharSequence s) {
        int width = 0;
        for (int i = 0; i < length(s); i++) {
            // Counts UTF-16 units, so "ab中" gives 1 + 1 + 2 = 4. Latin-1 characters up to 0xFF
            // count 1, and a character outside the BMP counts 2 + 2 for its surrogate pair.
            width += s.charAt(i) > 0xFF ? 2 : 1;
        }
        return width;
    }

    public static int toFullWidth(CharSequence s) {
        return characterCount(s);
    }

    // ---- equality ----

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Compares the text through toString, so a StringBuilder and a String with the same
        // characters are equal.
        return a.toString().equals(b.toString());
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean isSameText(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean notEquals(CharSequence a, CharSequence b) {
        return !equals(a, b);
    }

    public static boolean isEqualIgnoreCase(String a, String b) {
        // A non-null a against a null b gives false, since equalsIgnoreCase(null) is false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean equalsAny(String s, String... values) {
        // A null s matches a null element, following equals.
        for (String v : values) {
            if (equals(s, v)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEqualAny(String s, String... values) {
        return equalsAny(s, values);
    }

    public static boolean matchesAny(String s, String... values) {
        return equalsAny(s, values);
    }

    // ---- contains / prefix ----

    public static boolean contains(String s, Object part) {
        // part is turned into text, so contains("a12", 12) is true; an empty part is found in any
        // non-null s.
        return s != null && part != null && s.contains(part.toString());
    }

    /** Whether s holds any text. */
    public static boolean contains(String s) {
        // The one-argument form is only a non-empty check, not a search.
        return isNotEmpty(s);
    }

    public static boolean containsText(String s, String part) {
        return contains(s, part);
    }

    public static boolean containsSubstring(String s, String part) {
        return contains(s, part);
    }

    public static boolean notContains(String s, Object part) {
        return !contains(s, part);
    }

    public static boolean notContains(CharSequence s) {
        // Same as isEmpty: true when s is null or has no characters.
        return isEmpty(s);
    }

    /** Whether either text contains the other. */
    public static boolean containsAnyMatch(String a, String b) {
        // Equal texts give true, and so does any non-null pair where one side is empty, since ""
        // is contained in every string.
        return contains(a, b) || contains(b, a);
    }

    public static boolean containsAny(String s, String... parts) {
        for (String p : parts) {
            if (contains(s, p)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsAnyOf(String s, String... parts) {
        return containsAny(s, parts);
    }

    public static boolean containsLetters(CharSequence s) {
        for (int i = 0; i < length(s); i++) {
            // isLetter combined with < 0x80 limits this to the ASCII letters a-z and A-Z; Chinese
            // characters do not count.
            if (Character.isLetter(s.charAt(i)) && s.charAt(i) < 0x80) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text holds a mainland mobile number (11 digits starting 13-19). */
    public static boolean containsMobileNumber(String s) {
        return s != null && MOBILE.matcher(s).find();
    }

    public static boolean startsWith(CharSequence s, CharSequence prefix) {
        return s != null && prefix != null && s.toString().startsWith(prefix.toString());
    }

    public static boolean startsWithPrefix(String s, String prefix) {
        return startsWith(s, prefix);
    }

    public static boolean startsWithAny(String s, String... prefixes) {
        for (String p : prefixes) {
            if (startsWith(s, p)) {
                return true;
            }
        }
        return false;
    }

    public static boolean endsWith(String s, String suffix) {
        return s != null && suffix != null && s.endsWith(suffix);
    }

    public static boolean endsWithAny(String s, String... suffixes) {
        for (String p : suffixes) {
            if (endsWith(s, p)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUrl(String s) {
        return s != null && s.matches("(?i)https?://[^\\s/:]+(:\\d+)?(/\\S*)?");
    }

    // ---- edit ----

    public static String removeStart(String s, String prefix) {
        // Removes the prefix once only: removeStart("aab", "a") gives "ab".
        return startsWith(s, prefix) ? s.substring(prefix.length()) : s;
    }

    public static String remove(String s, String part) {
        // String.replace works literally, not as a regex, and removes every occurrence.
        return s == null || part == null ? s : s.replace(part, "");
    }

    public static String replace(String s, String target, String replacement) {
        // A null replacement removes the target.
        return s == null || target == null ? s : s.replace(target, replacement == null ? "" : replacement);
    }

    public static String[] split(String s, String separator) {
        // Pattern.quote makes the separator literal, so "." is not a wildcard. String.split drops
        // trailing empty strings, so split("a.b..", ".") gives [a, b]; "" gives one empty string,
        // and null gives an empty array.
        return s == null ? new String[0] : s.split(Pattern.quote(separator));
    }

    /** Drops the trailing 市 of city and 区/县 of district. */
    public static String removeAdministrativeSuffix(String city, String district) {
        // Each $ anchor removes at most one final character: ("北京市", "朝阳区") gives "北京朝阳", and a
        // null part contributes "" to the joined result.
        String c = city == null ? "" : city.replaceAll("市$", "");
        String d = district == null ? "" : district.replaceAll("[区县]$", "");
        return c + d;
    }

    // ---- html ----

    public static String stripHtmlTags(String html) {
        // Everything from < to the next > is removed, so "a < b > c" becomes "a  c". Only &nbsp;
        // is decoded, other entities stay, and the result is trimmed.
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    public static String getTextContent(String html) {
        return stripHtmlTags(html);
    }

    public static String formatContent(String html) {
        return stripHtmlTags(html);
    }

    public static String removeImgTags(String html) {
        return html == null ? "" : IMG_TAG.matcher(html).replaceAll("");
    }

    public static String replaceImgWithPlaceholder(String html) {
        // Images are replaced before the other tags are stripped; the bracketed placeholder has no
        // angle brackets, so it survives stripHtmlTags.
        return html == null ? "" : stripHtmlTags(IMG_TAG.matcher(html).replaceAll("[图片]"));
    }

    public static String extractFirstImgSrc(String html) {
        Matcher m = html == null ? null : IMG_SRC.matcher(html);
        // Only the first <img> with a quoted src is used; the result is null when there is none.
        return m != null && m.find() ? m.group(1) : null;
    }

    public static String getImgSrc(String html) {
        return extractFirstImgSrc(html);
    }

    /** Splits html into its text parts and its <img> tags, in order; blank parts are dropped. */
    public static List<String> splitImgTags(String html) {
        List<String> parts = new ArrayList<>();
        if (html == null) {
            return parts;
        }
        Matcher m = IMG_TAG.matcher(html);
        int start = 0;
        // Adds the text before each match and then the tag itself, so "a<img src='x'> <img
        // src='y'>b" yields [a, <img src='x'>, <img src='y'>, b], with the blank text between the
        // tags dropped.
        while (m.find()) {
            addPart(parts, html.substring(start, m.start()));
            parts.add(m.group());
            start = m.end();
        }
        // Adds the text after the last tag, or the whole input when no tag matched.
        addPart(parts, html.substring(start));
        return parts;
    }

    public static List<String> splitHtml(String html) {
        return splitImgTags(html);
    }

    private static void addPart(List<String> parts, String part) {
        // Kept parts are not trimmed; only all-blank parts are dropped.
        if (isNotBlank(part)) {
            parts.add(part);
        }
    }
}
