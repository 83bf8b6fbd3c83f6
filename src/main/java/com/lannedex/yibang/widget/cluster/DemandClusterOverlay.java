/*
 * Keeps the clustered items that fall inside the visible map region, at most 300, and shows one
 * AMap marker per item, with an icon drawn from the item's photo or from its title.
 * refreshClusters runs on the caller's thread. It drops items that are now off screen, adds new
 * visible ones as single-item DemandClusters keyed by item id, trims the oldest past 300, and
 * posts a copy of the cluster map to a background HandlerThread. There MarkerHandler calls
 * drawClusters, which builds each icon from caches or a Glide load and passes it to
 * addClusterMarker. A volatile destroyed flag makes in-flight work stop early, and locks on the
 * overlay serialise changes to markers, clusters and the shared marker view.
 */
package com.lannedex.yibang.widget.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.HomepageCustomView.GildeImageView.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义区域聚合
 */
public class DemandClusterOverlay implements AMap.OnCameraChangeListener,AMap.OnMarkerClickListener{
    private AMap map;
    private Context context;
    /**
     * LRU of up to 80 icons keyed by an integer id; its removal hook recycles the bitmap of the
     * removed descriptor.
     */
    private LruCache<Integer,BitmapDescriptor> idIconCache;
    private LruCache<String,BitmapDescriptor> textIconCache;
    /**
     * Glide drawables keyed by photo URL, kept so a photo icon can be rebuilt without a new
     * download; removal recycles the bitmap when the drawable is a BitmapDrawable.
     */
    private LruCache<String,Drawable> drawableCache;
    /**
     * One DemandCluster per item id; refreshClusters edits this map and hands a copy to the marker
     * thread.
     */
    private Map<Integer, DemandCluster> clusters;
    /**
     * Markers on the map keyed by the id of their cluster's first item; drawClusters skips a
     * cluster whose marker is already here.
     */
    private Map<Integer, Marker> markers;
    /**
     * Items held now, in insertion order, so index 0 is the oldest; the trimming step in
     * refreshClusters relies on that.
     */
    private List<ClusterItem> items;
    private HandlerThread markerThread = new HandlerThread("addMarker");
    private Handler handler;
    /**
     * Volatile because the marker thread and the Glide callback read it without holding the lock.
     */
    private volatile boolean destroyed = false;
    private AMap.OnCameraChangeListener cameraChangeListener;
    private DemandClusterClickListener clickListener;
    /**
     * Blank selects photo icons and non-blank selects title badges; it is copied into each cluster
     * only when the cluster is created.
     */
    private String filterText = "";
    private LayoutInflater inflater;
    /**
     * A single inflated view reused to render every photo icon, so it is only touched while the
     * overlay's lock is held.
     */
    private View markerView;
    /**
     * A non-null list is kept as the overlay's own item list, so later refreshes add to and remove
     * from the caller's list; null becomes an empty list.
     */
    public DemandClusterOverlay(AMap map,List<ClusterItem> items, Context context) {
        this.map = map;
        this.context = context;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<ClusterItem>();
        }
        idIconCache = new LruCache<Integer, BitmapDescriptor>(80){
            @Override
            protected void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
                recycleEvictedIconById(evicted,key,oldValue,newValue);
            }

