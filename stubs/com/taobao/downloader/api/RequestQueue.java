// Stand-in for the Taobao downloader (no public artifact): downloads each request on a worker
// thread into cachePath/name with HttpURLConnection, checking the md5 when one is given.
package com.taobao.downloader.api;

import com.taobao.downloader.inner.ILoaderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class RequestQueue {
    public void add(final Request request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        }, "dl-" + request.name).start();
    }

    private static void download(Request request) {
        ILoaderListener l = request.listener;
        long start = System.currentTimeMillis();
        if (l != null) {
            l.onStart();
        }
        File target = new File(request.cachePath, request.name);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            long max = conn.getContentLength();
            MessageDigest md = MessageDigest.getInstance("MD5");
            target.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    md.update(buf, 0, n);
                    done += n;
                    if (l != null) {
                        l.onProgress(done, max);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            boolean ok = request.md5 == null || request.md5.isEmpty() || request.md5.equalsIgnoreCase(hex(md.digest()));
            if (!ok) {
                target.delete();
            }
            if (l != null) {
                l.onCompleted(ok, System.currentTimeMillis() - start);
            }
        } catch (Exception e) {
            if (l != null) {
                l.onError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
