/*
 * Gives the Album picker an image loader that shows each file through Glide by its local path or
 * URL, with center cropping and a cross-fade.
 */
package com.lannedex.yibang.vendor.album;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册(Album)的图片加载器，用Glide显示本地图片与视频缩略图
 */
public class GlideImageLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Album files reuse the path-based overload, so both kinds of request load the same way.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().crossFade().into(imageView);
    }
}
