package com.alibaba.ailabs.ar.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

/**
 * Helpers for the TOP gateway requests: its timestamp format and reading a (gzip) response.
 */
public class WebUtils {

    /**
     * The gateway expects "yyyy-MM-dd HH:mm:ss" in Beijing time.
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    /**
     * Reads the body in the response's charset (UTF-8 when none is named); an error status reads
     * the error stream and throws with its text.
     */
    public static String getResponseAsString(HttpURLConnection conn) throws IOException {
        String charset = "UTF-8";
        String ctype = conn.getContentType();
        if (ctype != null) {
            for (String part : ctype.split(";")) {
                part = part.trim();
                if (part.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    charset = part.substring("charset=".length());
                }
            }
        }
        int code = conn.getResponseCode();
        if (code >= 400) {
            InputStream es = conn.getErrorStream();
            String msg = es == null ? "" : readAll(es, charset, conn.getContentEncoding());
            throw new IOException(code + " " + conn.getResponseMessage() + (msg.isEmpty() ? "" : ": " + msg));
        }
        return readAll(conn.getInputStream(), charset, conn.getContentEncoding());
    }

    private static String readAll(InputStream in, String charset, String encoding) throws IOException {
        try {
            if (encoding != null && "gzip".equalsIgnoreCase(encoding.trim())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString(charset);
        } finally {
            in.close();
        }
    }

    /**
     * True when every value is non-null and holds more than blanks.
     */
    public static boolean areNotEmpty(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
