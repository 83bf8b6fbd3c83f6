// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served: upper-case toneless pinyin of Chinese
// characters, read from the served pinyin4j; words of the dictionaries given to init() are matched first
// (longest word first) so that their readings win over the characters' usual ones.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<PinyinDict> sDicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static void init(Config config) {
        // A null config throws NullPointerException here, while TinyPinyin takes null as clearing
        // its dictionaries.
        sDicts = new ArrayList<>(config.dicts);
    }

    public static Config newConfig() {
        return new Config();
    }

    public static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5' || c == '\u3007';
    }

    public static String toPinyin(char c) {
        if (isChinese(c)) {
            try {
                // Uses pinyin4j's first reading of a character with several readings, which can
                // differ from the one TinyPinyin's own table gives.
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (readings != null && readings.length > 0) {
                    return readings[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return String.valueOf(c);
    }

    public static String toPinyin(String str, String separator) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = null;
            String[] readings = null;
            for (PinyinDict dict : sDicts) {
                for (String w : dict.words()) {
                    if ((word == null || w.length() > word.length()) && str.startsWith(w, i)) {
                        word = w;
                        readings = dict.toPinyin(w);
                    }
                }
            }
            if (word != null) {
                for (String reading : readings) {
                    if (result.length() > 0) {
                        result.append(separator);
                    }
                    result.append(reading);
                }
                i += word.length();
            } else {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return result.toString();
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
