// Stand-in for the JMessage SDK (not served): ImageContent, built from a local file.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class ImageContent extends MessageContent {
    private final String localPath;
    private final int width;
    private final int height;

    /**
     * The SDK constructor declares FileNotFoundException for a missing file, but this one accepts
     * any file and only keeps whatever size BitmapFactory reports.
     */
    public ImageContent(File file) {
        localPath = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * The thumbnail path is the full image's path here, while the SDK keeps a separately generated
     * thumbnail.
     */
    public String getLocalThumbnailPath() {
        return localPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    /** Answers on the main thread: 0 with the content for a readable file, 871501 otherwise. */
    public static void createImageContentAsync(final File file, final CreateImageContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.isFile() && file.canRead()) {
                    callback.gotResult(0, "Success", new ImageContent(file));
                } else {
                    callback.gotResult(871501, "file not found", null);
                }
            }
        });
    }

    public abstract static class CreateImageContentCallback extends BasicCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);

        @Override
        public void gotResult(int responseCode, String responseMessage) {
            gotResult(responseCode, responseMessage, null);
        }
    }
}
