/*
 * Shared base for AMap cluster overlays: it keeps the raw items, the clusters, the drawn markers
 * and a cache of marker icons, and it listens to the map for camera changes and marker clicks.
 * Sending handler a message with what 0 and a cluster map in obj makes drawClusters run on the
 * main thread. loadImage fetches round avatars through Glide and passes each one, together with
 * the caller's target, to the OnHttpLoadListener. destroy drops the map and the context; after
 * that, drawing and image callbacks are skipped.
 */
package com.lannedex.yibang.widget.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.HomepageCustomView.GildeImageView.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聚合覆盖物的公共部分: 数据项、聚合、已画出的标记和图标缓存。
 * addItems 之后向 handler 发送 what=0 的消息, 在主线程调用 drawClusters 画出标记;
 * 头像由 loadImage 异步加载, 加载完成后回调 OnHttpLoadListener.onImageLoaded。
 */
public abstract class BaseClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    protected AMap map;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<ClusterItem> clusterItems = new ArrayList<ClusterItem>();
    protected Map<Integer, Cluster> clusters = new HashMap<Integer, Cluster>();
    /**
     * clear removes from the map only the markers listed here, so a subclass must record each
     * marker it adds.
     */
    protected Map<Integer, Marker> markers = new HashMap<Integer, Marker>();
    /**
     * Holds at most 80 icons, because LruCache counts each entry as one by default.
     */
    protected LruCache<Integer, BitmapDescriptor> iconCache = new LruCache<Integer, BitmapDescriptor>(80);
    private OnHttpLoadListener onHttpLoadListener;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The cast relies on the sender putting a Map<Integer, Cluster> in obj.
            if (msg.what == 0 && map != null) {
                drawClusters((Map<Integer, Cluster>) msg.obj);
            }
        }
    };

    public BaseClusterOverlay(AMap map, Context context) {
        this.map = map;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Registers this object with the map, so concrete subclasses must supply onCameraChange
        // and onMarkerClick.
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
    }

    public abstract void addItems(List<ClusterItem> items);

    abstract void drawClusters(Map<Integer, Cluster> clusters);

    abstract void drawCluster(Cluster cluster);

    public void setOnHttpLoadListener(OnHttpLoadListener onHttpLoadListener) {
        this.onHttpLoadListener = onHttpLoadListener;
    }

    /**
     * Loads url as a round icon of width x height px and hands it, with target, to the listener.
     */
    protected void loadImage(final String url, int width, int height, final Object target) {
        if (context == null) return;
        // Calling into with a width and height loads without a view, so the icon reaches the
        // caller only through the listener.
        Glide.with(context.getApplicationContext()).load(url)
                .placeholder(R.mipmap.nomal_user_icon)
                .error(R.mipmap.nomal_user_icon)
                .transform(new GlideCircleTransform(context))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> t, boolean isFirstResource) {
                        // Failures are not passed to the listener; returning false leaves them to
                        // Glide.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> t, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (onHttpLoadListener != null && map != null) {
                            onHttpLoadListener.onImageLoaded(url, resource, target);
                        }
                        return false;
                    }
                }).into(width, height);
    }

    /**
     * Removes every marker and forgets all items and clusters; the icon cache is kept.
     */
    public void clear() {
        // Dropping queued messages first stops a pending drawClusters from redrawing the markers
        // that are removed below.
        handler.removeCallbacksAndMessages(null);
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
        clusters.clear();
        clusterItems.clear();
    }

    public void destroy() {
        clear();
        iconCache.evictAll();
        map = null;
        context = null;
    }

    public interface OnHttpLoadListener {
        /**
         * @param id       the loaded url
         * @param resource the round icon
         * @param target   the object handed to loadImage
         */
        void onImageLoaded(String id, Drawable resource, Object target);
    }
}
