/*
 * A Glide transformation that crops the centered square of a bitmap, using its shorter side, and
 * paints it as an anti-aliased circle on a new bitmap of that side. The target outWidth and
 * outHeight are ignored.
 */
package com.lannedex.yibang.widget.HomepageCustomView.GildeImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆形图片变换: 取图片中心的正方形裁成圆形
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets center the square: a 300x200 image gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // A bitmap from Glide's pool is tried first, and a new one is allocated only when the pool
        // has none of this size.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With CLAMP and no matrix, the shader maps the square one to one onto the canvas, so the
        // circle of radius size/2 at the center shows exactly the square's inscribed circle.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name is the cache key, so all instances share it; this transform takes no
        // parameters that would need to change the key.
        return getClass().getName();
    }
}
