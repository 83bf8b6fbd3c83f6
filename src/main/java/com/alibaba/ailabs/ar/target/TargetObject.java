/*
 * Holds one recognition target's settings and its scenes, split into GL scenes (SceneData) and
 * non-GL scenes (NonGLScene), each indexed by scene ID. Callers store the raw JSON with
 * setJsonObject and then call parseScene, which clears both maps, re-reads the fields and fills
 * the maps. The getters return the show objects of whichever scene currentSceneID names. That one
 * ID selects a GL and a non-GL scene at the same time, and either getter returns null when its map
 * has no entry for it.
 */
package com.alibaba.ailabs.ar.target;

import com.alibaba.ailabs.ar.nonGLScene.NonGLScene;
import com.alibaba.ailabs.ar.nonGLScene.NonGLShowObject;
import com.alibaba.ailabs.ar.scene.SceneData;
import com.alibaba.ailabs.ar.scene.ShowObject;
import com.alibaba.ailabs.ar.utils.ArLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别图信息（包含多场景）
 */
public class TargetObject {
    private static final String TAG = TargetObject.class.getSimpleName();

    /**
     * 识别图名称
     */
    public String targetName;

    /**
     * 是否常显
     */
    public boolean alwaysShow;

    /**
     * 识别图宽度
     */
    public int width;

    /**
     * 识别图高度
     */
    public int height;

    /**
     * 当前场景字符串
     */
    private String currentSceneID;

    /**
     * key:场景ID value:场景模型图集合
     */
    private Map<String, SceneData> sceneDataMap;

    /**
     * key:场景ID value:场景模型图集合
     */
    private Map<String, NonGLScene> nonGLSceneMap;

    /**
     * Raw JSON kept until parseScene reads it; while it is null, parseScene does nothing.
     */
    public JSONObject jsonObject = null;

    public TargetObject(String targetName) {
        this.targetName = targetName;
        sceneDataMap = new HashMap<>();
        nonGLSceneMap = new HashMap<>();
    }

    /**
     * Only stores the values; parseScene later overwrites width and height with the JSON's own
     * values.
     */
    public void setJsonObject(JSONObject jsonObject, int width, int height) {
        this.width = width;
        this.height = height;
        this.jsonObject = jsonObject;
    }

    public void parseScene() {
        if (jsonObject != null) {
            // Reset to "" rather than null because the parse methods pick the first parsed scene
            // only while the ID equals "".
            currentSceneID = "";
            sceneDataMap.clear();
            nonGLSceneMap.clear();
            try {
                // getString throws when targetName is missing, which skips both scene lists;
                // optInt gives 0 for a missing width or height.
                targetName = jsonObject.getString("targetName");
                alwaysShow = jsonObject.optBoolean("alwaysShow");
                width = jsonObject.optInt("width");
                height = jsonObject.optInt("height");
                JSONArray scenes = jsonObject.optJSONArray("scenes");
                if (scenes != null){
                    parseGLScenes(scenes);
                }
                JSONArray nonGLScenes = jsonObject.optJSONArray("nonGLScenes");
                if (nonGLScenes != null){
                    parseNonGLScenes(nonGLScenes);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArLog.d(TAG, "parseScene: "+jsonObject);
        }
    }
    
    /**
     * A JSONException stops the loop but keeps the scenes added before it. Called on its own, this
     * adds to the map without clearing it, and a later scene with a repeated ID replaces the
     * earlier one.
     */
    public void parseGLScenes(JSONArray scenes){
        try {
            int length = scenes.length();
            for (int i = 0; i < length; i++) {

                JSONObject sceneItem = scenes.getJSONObject(i);
                SceneData sceneData = new SceneData();
                sceneData.parse(sceneItem);
                sceneDataMap.put(sceneData.getSceneID(), sceneData);

                // Only the first GL scene becomes current, and parseScene runs this before the
                // non-GL list, so a GL scene wins. Before any parseScene call the ID is null, so
                // nothing is picked.
                if ("".equals(currentSceneID)){
                    currentSceneID = sceneData.getSceneID();
                }
            }
            ArLog.d(TAG, "parseScene: " + scenes.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseNonGLScenes(JSONArray nonGLScenes){
        try {
            int length = nonGLScenes.length();
            for (int i = 0; i < length; i++) {

                JSONObject sceneItem = nonGLScenes.getJSONObject(i);
                NonGLScene nonGLScene = new NonGLScene();
                nonGLScene.parse(sceneItem);
                nonGLSceneMap.put(nonGLScene.getSceneID(), nonGLScene);

                if ("".equals(currentSceneID)){
                    currentSceneID = nonGLScene.getSceneID();
                }
            }
            ArLog.d(TAG, "parseScene: " + nonGLScenes.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not checked against either map; an unknown ID makes both getters return null.
     */
    public void updateCurrentSceneID(String sceneID){
        this.currentSceneID = sceneID;
    }

    public Map<String, ShowObject> getCurrentShowObjects(){
        SceneData sceneData = sceneDataMap.get(currentSceneID);
        if (sceneData != null){
            return sceneData.getShowObjectMap();
        }
        return null;
    }

    public Map<String, NonGLShowObject> getCurrentNonGLShowObjects(){
        NonGLScene nonGLScene = nonGLSceneMap.get(currentSceneID);
        if (nonGLScene != null){
            return nonGLScene.getNonGLShowObjectMap();
        }
        return null;
    }

    public String getCurrentSceneID() {
        return currentSceneID;
    }
}
