package com.alibaba.ailabs.ar.nonGLScene;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item of a non-GL scene: its ID, type (ShowObject.TYPE_*) and resource address.
 */
public class NonGLShowObject {
    private String showObjectID;

    public int type;

    public String sourceUrl;

    /**
     * false when id, type or sourceUrl is missing.
     */
    public boolean parse(JSONObject jsonObject) {
        try {
            showObjectID = jsonObject.getString("id");
            type = jsonObject.getInt("type");
            sourceUrl = jsonObject.getString("sourceUrl");
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public String getShowObjectID() {
        return showObjectID;
    }
}
