/*
 * Singleton that reads cached response bodies from files under the app's cache directory. Each
 * file is named by the hex MD5 of its key.
 */
package com.lannedex.baselib.support.retrofit2.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.BufferedSource;
import okio.Okio;

/**
 * Response bodies stored on disk (cache dir "http-bodies"), one file per request key (the MD5 of
 * URL plus POST body).
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "http-bodies");
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            // Holds the application context when there is one, so the singleton doesn't keep an
            // Activity alive; only the first caller's context is ever used.
            instance = new CacheManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The stored body for key, or null. */
    public String getCache(String key) {
        File file = new File(dir, md5(key));
        if (!file.exists()) {
            return null;
        }
        // try-with-resources closes the source; a read error returns null, the same as a missing
        // entry.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readString(Charset.forName("UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            // %032x pads with leading zeros, so every name has 32 hex digits even when the digest
            // starts with zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Fallback file name when the platform has no MD5: the key's hashCode in decimal.
            return String.valueOf(key.hashCode());
        }
    }
}