            // Recycles only a bitmap that is not already recycled, then runs the default removal
            // hook.
            protected void recycleEvictedIconById(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
                if(oldValue != null) {
                    Bitmap oldBitmap = oldValue.getBitmap();
                    if(oldBitmap != null && !oldBitmap.isRecycled()){
                        oldBitmap.recycle();
                    }
                }
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
        // Keyed by photo URL for photo icons and by title for badges, so a URL equal to a title
        // shares one entry. Bitmaps are not recycled on removal, because markers on the map still
        // draw them.
        textIconCache = new LruCache<String, BitmapDescriptor>(80);

        drawableCache = new LruCache<String, Drawable>(80) {

            @Override
            protected void entryRemoved(boolean evicted, String key, Drawable oldValue, Drawable newValue) {
                recycleEvictedDrawable(evicted,key,oldValue,newValue);
            }

            protected void recycleEvictedDrawable(boolean evicted, String key, Drawable oldValue, Drawable newValue) {
                if(oldValue != null && oldValue instanceof BitmapDrawable) {
                    Bitmap oldBitmap = ((BitmapDrawable)oldValue).getBitmap();
                    if(oldBitmap != null && !oldBitmap.isRecycled()){
                        oldBitmap.recycle();
                    }
                }
                super.entryRemoved(evicted, key, oldValue, newValue);
                oldValue.setCallback(null);
            }
        };
        inflater = LayoutInflater.from(this.context);
        this.markers = new HashMap<Integer, Marker>();
        this.clusters = new HashMap<Integer, DemandCluster>();
        // Registering replaces whatever camera and click listeners the map had; camera events are
        // passed on to cameraChangeListener instead.
        this.map.setOnCameraChangeListener(this);
        this.map.setOnMarkerClickListener(this);
        // The thread must be running before the first refresh, because refreshClusters ends by
        // posting to handler.
        startMarkerThread();
        refreshClusters(this.items);
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void updateItems(List<ClusterItem> newItems){
        refreshClusters(newItems);
    }

    /**
     * Clears destroyed first, so a refresh after cancel or clearMarkers draws again; the flag is
     * checked inside each loop because cancel does not take the lock and can stop a refresh
     * midway.
     */
    private synchronized void refreshClusters(List<ClusterItem> newItems) {
        destroyed = false;
        // Bounds are read once, so every check in this pass uses the same visible region.
        LatLngBounds visualBounds = map.getProjection().getVisibleRegion().latLngBounds;
        //remove all outside of bounds items
        for(int i=items.size()-1;i>=0;i--){
            if(destroyed)return;
            ClusterItem oldItem = items.get(i);
            if(!visualBounds.contains(oldItem.getLatLng())){
                items.remove(i);
                clusters.remove(oldItem.getId());
                Marker marker = markers.remove(oldItem.getId());
                if(marker != null){
                    marker.remove();
                }
            }
        }

        for(ClusterItem newItem :newItems){
            if(destroyed)return;
            LatLng latLng = newItem.getLatLng();
            if(!visualBounds.contains(latLng))continue;
            // An id that already has a cluster is left untouched, so newer data for an existing id
            // is not taken in.
            DemandCluster cluster = clusters.get(newItem.getId());
            if(cluster == null){
                //insert new item
                items.add(newItem);
                cluster = new DemandCluster(latLng);
                cluster.setFilterText(this.filterText);
                clusters.put(newItem.getId(), cluster);
                cluster.addClusterItem(newItem);
            }
        }
        //need to remove some items that can't not be displayed on map;
        if(CollectionUtils.sizeOf(items)>300){
            int delta = CollectionUtils.sizeOf(items)-300;
            for(int removed=0;removed<delta;removed++){
                if(destroyed)return;
                ClusterItem oldItem = items.get(0);
                items.remove(oldItem);
                clusters.remove(oldItem.getId());
                Marker marker = markers.remove(oldItem.getId());
                if(marker != null){
                    marker.remove();
                }
            }
        }
        ToolLog.logDebug("size:"+items.size());
        // The marker thread iterates this copy, so later refreshes can change this.clusters while
        // drawing is still going on.
        Map<Integer,DemandCluster> clusters = new HashMap<Integer, DemandCluster>();
        clusters.putAll(this.clusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.MSG_UPDATE_ALL;
        message.obj = clusters;
        // If cancel ran during the pass, nothing is posted and no markers are drawn.
        if(destroyed)return;
        handler.sendMessage(message);
    }

    private void startMarkerThread(){
        markerThread.start();
        // getLooper waits until the started thread has prepared its looper, so the handler is
        // bound to that thread.
        handler = new MarkerHandler(markerThread.getLooper());
    }

    /**
     * Drops queued draw messages, stops the marker thread, removes tracked markers and empties all
     * caches. Evicting idIconCache and drawableCache runs their recycle hooks. It then releases
     * context and map.
     */
    public synchronized void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        markerThread.quit();
        for(int id:markers.keySet()){
            markers.get(id).remove();
        }
        markers.clear();
        textIconCache.evictAll();
        idIconCache.evictAll();
        drawableCache.evictAll();
        items.clear();
        clusters.clear();
        context = null;
        map = null;
    }

    /**
     * Only raises the flag: the current refresh stops at its next check, and nothing is undone
     * until the next refresh clears the flag again.
     */
    public void cancel(){
        destroyed = true;
    }


    /**
     * Also removes every marker that AMap reports on screen, including markers this overlay never
     * tracked; the flag stays set until the next refresh.
     */
    public synchronized void clearMarkers(){
        destroyed = true;
        for(int id:markers.keySet()){
            markers.get(id).remove();
        }
        List<Marker> remainMarkers = map.getMapScreenMarkers();
        for(Marker marker:remainMarkers){
            if(marker.isRemoved())continue;
            marker.remove();
        }
        markers.clear();
        items.clear();
        clusters.clear();

    }

    /**
     * Runs on the marker thread. The membership check holds the lock, but drawing runs outside it
     * because drawCluster may start an asynchronous Glide load. A cluster with no marker yet is
     * not found by containsValue in the usual case, so it gets drawn.
     */
    private void drawClusters(Map<Integer,DemandCluster> clusters){
        for(int id:clusters.keySet()){
            DemandCluster cluster = clusters.get(id);
            synchronized (this) {
                if(markers.containsValue(cluster.getMarker()))continue;
            }
            drawCluster(cluster);
        }
    }

    //create marker icon and add it to map.
    private void drawCluster(final DemandCluster cluster){
        if(destroyed)return;
        String clusterText = cluster.getFilterText();
        // The icon comes from the cluster's first item, which is cast to RegionItem.
        String photoUrl = ((RegionItem)cluster.getClusterItems().get(0)).getPhoto();

        // A null photo means no marker at all, even in title mode, because this return comes
        // before the mode check.
        if(photoUrl == null)return;
                    //draw clusters with filter
                    if(!StringUtils.isNotBlank(clusterText)){
                        BitmapDescriptor icon = textIconCache.get(photoUrl);
                        if(icon != null){
                            addClusterMarker(icon,cluster);
                        }else{
                            synchronized (this) {
                            if (markerView == null) {
                                markerView = inflater.inflate(R.layout.item_cluster_marker, null);
                            }
                            if(drawableCache.get(photoUrl)!=null){
                                // The same view is reused for every icon, so it is detached from
                                // any earlier parent before rendering.
                                if(markerView.getParent()!=null){
                                    ((ViewGroup)markerView.getParent()).removeView(markerView);
                                }
                                AppCompatImageView ivUserIcon = (AppCompatImageView) markerView.findViewById(R.id.iv_user_icon);
                                ivUserIcon.setImageDrawable(drawableCache.get(photoUrl));
                                icon = BitmapDescriptorFactory.fromView(markerView);
                                if (icon != null) {
                                    addClusterMarker(icon, cluster);
                                    textIconCache.put(photoUrl, icon);
                                    // Returns only on success; if fromView yields null, control
                                    // falls through to the Glide download.
                                    return;
                                }
                            }
                            }

                            // Loads an 80x80 circular image, showing the default user icon while
                            // loading and on error; both listener methods return false, so Glide
                            // still delivers to its target, and a failed load adds no marker.
                            Glide.with(context.getApplicationContext()).load(photoUrl)
                                    .placeholder(R.mipmap.nomal_user_icon)
                                    .transform(new GlideCircleTransform(context))
                                    .error(R.mipmap.nomal_user_icon)
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            // The callback can run on a different thread than the
                                            // marker thread, so it takes the overlay lock before
                                            // using markerView and the caches.
                                            synchronized (DemandClusterOverlay.this) {
                                            if (markerView == null) {
                                                markerView = inflater.inflate(R.layout.item_cluster_marker, null);
                                            }
                                            if(markerView.getParent()!=null){
                                                ((ViewGroup)markerView.getParent()).removeView(markerView);
                                            }
                                            String url = ((RegionItem)cluster.getClusterItems().get(0)).getPhoto();
                                            AppCompatImageView ivUserIcon = (AppCompatImageView) markerView.findViewById(R.id.iv_user_icon);
                                            ivUserIcon.setImageDrawable(resource);
                                            // Caching the drawable lets a later draw for the same
                                            // URL skip the download after its descriptor has been
                                            // evicted.
                                            drawableCache.put(url, resource);
                                            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markerView);
                                            if (icon != null) {
                                                addClusterMarker(icon, cluster);
                                                textIconCache.put(url, icon);
                                            }
                                            }
                                            return false;
                                        }
                                    }).into(80, 80);
                        }
                    }else{
                        // Title mode caches the badge by title, so items with the same title share
                        // one descriptor.
                        String title = ((RegionItem)cluster.getClusterItems().get(0)).getTitle();
                        BitmapDescriptor icon = textIconCache.get(title);
                        if(icon != null){
                            addClusterMarker(icon,cluster);
                        }else{
                            TextView textView = new TextView(context);
                            textView.setText(title);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(Color.BLACK);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            // Example: at a density of 2, 80dp gives a radius of 160 px and a
                            // 320x320 bitmap, which a full 360-degree arc with its centre filled
                            // paints as a round disc.
                            int radius = ToolDensity.dip2px(YIApplication.getInstance(), 80);
                            Bitmap bitmap = Bitmap.createBitmap(radius*2, radius*2, Bitmap.Config.ARGB_8888);//创建一个ARGB的Bitmap
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint();

                            RectF roundRect = new RectF(0, 0, radius * 2, radius * 2);
                            // Alpha 235 of 255 keeps the disc almost opaque.
                            paint.setColor(Color.argb(235, 215, 66, 2));
                            canvas.drawArc(roundRect, 0, 360, true, paint);
                            textView.setBackgroundDrawable(new BitmapDrawable(null, bitmap));
                            // The TextView is rendered with the disc as its background, so the
                            // title sits centred on the circle.
                            icon = BitmapDescriptorFactory.fromView(textView);
                            textIconCache.put(title, icon);
                            addClusterMarker(icon,cluster);
                        }
                    }
    }

    /**
     * The anchor centres the icon on the cluster. The cluster is stored as the marker's object for
     * onMarkerClick. Any earlier marker under the same first-item id is removed, so each id keeps
     * at most one tracked marker.
     */
    private synchronized void addClusterMarker(BitmapDescriptor icon,DemandCluster cluster){
        if(destroyed)return;
        MarkerOptions optioins = new MarkerOptions();
        LatLng position = cluster.getCenterLatLng();
        RegionItem first = (RegionItem) cluster.getClusterItems().get(0);
        optioins.anchor(0.5f,0.5f)
                .icon(icon)
                .position(position);
        Marker marker = map.addMarker(optioins);
        marker.setObject(cluster);
        marker.startAnimation();
        cluster.setMarker(marker);
        Marker old = markers.put(first.getId(), marker);
        if(old != null)old.remove();
    }


    public void setCameraChangeListener(AMap.OnCameraChangeListener cameraChangeListener){
        this.cameraChangeListener = cameraChangeListener;
    }

    public void setClickListener(DemandClusterClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if(cameraChangeListener!=null)
            cameraChangeListener.onCameraChange(cameraPosition);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if(cameraChangeListener!=null)
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if(clickListener == null)return false;
        DemandCluster cluster = (DemandCluster)marker.getObject();
        if(cluster!=null){
            return this.clickListener.onClusterClick(marker, cluster);
        }else{
            return false;
        }
    }

    /**
     * Runs on markerThread. MSG_UPDATE_ALL draws a posted snapshot of clusters, and MSG_UPDATE_ONE
     * stamps the current filterText onto one cluster before redrawing it.
     */
    class MarkerHandler extends Handler{
        static final int MSG_UPDATE_ALL = 0;
        static final int MSG_UPDATE_ONE = 1;
        MarkerHandler(){
            super();
        }
        MarkerHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what){
                case MSG_UPDATE_ALL:{
                    Map<Integer,DemandCluster> clusters = (Map<Integer,DemandCluster>)message.obj;
                    drawClusters(clusters);
                }

                break;
                case MSG_UPDATE_ONE:{
                    DemandCluster cluster = (DemandCluster)message.obj;
                    cluster.setFilterText(filterText);
                    drawCluster(cluster);
                }
                break;
                default:break;
            }
        }
    }
}
