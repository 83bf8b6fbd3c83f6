/*
 * Keeps the engine-side render nodes for one scene in step with the parsed ShowObjects.
 * updateScene clears old nodes, creates engine objects at positions multiplied by scale, and
 * records each accepted ID in actionMap and, as not yet updated, in dirtyMap. The update methods
 * then load content once per ID and mark it updated. When lostFocus has been requested,
 * updateLostFocus calls the engine only after every dirtyMap entry is updated. Engine
 * notifications arrive through a weakly held listener, which records picked IDs for getTouchAction
 * and flags engine readiness on the Session.
 */
package com.alibaba.ailabs.ar.scene;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.aivex.MagicAR;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 管理渲染资源
 */
public class Scene {

    /**
     * ShowObject ID 和 Action 的映射
     */
    private Map<String, ShowObjectAction>
        actionMap = new HashMap<>();

    /**
     * ShowObject ID 和 渲染状态的映射
     */
    private Map<String, Boolean> dirtyMap = new HashMap<>();

    /**
     * 被点击的 ShowObject ID
     */
    private String currentTouchID = "";

    /**
     * 是否需要失焦
     */
    private boolean lostFocus = false;

    /**
     * 失焦模式
     */
    private int lostFocusMode = 0;

    /**
     * 原始渲染与实际渲染的缩放比例
     */
    private float scale = 1.0f;

    /**
     * 场景是否就绪
     */
    private boolean sceneReady = false;

    private final static String TAG = Scene.class.getSimpleName();

    /**
     * 静态类，用于持有 scene 的弱引用，防止 scene 类被错误持有引用导致无法释放
     */
    private static class AivexListener implements MagicAR.Listener {

        /**
         * Weak so the engine's listener does not keep the Scene reachable; once the Scene is
         * collected, notifications are dropped.
         */
        private WeakReference<Scene> sceneWeakReference;

        public AivexListener(Scene scene) {
            this.sceneWeakReference = new WeakReference<>(scene);
        }

        @Override
        public void onNotification(String notification) {
            if (sceneWeakReference != null && sceneWeakReference.get() != null) {
                sceneWeakReference.get().handleNotify(notification);
            }
        }
    }

    public Scene() {
        initNotify();
    }

    /**
     * 注册引擎通知监听
     */
    private void initNotify() {
        MagicAR.setListener(new AivexListener(this));
    }

    /**
     * 处理Engine发来的通知
     */
    private void handleNotify(String notification) {
        // Pick notifications carry the picked ID as digits, which getIDFromNotification extracts;
        // the stored ID waits until getTouchAction consumes it.
        if (notification.contains("MagicAR.Action.Pick")) {
            currentTouchID = getIDFromNotification(notification);
            ArLog.d(TAG, "onNotification: " + currentTouchID);
        } else if (notification.contains("MagicAR.Application.Init")) {
            Session.getInstance().setEngineReady(true);
        }
    }

    /**
     * 需要失焦，并且设置失焦模式
     */
    public void lostFocus(int mode) {
        lostFocus = true;
        lostFocusMode = mode;
    }

    /**
     * 检查失焦状态，即检查 dirtyMap 中的所有元素是否均已更新
     */
    public void updateLostFocus() {
        // Runs only after lostFocus was requested and a scene is built; the engine call fires once
        // and then lostFocus is reset.
        if (lostFocus && sceneReady) {
            Boolean hasDirty = false;
            for (Boolean dirty : dirtyMap.values()) {
                hasDirty |= dirty;
            }
            // The empty check keeps a cleared scene from triggering; a scene without items still
            // qualifies because updateScene stores the "" placeholder as false.
            if (!hasDirty && !dirtyMap.isEmpty()) {
                lostFocus = false;
                MagicAR.lostFocus(lostFocusMode);
            }
        }
    }

    /**
     * 获取被点击的元素的状态，获取后置空
     */
    public ShowObjectAction getTouchAction() {
        ShowObjectAction action = null;
        // Returns null when nothing was picked or the picked ID has no registered action; the pick
        // is consumed either way.
        if (!currentTouchID.isEmpty()) {
            action = actionMap.get(currentTouchID);
            currentTouchID = "";
        }
        return action;
    }

    /**
     * 更新场景
     */
    public void updateScene(Map<String, ShowObject> showObjectMap, float scale) {
        if (showObjectMap != null && showObjectMap.size() != 0) {
            // Scale must be set before createNode, which multiplies every position and size by it,
            // e.g. x 100 at scale 0.5 becomes 50.
            this.scale = scale;
            clearNodes();
            for (ShowObject showObject : showObjectMap.values()) {
                // Only IDs whose node type is accepted are tracked; audio, 3D and unknown types
                // stay out of both maps.
                if (createNode(showObject)) {
                    actionMap.put(showObject.getShowObjectID(), showObject.getAction());
                    // 初始未更新
                    dirtyMap.put(showObject.getShowObjectID(), true);
                }
            }
            sceneReady = true;
        } else {
            // 无多媒体元素也提供渲染支持
            sceneReady = true;
            // The placeholder key "" with value false keeps dirtyMap non-empty so updateLostFocus
            // can still fire; clearNodes skips this key when deleting.
            dirtyMap.put("", false);
        }
    }

