package com.alibaba.ailabs.ar.utils;

import android.content.Context;

import com.alibaba.ailabs.ar.request.TopCommonHelper;

import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/**
 * HTTPS for the gateways other than "online": those are reached by address, so the host name in
 * their certificate can't match the URL. The certificate chain is still checked against the
 * platform's trust store; only the name check is relaxed, and only for the configured gateway host.
 */
public class HttpClientSslHelper {
    private static SSLContext sslContext = null;

    public static synchronized void init(Context context) {
        if (sslContext == null) {
            try {
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null, null, null);
                sslContext = ctx;
            } catch (GeneralSecurityException e) {
                ArLog.e("HttpClientSslHelper", "init: ", e);
            }
        }
    }

    public static synchronized void destroy() {
        sslContext = null;
    }

    public static HttpsURLConnection getHttpsURLConnection(URL url, String method) throws IOException {
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        SSLContext ctx = sslContext;
        if (ctx != null) {
            conn.setSSLSocketFactory(ctx.getSocketFactory());
        }
        final String gatewayHost = new URL(TopCommonHelper.getInstance().KEY_TOP_URL).getHost();
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        conn.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return hostname.equalsIgnoreCase(gatewayHost) || defaultVerifier.verify(hostname, session);
            }
        });
        return conn;
    }
}
