/*
 * An ImageView for rich-text content that also carries the absolute path of the image it shows.
 * The path is only stored and returned; it stays null until a caller sets it through
 * setAbsolutePath.
 */
package com.stone.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 富文本中的图片, 记住所显示图片的路径
 */
public class DataImageView extends ImageView {

    private String absolutePath;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
