// Stand-in for the Taobao code scanner (no public artifact): barcode results (digits only; a
// medicine code is 20 digits).
package com.taobao.ma.bar.parser;

import com.taobao.ma.analyze.api.MaResultParser;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

public class MaBarParSer extends MaResultParser {
    @Override
    public MaResult parse(MaType decodedAs, String text) {
        if (decodedAs == MaType.QR || text == null || !text.matches("\\d+")) {
            return null;
        }
        return new MaResult(text.length() == 20 ? MaType.MEDICINE : MaType.PRODUCT, text);
    }
}
