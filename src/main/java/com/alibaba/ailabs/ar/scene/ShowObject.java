/*
 * Describes one media item of a scene, parsed from a JSON object. Its type matches the TYPE_OBJECT
 * constants, which Scene.createNode uses to decide how the item is rendered, and its position and
 * size are scaled there.
 */
package com.alibaba.ailabs.ar.scene;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多媒体信息
 */
public class ShowObject {
    public static final int TYPE_OBJECT_IMAGE = 0;

    public static final int TYPE_OBJECT_VIDEO = 1;

    public static final int TYPE_OBJECT_AUDIO = 2;

    public static final int TYPE_OBJECT_TEXT = 3;

    public static final int TYPE_OBJECT_BUTTON = 4;

    public static final int TYPE_OBJECT_3D = 5;

    /**
     * 唯一标识ShowObject的ID
     */
    private String showObjectID;

    /**
     * Created up front so getAction never returns null, even when the JSON has no action.
     */
    private ShowObjectAction action = new ShowObjectAction();

    /**
     * 多媒体名称
     */
    public String name;

    /**
     * 多媒体资源地址
     */
    public String sourceUrl;

    /**
     * 图片地址
     */
    public String imgUrl;

    private float x;

    private float y;

    private float z;

    private float width;

    private float height;

    public int index;

    public int zIndex;

    public int playAudio;

    public int type;

    private final static String TAG = ShowObject.class.getSimpleName();

    public ShowObject() {

    }

    /**
     * Returns false when any required key is missing or not convertible; fields set before the
     * failing key keep their values.
     */
    public boolean parse(JSONObject jsonObject) {
        boolean success = true;
        try {
            showObjectID = jsonObject.getString("id");
            name = jsonObject.getString("name");
            // Numbers are read as double and narrowed to float.
            x = (float)jsonObject.getDouble("x");
            y = (float)jsonObject.getDouble("y");
            z = (float)jsonObject.getDouble("z");
            width = (float)jsonObject.getDouble("width");
            height = (float)jsonObject.getDouble("height");
            index = jsonObject.getInt("index");
            zIndex = jsonObject.getInt("zIndex");
            type = jsonObject.getInt("type");
            sourceUrl = jsonObject.getString("sourceUrl");
            // imgUrl and action are optional: optString gives "" for a missing key, and a missing
            // action leaves the default action untouched.
            imgUrl = jsonObject.optString("imgUrl");
            parseObjectAction(jsonObject.optJSONObject("action"));
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public void parseObjectAction(JSONObject actionJson) {
        if (actionJson != null) {
            String type = actionJson.optString("type");
            // "goScene" sets type 11 and "openUrl" sets 12; any other type string leaves
            // action.type as it was, while to is read regardless and is "" when absent.
            switch (type) {
                case "goScene":
                    action.type = 11;
                    break;
                case "openUrl":
                    action.type = 12;
                    break;
                default:
                    break;
            }
            action.to  = actionJson.optString("to");
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getShowObjectID() {
        return showObjectID;
    }

    public ShowObjectAction getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "ID = " + showObjectID + ", type = " + type + ", url = " + sourceUrl
            + ", x = " + x + ", y = " + y + ", width = " + width + ", height = " + height
            + ", index = " + index + ", name = " + name;
    }

}
