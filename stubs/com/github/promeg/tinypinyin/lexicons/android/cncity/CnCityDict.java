// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg.tinypinyin.lexicons.android.cncity), not
// served: the readings of city names whose characters are read otherwise elsewhere.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {
    private static volatile CnCityDict sInstance;
    private final Map<String, String[]> words = new HashMap<>();

    private CnCityDict() {
        // Only these nineteen names; the library's lexicon holds many more, so other names fall
        // back to their characters' usual readings.
        String[][] table = {
                {"重庆", "CHONG QING"}, {"长沙", "CHANG SHA"}, {"长春", "CHANG CHUN"}, {"长治", "CHANG ZHI"},
                {"厦门", "XIA MEN"}, {"蚌埠", "BENG BU"}, {"六安", "LU AN"}, {"丽水", "LI SHUI"},
                {"乐山", "LE SHAN"}, {"朝阳", "CHAO YANG"}, {"番禺", "PAN YU"},
                {"单县", "SHAN XIAN"}, {"东阿", "DONG E"}, {"铅山", "YAN SHAN"}, {"尉氏", "YU SHI"},
                {"长宁", "CHANG NING"}, {"长安", "CHANG AN"}, {"长白", "CHANG BAI"}, {"曾都", "ZENG DU"},
        };
        for (String[] row : table) {
            words.put(row[0], row[1].split(" "));
        }
    }

    public static CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CnCityDict.class) {
                if (sInstance == null) {
                    sInstance = new CnCityDict();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Set<String> words() {
        return words.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return words.get(word);
    }
}
