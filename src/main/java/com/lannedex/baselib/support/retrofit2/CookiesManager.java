/*
 * OkHttp CookieJar that keeps cookies in SharedPreferences as one string set per host.
 * saveFromResponse merges a response's cookies into the stored set for that host. loadForRequest
 * returns the stored cookies that have not expired and that match the request URL.
 */
package com.lannedex.baselib.support.retrofit2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the servers' cookies per host in preferences ("cookies"), so a session survives a restart.
 * Expired cookies are dropped when read.
 */
public class CookiesManager implements CookieJar {
    private final SharedPreferences prefs;

    public CookiesManager(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Stored strings are parsed against the current URL; entries that fail to parse or have
        // expired are dropped here, and so vanish when the set is rewritten below.
        for (String value : prefs.getStringSet(url.host(), new HashSet<String>())) {
            Cookie stored = Cookie.parse(url, value);
            if (stored != null && stored.expiresAt() > now) {
                kept.add(stored);
            }
        }
        Set<String> values = new HashSet<>();
        for (Cookie old : kept) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                // Matching uses name and path only; for example, a stored sid on / is replaced by
                // a new sid on /, while sid on /api stays alongside it.
                replaced |= cookie.name().equals(old.name()) && cookie.path().equals(old.path());
            }
            if (!replaced) {
                values.add(old.toString());
            }
        }
        for (Cookie cookie : cookies) {
            values.add(cookie.toString());
        }
        // The whole set for the host is written anew; apply() commits it to disk asynchronously.
        prefs.edit().putStringSet(url.host(), values).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String value : prefs.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, value);
            // matches(url) applies the cookie's domain, path and secure rules, so a secure-only
            // cookie is not sent over plain http.
            if (cookie != null && cookie.expiresAt() > now && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