    /**
     * 创建数据节点
     */
    private boolean createNode(ShowObject showObject) {
        boolean success = false;
        // Video and image get engine objects that stay hidden until content arrives; button and
        // text are accepted without an engine object.
        switch (showObject.type) {
            case ShowObject.TYPE_OBJECT_VIDEO:
                MagicAR.createObject(showObject.getShowObjectID(),
                    3, showObject.getX() * scale,
                    showObject.getY() * scale, showObject.getWidth() * scale,
                    showObject.getHeight() * scale, "");
                MagicAR.setObjectVisible(showObject.getShowObjectID(), false);
                success = true;
                ArLog.d(TAG, "createNode: " + showObject.type);
                break;
            case ShowObject.TYPE_OBJECT_AUDIO:
                success = false;
                break;
            case ShowObject.TYPE_OBJECT_IMAGE:
                MagicAR.createObject(showObject.getShowObjectID(),
                    2, showObject.getX() * scale,
                    showObject.getY() * scale, showObject.getWidth() * scale,
                    showObject.getHeight() * scale, "");
                MagicAR.setObjectVisible(showObject.getShowObjectID(), false);
                success = true;
                ArLog.d(TAG, "createNode: " + showObject);
                break;
            case ShowObject.TYPE_OBJECT_BUTTON:
                success = true;
                break;
            case ShowObject.TYPE_OBJECT_TEXT:
                success = true;
                break;
            case ShowObject.TYPE_OBJECT_3D:
                success = false;
                break;
            default:
                ArLog.d(TAG, "createNode: " + showObject.type);
                break;
        }
        return success;
    }

    /**
     * 更新目标姿态数据
     */
    public void updateTargetPose(float[] pose) {
        // Applies the same pose to every ID in actionMap, so all registered nodes follow the
        // tracked target.
        for (String name : actionMap.keySet()) {
            MagicAR.updateObjectTransform(name, pose);
        }
    }

    /**
     * 创建模型节点
     * @return 0成功，1已更新过，2失败
     */
    public int updateModel(ShowObject showObject, String path, boolean showLabel) {
        int error = 0;
        // Reference comparison works because autoboxed false is Boolean.FALSE; an ID missing from
        // dirtyMap gives null and is treated as not yet updated.
        if (dirtyMap.get(showObject.getShowObjectID()) == Boolean.FALSE) {
            error = 1;
        } else {
            // The ID is marked updated before the attempt, so after a result of 2 a later call
            // returns 1 without trying again.
            dirtyMap.put(showObject.getShowObjectID(), false);
            if (path == null || "".equals(path)) {
                error = 2;
            } else if (MagicAR.createObject(showObject.getShowObjectID(),
                    1, showObject.getX() * scale,
                    showObject.getY() * scale, showObject.getWidth() * scale,
                    showObject.getHeight() * scale, path)) {
                MagicAR.setObjectVisible(showObject.getShowObjectID(), showLabel);
                // Registering the action makes the model pickable through getTouchAction and moved
                // by updateTargetPose.
                actionMap.put(showObject.getShowObjectID(), showObject.getAction());
                ArLog.d(TAG, "updateModel: success");
            } else {
                error = 2;
            }
        }
        return error;
    }

    /**
     * 更新视频纹理
     * @param nodeID ShowObject ID
     * @return 已更新过时为0，否则为引擎返回值
     */
    public int updateVideoNodeTexture(String nodeID, int width, int height, int type) {
        int result;
        // Returns 0 for an already updated ID, otherwise whatever the engine returns, and marks
        // the ID updated either way.
        if (dirtyMap.get(nodeID) == Boolean.FALSE) {
            result = 0;
        } else {
            result = MagicAR.updateVideo(nodeID, width, height, type);
            dirtyMap.put(nodeID, false);
            ArLog.d(TAG, "createNode: updateVideoNodeTexture");
        }
        return result;
    }

    public int updateAudioNodeTexture(String nodeID) {
        int result;
        // Audio has no engine texture; the call only marks the ID updated, returning 1 the first
        // time and 0 after.
        if (dirtyMap.get(nodeID) == Boolean.FALSE) {
            result = 0;
        } else {
            dirtyMap.put(nodeID, false);
            result = 1;
            ArLog.d(TAG, "createNode: updateAudioNodeTexture");
        }
        return result;
    }

    public boolean updateImageNodeTexture(String nodeID, Bitmap bitmap) {
        boolean error = true;
        // Returns true only when a bitmap was uploaded and the node shown; an already updated ID
        // or a null bitmap gives false and leaves dirtyMap unchanged.
        if (dirtyMap.get(nodeID) == Boolean.FALSE || null == bitmap) {
            error = false;
        } else {
            ArLog.d(TAG, "createNode: updateImageNodeTexture: "
                + nodeID + ", " + bitmap.getWidth() + ", " + bitmap.getHeight());
            MagicAR.updateImage(nodeID, bitmap, bitmap.getWidth(), bitmap.getHeight());
            MagicAR.setObjectVisible(nodeID, true);
            dirtyMap.put(nodeID, false);
        }
        return error;
    }

    /**
     * 从字符串中获得 ShowObject ID
     */
    public String getIDFromNotification(String msg) {
        String result = "";
        if (msg.isEmpty()) {
            Log.e(TAG, "getIDFromNotification: error " + msg);
        } else {
            // Removes every non-digit, e.g. "id 42" gives "42"; digits anywhere in the message are
            // joined, so "a1b2" gives "12".
            Pattern pattern = Pattern.compile("[^0-9]");
            Matcher matcher = pattern.matcher(msg);
            result = matcher.replaceAll("").trim();
        }
        return result;
    }

    /**
     * 清空节点
     */
    public void clearNodes() {
        // On an empty map nothing happens and sceneReady keeps its value; otherwise the scene
        // stays not ready until updateScene sets it again.
        if (!dirtyMap.isEmpty()) {
            sceneReady = false;
            for (String id : dirtyMap.keySet()) {
                if (!id.equalsIgnoreCase("")) {
                    MagicAR.deleteObject(id);
                }
            }
            actionMap.clear();
            dirtyMap.clear();
        }
    }

}
