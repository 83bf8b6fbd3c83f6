package com.alibaba.ailabs.ar.target;

import com.alibaba.ailabs.ar.scene.ShowObject;

import java.util.Map;

/**
 * Holds the config of the target being tracked and its current scene; the scene is dirty (to be
 * rebuilt by the renderer) whenever the target or the scene changes.
 */
public class TargetManager {
    private TargetObject currentTarget = null;
    private boolean sceneDirty = false;

    /**
     * A config of another target, or a newer config of the same one, replaces the current one.
     */
    public void setTargetConfig(TargetObject targetObject) {
        if (targetObject != null && targetObject != currentTarget) {
            currentTarget = targetObject;
            sceneDirty = true;
        }
    }

    /**
     * Goes to the given scene of the current target (a goScene touch action).
     */
    public void switchScene(String sceneID) {
        if (currentTarget != null && sceneID != null && !sceneID.equals(currentTarget.getCurrentSceneID())) {
            currentTarget.updateCurrentSceneID(sceneID);
            sceneDirty = true;
        }
    }

    /**
     * null while no target config is set or its scene has no GL objects.
     */
    public Map<String, ShowObject> getCurrentShowObjects() {
        return currentTarget != null ? currentTarget.getCurrentShowObjects() : null;
    }

    /**
     * "" while no scene is current.
     */
    public String getCurrentSceneID() {
        String sceneID = currentTarget != null ? currentTarget.getCurrentSceneID() : null;
        return sceneID != null ? sceneID : "";
    }

    public boolean isCurrentTargetAlwaysShow() {
        return currentTarget != null && currentTarget.alwaysShow;
    }

    public boolean getSceneDirty() {
        return sceneDirty;
    }

    public void setSceneDirty(boolean dirty) {
        this.sceneDirty = dirty;
    }

    public void clear() {
        currentTarget = null;
        sceneDirty = false;
    }
}
