// Stand-in for the AR SDK's render engine (com.alibaba.aivex.MagicAR, no public artifact). There
// is no native renderer: the scene objects, their visibility and pose and the bubble are kept in
// memory so the callers' bookkeeping works; nothing is drawn.
package com.alibaba.aivex;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class MagicAR {
    public interface Listener {
        void onNotification(String s);
    }

    private static final class SceneObject {
        final int type;
        boolean visible = true;
        float[] pose;

        SceneObject(int type) {
            this.type = type;
        }
    }

    private static final Map<String, SceneObject> OBJECTS = new HashMap<String, SceneObject>();
    private static Listener listener;
    private static int bubbleCount;
    private static boolean waterMask;
    private static int lostFocusMode;

    public static synchronized void setListener(Listener l) {
        listener = l;
    }

    /** type 1 model (needs a path), 2 image, 3 video. */
    public static synchronized boolean createObject(String id, int type, float x, float y, float width, float height, String path) {
        if (id == null || (type == 1 && (path == null || path.isEmpty()))) {
            return false;
        }
        OBJECTS.put(id, new SceneObject(type));
        return true;
    }

    public static synchronized void setObjectVisible(String id, boolean visible) {
        SceneObject o = OBJECTS.get(id);
        if (o != null) {
            o.visible = visible;
        }
    }

    public static synchronized void updateObjectTransform(String id, float[] pose) {
        SceneObject o = OBJECTS.get(id);
        if (o != null) {
            o.pose = pose == null ? null : pose.clone();
        }
    }

    /** 0 when the video node exists, -1 otherwise. */
    public static synchronized int updateVideo(String id, int width, int height, int type) {
        return OBJECTS.containsKey(id) ? 0 : -1;
    }

    public static synchronized void updateImage(String id, Bitmap bitmap, int width, int height) {
    }

    public static synchronized void deleteObject(String id) {
        OBJECTS.remove(id);
    }

    public static synchronized void resetScene() {
        OBJECTS.clear();
    }

    public static synchronized void lostFocus(int mode) {
        lostFocusMode = mode;
    }

    public static synchronized void showWaterMask(boolean show) {
        waterMask = show;
    }

    public static synchronized void createBubble() {
        bubbleCount = 1;
    }

    public static synchronized void destroyBubble() {
        bubbleCount = 0;
    }

    public static synchronized int getBubbleCount() {
        return bubbleCount;
    }

    public static synchronized void updateBubbleText(byte[] rgba, int width, int height) {
    }

    public static synchronized void setBubbleAnchorPos(int x, int y) {
    }
}
