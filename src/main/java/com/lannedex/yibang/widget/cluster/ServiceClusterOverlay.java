/*
 * Keeps markers on an AMap for the items inside the visible region, with one single-item Cluster
 * per item id, and draws each marker's icon from the item's photo URL. refreshClusters runs on the
 * caller's thread. It drops items outside the view, adds visible items not yet kept and trims the
 * list to 300, then posts a copy of the id-to-cluster map to a MarkerHandler on a background
 * HandlerThread. That handler creates markers only for ids that have neither a marker nor a
 * pending load. Icons come from an LRU cache keyed by URL, or from a Glide load whose callback
 * renders one shared inflated view into a BitmapDescriptor. The stopped flag, set by cancel, clear
 * and destroy, makes a running refresh return early and skip posting.
 */
package com.lannedex.yibang.widget.cluster;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannedex.yibang.R;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.widget.HomepageCustomView.GildeImageView.GlideCircleTransform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 高德地图数据聚合类
 */
public class ServiceClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private  AMap map;
    private  Context context;
    private Handler markerHandler;
    private AMap.OnCameraChangeListener cameraChangeListener;
    /**
     * Checked between steps of refreshClusters, so setting it from another thread ends a refresh
     * at the next check.
     */
    private boolean stopped;
    /**
     * Items currently kept, oldest first, so trimming removes from the head.
     */
    private List<ClusterItem> clusterItems;
    /**
     * Written from the worker thread and from Glide callbacks, hence a concurrent map keyed by
     * item id.
     */
    private Map<Integer, Marker> markers;
    private Map<Integer, Cluster> clusters;
    private LruCache<String, BitmapDescriptor> bitmapCache;
    private LayoutInflater layoutInflater;
    private ClusterClickListener clusterClickListener;
    private AlphaAnimation alphaAnimation;
    /**
     * One view inflated on first use and reused to render every icon.
     */
    private View markerView;
    private HandlerThread handlerThread = new HandlerThread("addMarker");
    /**
     * Ids whose icon is still loading; addMarkers skips them so a second snapshot does not start a
     * second load.
     */
    private Set<Integer> loadingIds = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    public ServiceClusterOverlay(AMap map,List<ClusterItem> items, Context context) {
        this.map=map;
        this.context=context;
        clusterItems = new ArrayList<>();
        // The cache holds at most 80 descriptors by count, because sizeOf is not overridden. Keys
        // are photo URLs, so items that share a URL share one icon. Bitmaps are not recycled on
        // removal, because markers on the map still draw them.
        bitmapCache =new LruCache<String, BitmapDescriptor>(80);
        layoutInflater=LayoutInflater.from(context);
        markers = new ConcurrentHashMap<>();
        clusters = new HashMap<>();
        alphaAnimation = new AlphaAnimation(0f, 1f);
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
        startWorker();
        // With null items the overlay's own empty list is passed, so the first refresh only posts
        // an empty snapshot.
        refreshClusters(items != null ? items : clusterItems);
    }

    private void refreshClusters(List<ClusterItem> clusterItems) {
        // Reset here so a refresh after cancel or clear runs again.
        stopped=false;
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        //移除不在地图可见范围内的数据
        for (int i = this.clusterItems.size() - 1; i >= 0; i--) {
            if (stopped) {
                return;
            }
            ClusterItem item = this.clusterItems.get(i);
            if (!bounds.contains(item.getLatLng())) {
                this.clusterItems.remove(i);
                // Dropping the cluster and marker lets the item be added again if it scrolls back
                // into view.
                clusters.remove(item.getId());
                Marker marker = markers.remove(item.getId());
                if (marker != null) {
                    marker.remove();
                }
            }
        }
        for (ClusterItem item : clusterItems) {
            if (stopped) {
                return;
            }
            LatLng latLng = item.getLatLng();
            if (bounds.contains(latLng)) {
                // An id that is already kept is skipped, so a new position for an existing id is
                // not applied until it leaves the view.
                if (clusters.get(item.getId()) == null) {
                    this.clusterItems.add(item);
                    Cluster cluster = new Cluster(latLng);
                    clusters.put(item.getId(), cluster);
                    cluster.addClusterItem(item);
                }
            }
        }
        //超过300条时从头部移除多出的数据
        if(CollectionUtils.sizeOf(this.clusterItems)>300){
            int count = CollectionUtils.sizeOf(this.clusterItems)-300;
            while (count > 0) {
                if (stopped) {
                    return;
                }
                ClusterItem item = this.clusterItems.get(0);
                this.clusterItems.remove(item);
                this.clusters.remove(item.getId());
                Marker marker = markers.remove(item.getId());
                if (marker != null) {
                    marker.remove();
                }
                count--;
            }
        }
        ToolLog.logDebug("size:" + this.clusterItems.size());
        // The worker iterates this copy while the caller's thread keeps changing clusters.
        Map<Integer, Cluster> mapClusters = new HashMap<>();
        mapClusters.putAll(clusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.MSG_ADD_CLUSTERS;
        message.obj = mapClusters;
        if (!stopped) {
            markerHandler.sendMessage(message);
        }
    }

    /**
     * Must run before the first refresh because it creates markerHandler; the constructor keeps
     * that order.
     */
    private void startWorker() {
        handlerThread.start();
        markerHandler = new MarkerHandler(handlerThread.getLooper());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false leaves the click to the map's default handling.
        if (clusterClickListener == null) {
            return false;
        }
        // Markers made by addMarker carry their Cluster as the object; a marker with no object
        // falls through to false.
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            clusterClickListener.onClusterClick(marker, cluster.getClusterItems());
            marker.showInfoWindow();
            return true;
        }
        return false;
    }
    class MarkerHandler extends Handler {
        /**
         * Only MSG_ADD_CLUSTERS is acted on in handleMessage.
         */
        static final int MSG_ADD_CLUSTERS = 0;
        static final int MSG_SELECT_CLUSTER = 1;
        static final int MSG_RELEASE_CLUSTER = 2;

        MarkerHandler(Looper looper) {

            super(looper);
        }
        /**
         * Without a looper argument the Handler binds to the creating thread's looper.
         */
        MarkerHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADD_CLUSTERS:
                    Map<Integer, Cluster> clusterMap = (Map<Integer, Cluster>) msg.obj;
                    addMarkers(clusterMap);
                    break;
                case MSG_SELECT_CLUSTER: {
                    Cluster cluster = (Cluster) msg.obj;
                    break;
                }
                case MSG_RELEASE_CLUSTER: {
                    Cluster cluster = (Cluster) msg.obj;
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Only sets the flag, so a snapshot already posted is still turned into markers.
     */
    public void cancel() {
        stopped = true;
    }

    /**
     * The worker thread keeps running, so updateClusterItems can fill the overlay again
     * afterwards.
     */
    public void clear() {
        stopped = true;
        for (int id : markers.keySet()) {
            markers.get(id).remove();
        }
        markers.clear();
        bitmapCache.evictAll();
        clusterItems.clear();
        clusters.clear();
        alphaAnimation =null;
    }
    /**
     * 销毁资源释放
     */
    public void destroy() {
        stopped = true;
        // Queued snapshots are dropped before the looper quits, so none of them runs after
        // teardown.
        markerHandler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        for (int id : markers.keySet()) {
            markers.get(id).remove();
        }
        markers.clear();
        bitmapCache.evictAll();
        clusterItems.clear();
        clusters.clear();
        alphaAnimation =null;
        // With context and map cleared the overlay must not be refreshed again; the Glide callback
        // checks map for null.
        context =null;
        map = null;
    }
    public void setCameraChangeListener(AMap.OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }
    public void setClusterClickListener(ClusterClickListener clusterClickListener) {
        this.clusterClickListener = clusterClickListener;
    }
    public void updateClusterItems(List<ClusterItem> clusterItems) {
        refreshClusters(clusterItems);
    }
    /**
     * 刷新Marker
     */
    private void addMarkers(Map<Integer, Cluster> clusterMap) {
        // Markers already present or loading are skipped, so posting the same snapshot twice adds
        // nothing.
        for (int key : clusterMap.keySet()) {
            Cluster cluster = clusterMap.get(key);
            if(!markers.containsKey(key) && !loadingIds.contains(key)){
                addMarker(cluster);
            }
        }
    }
    private void addMarker(final Cluster cluster) {
        final LatLng latLng = cluster.getCenterLatLng();
        final MarkerOptions options = new MarkerOptions();
        // Each cluster holds one item, read as a RegionItem for its id and photo URL.
        final RegionItem regionItem=(RegionItem)cluster.getClusterItems().get(0);
        regionItem.getId();
        final String photoUrl = regionItem.getPhoto();
        // With no URL, no marker is made and the id is not marked as loading, so every later
        // refresh tries it again.
        if (photoUrl == null) {
            return;
        }
        // On a cache hit the marker is created at once on the worker thread, with no load.
        if(bitmapCache.get(photoUrl)!=null){
            BitmapDescriptor bitmapDescriptor=bitmapCache.get(photoUrl);
            options.anchor(0.5f,0.5f)
                    .icon(bitmapDescriptor)
                    .position(latLng);
            Marker marker = map.addMarker(options);
            marker.setObject(cluster);
            marker.setAnimation(alphaAnimation);
            marker.startAnimation();
            cluster.setMarker(marker);
            markers.put(regionItem.getId(), marker);
        }else {
            // Marked before the request starts and cleared in both callbacks, so the id is not
            // loaded twice at the same time.
            loadingIds.add(regionItem.getId());
            Glide.with(context.getApplicationContext())
                    .load(photoUrl)
                    .placeholder(R.mipmap.nomal_user_icon)
                    .transform(new GlideCircleTransform(context))
                    .error(R.mipmap.nomal_user_icon)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // A failed load creates no marker, and clearing the id lets the next
                            // refresh retry it.
                            loadingIds.remove(regionItem.getId());
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (markerView == null)
                                markerView = layoutInflater.inflate(R.layout.item_cluster_marker, null);
                            // The shared view is detached from any parent before it is rendered
                            // again.
                            if (markerView.getParent() != null)
                                ((ViewGroup) markerView.getParent()).removeView(markerView);
                            AppCompatImageView markerIcon = (AppCompatImageView) markerView.findViewById(R.id.iv_user_icon);
                            markerIcon.setImageDrawable(resource);
                            // fromView renders the view into a bitmap, so later reuse of
                            // markerView does not alter this icon.
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                            if(bitmapDescriptor!=null){
                                // Cached by URL, so the next item with the same photo takes the
                                // cache-hit path.
                                bitmapCache.put(photoUrl, bitmapDescriptor);
                                options.anchor(0.5f,0.5f)
                                        .icon(bitmapDescriptor)
                                        .position(latLng);
                                // After destroy the map is null, so no marker is added but the
                                // descriptor stays cached.
                                if (map != null) {
                                    Marker marker=map.addMarker(options);
                                    marker.setObject(cluster);
                                    marker.setAnimation(alphaAnimation);
                                    marker.startAnimation();
                                    cluster.setMarker(marker);
                                    markers.put(regionItem.getId(), marker);
                                }
                            }

                            loadingIds.remove(regionItem.getId());
                            // Returning false lets Glide also deliver the resource to its target.
                            return false;
                        }
                    })
                    .into(80,80);
        }
    }
}
