// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served: PinyinDict, words whose pinyin
// differs from the characters' usual readings.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
