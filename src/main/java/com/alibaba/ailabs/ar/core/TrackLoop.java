/*
 * Drives the per-frame AR tracking flow: it turns 2D track results and 3D detections into small
 * IDLE/TRACKING/MISSED state machines, and feeds the shared ArStateMachine. That machine calls
 * back into the private doXxxAction methods through ARTrackLoopAction wrappers, moving a target
 * from detect to config download, parse and update. updateContent then pushes the current show
 * objects into the Scene as image, video, audio or model nodes. A rescan request set by setRescan
 * is applied only when handleRescan is next called. Toast requests go out as Message codes to a
 * Handler that must be given through initHandler first.
 */
package com.alibaba.ailabs.ar.core;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;

import com.alibaba.ailabs.ar.download.DownloaderManager;
import com.alibaba.ailabs.ar.result.track.TrackContentManager;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.scene.Scene;
import com.alibaba.ailabs.ar.scene.ShowObject;
import com.alibaba.ailabs.ar.scene.ShowObjectAction;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.target.TargetManager;
import com.alibaba.ailabs.ar.target.TargetObject;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.FiniteStateMachine;
import com.alibaba.aivex.MagicAR;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TrackLoop {

    private static final String TAG = TrackLoop.class.getSimpleName();

    /**
     * Set once by initHandler; while null, every toast method silently does nothing.
     */
    private Handler handler = null;

    private ArRenderer render = null;

    /**
     * reScan value
     */
    private boolean mReScan = false;

    /**
     * Holds the whole array passed to updateTrackResult, but only element 0 is used, as
     * mCurrentTrackResult.
     */
    private TrackResult[] mCurrentTrackResults = null;          //Current and to render TrackResult

    private TrackResult mCurrentTrackResult = null;   //Current and to render TrackResult

    /**
     * Recomputed on each updateContent pass that finds show objects: true if any has type 1.
     */
    private boolean isCurrentShowObjsVideo = false;

    private boolean isCurrentShowObjsModel = false;

    private float[] mAdjustViewMatrix = new float[16];

    private TargetManager targetManager = new TargetManager();

    private Scene scene = new Scene();

    /**
     * Compared against mLastTargetName and mLastSceneID so that the content manager gets new show
     * objects only when the target or scene changes.
     */
    private String mCurrentTargetName = "";

    private String mLastTargetName = "";

    private String mLastSceneID = "";

    /**
     * Refreshed whenever updateContent finds show objects; isNoResultFound measures the gap from
     * it.
     */
    private long lastTargetTime = System.currentTimeMillis();

    /**
     * File name (last URL segment) of the audio most recently requested, so a late download for an
     * older object is not played.
     */
    private String mCurrentAudioUrl = "";

    /**
     * True only on the frame where a found result moves the 2D state out of IDLE; the other three
     * flags follow the same one-frame pattern.
     */
    private boolean is2DFirstTrackSuccess = false;

    private boolean is2DFirstTrackFailed = false;

    private boolean is3DFirstTrackSuccess = false;

    private boolean is3DFirstTrackFailed = false;

    private TrackState m2DTrackState;

    private TrackState m3DTrackState;

    /**
     * Set on the frame tracking is lost, from the target's always-show setting; while true, the
     * pose is no longer updated from tracking.
     */
    private boolean isMoveOnScreen = false;

    private ARTrackLoopAction detectSuccessAction;

    private ARTrackLoopAction downloadConfigAction;

    private ARTrackLoopAction parseConfigAction;

    private ARTrackLoopAction targetUpdateAction;

    private ARTrackLoopAction targetMissAction;

    public static final int TRACK_TYPE_AR = 1;

    public static final int TRACK_TYPE_3D = 2;

    private AudioDownloadListener audioListener;

    private TrackContentManager contentManager;

    /**
     * Both track states start in IDLE, and the state machine actions are registered last, once
     * every field they use exists.
     */
    public TrackLoop(ArRenderer render, String userPath) {
        this.render = render;
        m2DTrackState = TrackState.IDLE;
        m3DTrackState = TrackState.IDLE;

        this.contentManager = new TrackContentManager(userPath);

        // Eye at the origin looking down negative Z, with negative X as the up vector.
        android.opengl.Matrix.setLookAtM(mAdjustViewMatrix, 0, 0.0f, 0.0f,
                0.0f, 0f, 0f, -1.0f, -1.0f, 0.0f, 0.0f);
        audioListener = new AudioDownloadListener(this);

        initArStateMachine();
    }

    /**
     * Holds the TrackLoop weakly so that a pending download does not keep it alive; all callbacks
     * but onCompleted are ignored.
     */
    private static class AudioDownloadListener implements DownloaderManager.DownloadListener {
        private WeakReference<TrackLoop> trackLoopWeakReference;

        public AudioDownloadListener(TrackLoop trackLoop) {
            trackLoopWeakReference = new WeakReference<>(trackLoop);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(long total, long cur) {

        }

        @Override
        public void onCompleted(boolean success, long totalLength, String url, String path) {
            TrackLoop trackLoop = trackLoopWeakReference != null ? trackLoopWeakReference.get() : null;
            if (trackLoop != null) {
                trackLoop.completeAudioDownloadListener(path);
            } else {
                ArLog.i(TAG, "onCompleted: AudioDownloadListener error");
            }
        }

        @Override
        public void onPaused(boolean isActive) {

        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {

        }
    }

    public boolean isStateMissedAfterTracking(TrackState state) {
        return state == TrackState.MISSED;
    }

    /**
     * MISSED always falls back to IDLE, even when find is true, so after a loss one extra found
     * frame is needed before TRACKING is reached again.
     */
    public void update2DTrackState(boolean find) {
        switch (m2DTrackState) {
            case IDLE:
                m2DTrackState = find ? TrackState.TRACKING : TrackState.IDLE;
                break;
            case TRACKING:
                m2DTrackState = find ? TrackState.TRACKING : TrackState.MISSED;
                break;
            case MISSED:
                m2DTrackState = TrackState.IDLE;
                break;
            default:
                break;
        }
    }

    public void update3DTrackState(boolean find) {
        switch (m3DTrackState) {
            case IDLE:
                m3DTrackState = find ? TrackState.TRACKING : TrackState.IDLE;
                break;
            case TRACKING:
                m3DTrackState = find ? TrackState.TRACKING : TrackState.MISSED;
                break;
            case MISSED:
                m3DTrackState = TrackState.IDLE;
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the scene's pending touch action: type 11 switches scene and stops video and audio,
     * type 12 opens a web view; other types are ignored.
     */
    public void updateTouchAction() {
        ShowObjectAction touchAction = scene.getTouchAction();
        if (null == touchAction) {
            return;
        }
        switch (touchAction.type) {
            case 11:
                // switch to another scene
                targetManager.switchScene(touchAction.to);
                showSwitchSceneToast();
                render.getMediaControl().stop();
                render.getMediaAudioControl().stop();
                scene.lostFocus(0);
                break;
            case 12:
                // open a web page
                if (touchAction.to != null && touchAction.to.length() > 1) {
                    String url = touchAction.to.indexOf("http") == -1
                            ? "http://" + touchAction.to : touchAction.to;
                    render.loadWebView("\u8be6\u60c5", url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the downloaded audio if it still belongs to the current show object.
     */
    private void completeAudioDownloadListener(String path) {
        // Compares only the last name of the local path with the name stored when the download
        // began.
        String localAudioUrl = DownloaderManager.getInstance().getLastNameFromUrl(path);
        ArLog.d(TAG, "completeAudioDownloadListener: " + localAudioUrl + ", " + mCurrentAudioUrl);
        if (mCurrentAudioUrl.equals(localAudioUrl)) {
            render.getMediaAudioControl().setAudio(path, false, null);
        }
    }

    /**
     * Must run after the target config is set, since it reads the current scene ID and show
     * objects from targetManager.
     */
    void updateContent() {
        String sceneId = targetManager.getCurrentSceneID();
        boolean updateShowObjs = false;
        if (!mCurrentTargetName.equals(mLastTargetName) || !sceneId.equals(mLastSceneID)) {
            updateShowObjs = true;
        }

        mLastTargetName = mCurrentTargetName;
        mLastSceneID = sceneId;

        Map<String, ShowObject> showObjMap = targetManager.getCurrentShowObjects();

        if (updateShowObjs) {
            contentManager.updateShowObjects(mCurrentTargetName, showObjMap);
        }

        // With no show objects, lastTargetTime is not refreshed, so isNoResultFound keeps counting
        // toward its timeout.
        if (null == showObjMap) {
            ARServiceControl.getInstance().notifyARServiceMoveOnScreen(this.isMoveOnScreen);
            return;
        }

        lastTargetTime = System.currentTimeMillis();
        isCurrentShowObjsVideo = false;
        isCurrentShowObjsModel = false;

        for (ShowObject showObject : showObjMap.values()) {
            switch (showObject.type) {
                // Types 0, 3 and 4 are drawn from a bitmap the content manager already holds; if
                // it is not there yet, the node is left unchanged and tried again on the next
                // pass.
                case 0:
                case 3:
                case 4: {
                    Bitmap bm = contentManager.getBitmap(showObject.getShowObjectID());
                    if (null != bm) {
                        boolean flag = scene.updateImageNodeTexture(
                                showObject.getShowObjectID(), bm);
                        if (flag) {
                            cancelSwitchSceneToast();
                        }
                    }
                }
                break;
                case 1: {
                    isCurrentShowObjsVideo = true;
                    int textureId = 0;
                    // Requests a 100x100 external OES texture for the video node; a non-zero id is
                    // the cue to make the object visible, bind the texture and start the video.
                    textureId = scene.updateVideoNodeTexture(showObject.getShowObjectID(),
                            100, 100, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                    if (textureId != 0) {
                        MagicAR.setObjectVisible(showObject.getShowObjectID(), true);
                        cancelSwitchSceneToast();
                        render.getMediaControl().setShowObjectTexture(showObject.getShowObjectID(), textureId);
                        render.getMediaControl().setVideo(showObject.sourceUrl, 1);
                    }
                    // Runs even when no new texture was returned, so a video already bound keeps
                    // getting new frames each pass.
                    render.getMediaControl().updateTextureImage();
                }
                break;
                case 2: {
                    int textureId = scene.updateAudioNodeTexture(showObject.getShowObjectID());
                    // The audio download only starts when the scene returns a non-zero texture id;
                    // mCurrentAudioUrl is set before it starts so that the completion check
                    // matches.
                    if (textureId != 0) {
                        this.mCurrentAudioUrl = DownloaderManager.getInstance()
                                .getLastNameFromUrl(showObject.sourceUrl);
                        DownloaderManager.getInstance().startDownload(showObject.sourceUrl,
                                audioListener);
                    }
                }
                break;
                case 5: {
                    isCurrentShowObjsModel = true;
                    String modelPath = contentManager.getModelPath(showObject.getShowObjectID());
                    if (null != modelPath && !"".equals(modelPath)) {
                        // While the object is moved on screen, the model matrix from tracking is
                        // not applied.
                        boolean updateMat = !isMoveOnScreen;
                        int updateResult = scene.updateModel(showObject, modelPath, updateMat);
                        // 0: model updated, 1: still loading, otherwise failed
                        if (updateResult == 0) {
                            cancelSwitchSceneToast();
                        } else if (updateResult != 1) {
                            showModelLoadingFailedToast();
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }

        ARServiceControl.getInstance().notifyARServiceMoveOnScreen(this.isMoveOnScreen);
    }

    /**
     * Objects of type 1 (video) always stay visible; every other object is visible only when
     * display is 0. The same mode is then passed to scene.lostFocus.
     */
    public void setDisplayModeFor2D(int display) {
        Map<String, ShowObject> showObjMap = targetManager.getCurrentShowObjects();
        boolean isShowObjsEmpty = null == showObjMap;

        if (isShowObjsEmpty) return;
        for (ShowObject showObject : showObjMap.values()) {
            if (showObject.type == 1) {
                MagicAR.setObjectVisible(showObject.getShowObjectID(), true);
            } else {
                MagicAR.setObjectVisible(showObject.getShowObjectID(), display == 0);
            }
        }

        scene.lostFocus(display);
    }

    /**
     * Stops video and audio, then only marks the rescan; the reset itself happens on the next
     * handleRescan.
     */
    public void handleModelMoveOnScreenAction() {
        render.getMediaControl().stop();
        render.getMediaAudioControl().stop();
        setRescan();
    }

    public void lostFocus(int mode) {
        if (null != scene) {
            scene.lostFocus(mode);
        }
    }

    /**
     * Only element 0 is used. is2DFirstTrackSuccess is read before the state update, so it is true
     * only when the state was IDLE. Trace: found, found, missed gives
     * IDLE→TRACKING→TRACKING→MISSED, and this method returns true only on the third frame. A
     * following found frame moves MISSED→IDLE with success false, and the next one gives success
     * true.
     */
    public boolean updateTrackResult(TrackResult[] results) {
        if (results != null && results.length > 0) {
            mCurrentTrackResults = results;
            mCurrentTrackResult = mCurrentTrackResults[0];
            ArLog.d(TAG, "updateTrackResult :" + mCurrentTrackResult.targetName);
            mCurrentTargetName = mCurrentTrackResult.targetName;
            is2DFirstTrackSuccess = m2DTrackState == TrackState.IDLE;
            update2DTrackState(true);
        } else {
            is2DFirstTrackSuccess = false;
            update2DTrackState(false);
        }
        is2DFirstTrackFailed = isStateMissedAfterTracking(m2DTrackState);
        if (is2DFirstTrackFailed) {
            // Read only on the lost frame, so the move-on-screen mode starts just as tracking is
            // lost.
            isMoveOnScreen = isCurrentTargetAlwaysShow();
        }
        return is2DFirstTrackFailed;
    }

    /**
     * Same pattern as updateTrackResult for the 3D path, without storing the detection or touching
     * isMoveOnScreen.
     */
    public boolean updateAIRResult(DetectedObject detectedObject) {
        if (detectedObject != null) {
            is3DFirstTrackSuccess = m3DTrackState == TrackState.IDLE;
            update3DTrackState(true);
        } else {
            is3DFirstTrackSuccess = false;
            update3DTrackState(false);
        }
        is3DFirstTrackFailed = isStateMissedAfterTracking(m3DTrackState);
        return is3DFirstTrackFailed;
    }

    public boolean is2DFirstTrackingSuccess() {
        return is2DFirstTrackSuccess;
    }

    public boolean is2DStateTracking() {
        return m2DTrackState == TrackState.TRACKING;
    }

    public boolean is3DFirstTrackingSuccess() {
        return is3DFirstTrackSuccess;
    }

    public boolean is3DStateTracking() {
        return m3DTrackState == TrackState.TRACKING;
    }

    /**
     * Applies a pending rescan once and returns true; otherwise returns false. Clearing
     * mLastTargetName and mLastSceneID makes the next updateContent push show objects again even
     * for the same target.
     */
    public boolean handleRescan() {
        boolean result = false;
        if (mReScan) {
            isMoveOnScreen = false;
            mCurrentTrackResults = null;
            mCurrentTrackResult = null;
            m2DTrackState = TrackState.IDLE;
            m3DTrackState = TrackState.IDLE;
            mCurrentAudioUrl = "";
            mCurrentTargetName = "";
            mLastSceneID = "";
            mLastTargetName = "";
            scene.clearNodes();
            targetManager.clear();
            contentManager.handleRescan();

            render.setStopCameraRendering(false);

            /************重置引擎******************/
            MagicAR.resetScene();
            render.initDrawEngine();

            mReScan = false;
            result = true;
        }
        return result;
    }

    /**
     * Returns true if any event was dispatched. When the machine is at download_config_finish,
     * "parse" is sent before "update_self", so a finished config is parsed in the same frame it is
     * first used.
     */
    public boolean doARTrackResult() {
        boolean result = false;
        if (mCurrentTrackResult != null) {
            FiniteStateMachine.State currentState = ArStateMachine.getInstance().getCurrentState();
            if (currentState != null
                    && "download_config_finish".equalsIgnoreCase(currentState.key)) {
                ArStateMachine.getInstance().dispatch("parse");
            }

            ArStateMachine.getInstance().dispatch("update_self");
            result = true;
        }

        // Sent even when no track result exists, so a target kept on screen after a loss goes on
        // updating.
        if (isMoveOnScreen) {
            ArStateMachine.getInstance().dispatch("update_move_on_screen");
            result = true;
        }
        return result;
    }

    /**
     * True once more than 8 s have passed since the last content; past 12 s the clock is reset.
     * Example: at 9 s it returns true with no reset; at 13 s it returns true and resets, so the
     * next call returns false until another 8 s pass.
     */
    public boolean isNoResultFound() {
        boolean isNotFound = false;
        if ((System.currentTimeMillis() - lastTargetTime) > 8 * 1000) {
            isNotFound = true;
            if ((System.currentTimeMillis() - lastTargetTime) > 12 * 1000) {
                lastTargetTime = System.currentTimeMillis();
            }
        }
        return isNotFound;
    }

    public boolean isCurrentShowObjsMoveOnScreen() {
        return isMoveOnScreen;
    }

    public boolean isCurrentShowObjsVideo() {
        return isCurrentShowObjsVideo;
    }

    public boolean isCurrentShowObjsModel() {
        return isCurrentShowObjsModel;
    }

    public boolean isCurrentTargetAlwaysShow() {
        return (null != targetManager) ? targetManager.isCurrentTargetAlwaysShow() : false;
    }

    public void setRescan() {
        this.mReScan = true;
    }

    public void clearContent() {
        contentManager.clear();
    }

    public void showSwitchSceneToast() {
        if (null != handler) {
            // Message code 2 asks for the switch-scene toast; code 3 cancels it and code 1 reports
            // a failed model load.
            Message msg = Message.obtain(handler, 2);
            handler.sendMessage(msg);
        }
    }

    public void cancelSwitchSceneToast() {
        if (null != handler) {
            Message msg = Message.obtain(handler, 3);
            handler.sendMessage(msg);
        }
    }

    private void showModelLoadingFailedToast() {
        if (null != handler) {
            Message msg = Message.obtain(handler, 1);
            handler.sendMessage(msg);
        }
    }

    /**
     * Only the first handler is kept; later calls are ignored even with a different handler.
     */
    public void initHandler(Handler handler) {
        if (this.handler == null) {
            this.handler = handler;
        }
    }

    private enum TrackState {
        IDLE,
        TRACKING,
        MISSED
    }

    /*********************************** State Machine Begin ********************************************/

    /**
     * Registers the track loop actions with the AR state machine.
     */
    private void initArStateMachine() {
        detectSuccessAction = new ARTrackLoopAction(this, "detect_success");
        ArStateMachine.getInstance().setDetectSuccessAction(detectSuccessAction);

        downloadConfigAction = new ARTrackLoopAction(this, "download");
        ArStateMachine.getInstance().setDownloadConfigAction(downloadConfigAction);

        parseConfigAction = new ARTrackLoopAction(this, "parse");
        ArStateMachine.getInstance().setParseConfigAction(parseConfigAction);

        targetUpdateAction = new ARTrackLoopAction(this, "updating");
        ArStateMachine.getInstance().setUpdateAction(targetUpdateAction);

        targetMissAction = new ARTrackLoopAction(this, "miss_from_detect_success");
        ArStateMachine.getInstance().setMissAction(targetMissAction);
    }

    private void doDetectSuccessAction() {
        ArStateMachine.getInstance().dispatch("download");
    }

    /**
     * Asks the content manager to fetch config for the current target; the parse step later reads
     * what it stored.
     */
    private void doDownloadConfigAction() {
        if (null != contentManager && mCurrentTrackResult != null) {
            contentManager.updateConfigTask(mCurrentTrackResult.targetName, 1);
        }
    }

    /**
     * Reads mCurrentTrackResult, so it expects updateTrackResult to have stored one. Scene scale
     * is track width over config width: a 200-wide result for a 400-wide target gives 0.5. Only a
     * complete config moves the machine on to "updating"; otherwise it waits.
     */
    private void doParseConfigAction() {
        if (null != contentManager && null != targetManager) {
            TargetObject targetObject = contentManager.getTargetConfig(mCurrentTrackResult.targetName);
            if(targetObject != null && targetObject.jsonObject != null){
                targetManager.setTargetConfig(targetObject);
                if (targetManager.getSceneDirty()) {
                    scene.updateScene(targetManager.getCurrentShowObjects(),
                            1.0f * mCurrentTrackResult.width / targetObject.width);
                    targetManager.setSceneDirty(false);
                }

                ArStateMachine.getInstance().dispatch("updating");
            } else {
                ArLog.d(TAG, "doTrackResult: targetObject null return");
            }
        }
    }

    /**
     * Does the same config and dirty-scene step as parsing, then either applies the tracked pose
     * or, in move-on-screen mode, keeps the scene in its lost-focus layout, and finally refreshes
     * content.
     */
    private void doUpdateAction() {
        if (null != contentManager && null != targetManager) {
            TargetObject targetObject = contentManager.getTargetConfig(mCurrentTrackResult.targetName);

            if(targetObject != null && targetObject.jsonObject != null){
                targetManager.setTargetConfig(targetObject);
                if (targetManager.getSceneDirty()) {
                    scene.updateScene(targetManager.getCurrentShowObjects(),
                            1.0f * mCurrentTrackResult.width / targetObject.width);
                    targetManager.setSceneDirty(false);
                }

                if (mCurrentTrackResult != null && !isMoveOnScreen) {
                    scene.updateTargetPose(mCurrentTrackResult.pose);

                }

                if (isMoveOnScreen) {
                    scene.updateLostFocus();
                }

                updateContent();

            } else {
                ArLog.i(TAG, "doTrackResult: targetObject null return");
            }
        }
    }



    /**
     * On a miss straight from detect success, the service is told move-on-screen is off.
     */
    private void doMissAction() {
        ARServiceControl.getInstance().notifyARServiceMoveOnScreen(false);
    }


    private static class ARTrackLoopAction implements ArStateMachine.CustomArAction {

        private String actionType;
        private WeakReference<TrackLoop> trackLoopWeakReference;

        public ARTrackLoopAction(TrackLoop trackLoop, String actionType) {
            this.actionType = actionType;
            this.trackLoopWeakReference = new WeakReference<>(trackLoop);
        }

        /**
         * Does nothing once the TrackLoop has been collected; an unknown action type is ignored.
         */
        @Override
        public void action() {
            if (null == trackLoopWeakReference || null == trackLoopWeakReference.get()) {
                return;
            }

            switch (actionType) {
                case "detect_success":
                    trackLoopWeakReference.get().doDetectSuccessAction();
                    break;
                case "download":
                    trackLoopWeakReference.get().doDownloadConfigAction();
                    break;
                case "parse":
                    trackLoopWeakReference.get().doParseConfigAction();
                    break;
                case "updating":
                    trackLoopWeakReference.get().doUpdateAction();
                    break;
                case "miss_from_detect_success":
                    trackLoopWeakReference.get().doMissAction();
                    break;
                default:
                    break;
            }
        }
    }

    /*********************************** State Machine End ********************************************/

}
