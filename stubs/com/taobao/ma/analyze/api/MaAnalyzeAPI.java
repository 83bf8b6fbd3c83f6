// Stand-in for the Taobao code scanner (no public artifact): decodes an NV21 frame region with
// ZXing (served) and hands the text to the registered parsers; null when nothing of the asked
// kinds is found.
package com.taobao.ma.analyze.api;

import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MaAnalyzeAPI {
    private static final List<MaResultParser> PARSERS = new ArrayList<MaResultParser>();

    public static synchronized void registerResultParser(MaResultParser parser) {
        for (MaResultParser p : PARSERS) {
            if (p.getClass() == parser.getClass()) {
                return;
            }
        }
        PARSERS.add(parser);
    }

    public static MaResult decode(YuvImage yuv, Rect region, MaType... types) {
        Result raw;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv.getYuvData(), yuv.getWidth(), yuv.getHeight(),
                    region.left, region.top, region.width(), region.height(), false);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            raw = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        }
        MaType decodedAs = raw.getBarcodeFormat() == com.google.zxing.BarcodeFormat.QR_CODE ? MaType.QR : MaType.PRODUCT;
        List<MaType> wanted = Arrays.asList(types);
        synchronized (MaAnalyzeAPI.class) {
            for (MaResultParser parser : PARSERS) {
                MaResult result = parser.parse(decodedAs, raw.getText());
                if (result != null && wanted.contains(result.getType())) {
                    return result;
                }
            }
        }
        return null;
    }
}
