package com.alibaba.ailabs.ar.nonGLScene;

import com.alibaba.ailabs.ar.utils.ArLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A scene of a target config ("nonGLScenes") whose items are shown as plain views, not by the GL
 * engine. Same layout as a GL scene: sceneId and items.
 */
public class NonGLScene {
    private static final String TAG = NonGLScene.class.getSimpleName();

    private String sceneID;

    private Map<String, NonGLShowObject> nonGLShowObjectMap = new HashMap<>();

    /**
     * A missing sceneId or items stops parsing; items parsed before that are kept.
     */
    public void parse(JSONObject jsonObject) {
        try {
            sceneID = jsonObject.getString("sceneId");
            JSONArray items = jsonObject.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                NonGLShowObject showObject = new NonGLShowObject();
                if (showObject.parse(items.getJSONObject(i))) {
                    nonGLShowObjectMap.put(showObject.getShowObjectID(), showObject);
                }
            }
        } catch (JSONException e) {
            ArLog.d(TAG, "parse: " + e);
        }
    }

    public String getSceneID() {
        return sceneID;
    }

    public Map<String, NonGLShowObject> getNonGLShowObjectMap() {
        return nonGLShowObjectMap;
    }
}
