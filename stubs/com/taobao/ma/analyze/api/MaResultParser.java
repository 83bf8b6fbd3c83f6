// Stand-in for the Taobao code scanner (no public artifact): turns raw decoded text into a result
// of one kind, or null when the text is not of that kind.
package com.taobao.ma.analyze.api;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

public abstract class MaResultParser {
    public abstract MaResult parse(MaType decodedAs, String text);
}
