/*
 * Holds one scene's ID, its name and its ShowObjects keyed by ID, filled by parse from a JSON
 * object that has an items array.
 */
package com.alibaba.ailabs.ar.scene;

import com.alibaba.ailabs.ar.utils.ArLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场景对象
 */
public class SceneData {
    private String sceneID;

    private String sceneName;

    /**
     * showObjectID -> object
     */
    private Map<String, ShowObject> showObjectMap = new HashMap<>();

    private final static String TAG = SceneData.class.getSimpleName();

    public SceneData() {

    }

    public void parse(JSONObject jsonObject) {
        try {
            sceneID = jsonObject.getString("sceneId");
            sceneName = jsonObject.getString("sceneName");
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            int count = jsonArray.length();
            // A missing sceneId, sceneName or items aborts parsing through the caught
            // JSONException; objects already added stay in the map.
            for (int i = 0; i < count; i++) {
                // Empty item objects are skipped; items that fail ShowObject.parse are logged but
                // not stored, and a repeated ID replaces the earlier entry.
                if (jsonArray.getJSONObject(i).length() == 0) {
                    continue;
                }
                ShowObject showObject = new ShowObject();
                if (showObject.parse(jsonArray.getJSONObject(i))) {
                    showObjectMap.put(showObject.getShowObjectID(), showObject);
                }
                ArLog.d(TAG, "parse: " + showObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSceneID() {
        return sceneID;
    }

    public String getSceneName() {
        return sceneName;
    }

    public Map<String, ShowObject> getShowObjectMap() {
        // Returns the field itself, so callers see and can change the stored map.
        return showObjectMap;
    }

}
