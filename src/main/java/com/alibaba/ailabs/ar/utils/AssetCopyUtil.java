/*
 * Copies one file from the app's assets to a local path, skipping the copy when anything already
 * exists at that path. The Context is held weakly, so it must still be alive when copyFile runs.
 */
package com.alibaba.ailabs.ar.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class AssetCopyUtil {
    private static final String TAG = AssetCopyUtil.class.getSimpleName();
    private WeakReference<Context> contextWeakReference;

    public AssetCopyUtil(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    /**
     * Only the existence of localFileName is checked, not its size or content. An IOException is
     * logged and swallowed, so callers get no failure signal.
     */
    public void copyFile(String targetFileName, String localFileName) {
        File file = new File(localFileName);
        if (!file.exists()) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = contextWeakReference.get().getAssets().open(targetFileName);
                outputStream = new FileOutputStream(file);
                // 将数据写入到文件中
                byte buffer[] = new byte[1024];
                while (true) {
                    // 循环取出数据
                    int length = inputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    // A read of 0 bytes does not mean end of stream; a single-byte read is tried
                    // instead, and -1 from that also ends the copy.
                    if (length != 0) {
                        //将数据写入到指定文件中
                        outputStream.write(buffer, 0, length);
                    } else {
                        int temp = inputStream.read();//读取一个字节
                        if (temp < 0) {
                            //读到结束
                            break;
                        } else {
                            //写入
                            outputStream.write(temp);
                        }
                    }
                }

                // Closed here and again in the finally block, where closeQuietly handles the
                // second close.
                outputStream.close();
                ArLog.d(TAG, "copyFile: file write success");
            }  catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }else {
            ArLog.d(TAG, "copyFile: file exist");
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
