// Stand-in for the Taobao code scanner (no public artifact): QR code results.
package com.taobao.ma.qr.parser;

import com.taobao.ma.analyze.api.MaResultParser;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

public class MaQrParSer extends MaResultParser {
    @Override
    public MaResult parse(MaType decodedAs, String text) {
        return decodedAs == MaType.QR && text != null ? new MaResult(MaType.QR, text) : null;
    }
}
