/*
 * Turns a text into a size-by-size black-on-white ARGB bitmap. ZXing first encodes the text as a
 * QR matrix with UTF-8 and a one-module margin, and then each matrix cell is copied into a pixel
 * array row by row.
 */
package com.lannedex.yibang.vendor.qr;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a square QR code of a text (a share link) with ZXing; null when the text can't be encoded.
 */
public class QRCodeUtils {

    public static Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // Any exception from encoding or from creating the bitmap is caught below and turned
            // into a null return instead of being thrown.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The array is row-major: cell (x, y) goes to index y * size + x, so with size
                    // 200 the cell (3, 1) lands at 203.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap createQrCode(String content, int size) {
        return createQRCode(content, size);
    }
}
