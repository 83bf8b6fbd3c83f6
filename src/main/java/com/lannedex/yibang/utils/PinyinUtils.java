/*
 * Turns Chinese text into index and search strings with pinyin4j. toPinyin spells out each
 * character in the range U+4E00 to U+9FA5 as lowercase pinyin without tones. firstLetterPinyin and
 * toPinyinAbbreviation build on the same per-character lookup. getIndexKey maps a name to an
 * uppercase letter or a fixed label, and toHexString dumps a string's bytes as hex. The methods
 * keep no state, so they can be called in any order.
 */
package com.lannedex.yibang.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * 返回第一个字的拼音（非中文字符原样返回）
     *
     * @param chinese 传入的中文
     * @return 第一个字的拼音，传入为空时返回 null
     */
    public static String firstLetterPinyin(String chinese) {
        // Null or empty input returns null. Otherwise only the first UTF-16 unit is converted, so
        // "北京" yields "bei": the full pinyin of one character, not a single letter.
        if (chinese == null || chinese.length() == 0) {
            return null;
        }
        return toPinyin(chinese.substring(0, 1));
    }

    /**
     * 中文转拼音（不带声调）
     *
     * @param str 传入要转的字符串
     * @return 传出拼音形式
     */
    public static String toPinyin(String str) {
        // str must be non-null. Each char is tested on its own, so anything outside the basic CJK
        // range is copied unchanged; for example "a中1" becomes "azhong1".
        char[] pinyinArray = str.toCharArray();
        String py = "";
        String[] pinyinName = new String[pinyinArray.length];
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so the output contains only ASCII letters for Chinese characters.
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            for (char aPinyinArray : pinyinArray) {
                if (Character.toString(aPinyinArray).matches("[\\u4E00-\\u9FA5]+")) { //如果是中文
                    // For a character with several readings, only the first reading is kept.
                    pinyinName = PinyinHelper.toHanyuPinyinStringArray(aPinyinArray, outputFormat); //就返回他的拼音
                    py += pinyinName[0];
                } else { //非中文
                    py += Character.toString(aPinyinArray);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return py;
    }

    /**
     * 提取每个汉字的首字母
     *
     * @param str 传入要转的字符串
     * @return 传出拼音形式
     */
    public static String toPinyinAbbreviation(String str) {
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            // Without an output format, readings carry a trailing tone digit, but only the first
            // letter of the first reading is used. Characters with no reading return null and are
            // kept as they are, so "中国1" gives "zg1".
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert;
    }

    public static String toHexString(String string) {
        StringBuffer buffer = new StringBuffer();
        byte[] datas = string.getBytes();
        for (int i = 0; i < datas.length; i++) {
            // Each byte of the default-charset encoding is masked to 0..255 and written without
            // zero padding, so byte 0x0A adds the single digit "a" and a byte can take one or two
            // digits.
            buffer.append(Integer.toHexString(datas[i] & 0xff));
        }
        return buffer.toString();
    }

    /**
     * @param name 首字
     * @param type 类型，为 1 时不返回“热门”
     * @return 索引键
     */
    public static String getIndexKey(String name, int type) {
        String key;
        // A null or empty name gives "定位".
        if (TextUtils.isEmpty(name)) {
            key = "定位";
        } else {
            name = name.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            // For type 1, only an ASCII letter produces its uppercase form; every other first
            // character, digits included, ends up as "定位".
            if (type == 1) {
                if (pattern.matcher(name).matches()) {
                    key = name.toUpperCase();
                } else if (StringUtils.allNotBlankObjects(name, "0")) {
                    key = "定位";
                } else {
                    key = "定位";
                }
            } else {
                // For other types, a letter gives its uppercase form, "1" gives "热门" and anything
                // else gives "定位"; for example ("beijing", 2) gives "B".
                if (pattern.matcher(name).matches()) {
                    key = name.toUpperCase();
                } else if ("0".equals(name)) {
                    key = "定位";
                } else if ("1".equals(name)) {
                    key = "热门";

                } else {
                    key = "定位";
                }
            }
        }

        return key;
    }
}
