// Stand-in for the AR SDK's GL renderer (com.alibaba.ailabs.ar.core.ArRenderer, not in the first
// commit, no public artifact): a renderer. Nothing is drawn and there is no GL engine to set up;
// each frame step does the renderer's bookkeeping without GL: it takes the session's latest frame,
// hands its results to the TrackLoop, drives the AR state machine and reports to the callbacks.
// With the stand-in camera no frame ever comes, so nothing is detected.
package com.alibaba.ailabs.ar.core;

import android.content.Context;
import android.os.Handler;

import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.media.MediaControl;
import com.alibaba.ailabs.ar.result.callback.OnFpsCallback;
import com.alibaba.ailabs.ar.result.callback.OnMediaCallback;
import com.alibaba.ailabs.ar.result.callback.OnRecognizeCallback;
import com.alibaba.ailabs.ar.result.callback.OnWebViewCallback;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.utils.FPSUtil;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.io.File;

public class ArRenderer {
    private final MediaControl mediaControl = new MediaControl();
    private final MediaControl mediaAudioControl = new MediaControl();
    private final TrackLoop trackLoop;
    private volatile boolean stopCameraRendering = false;

    private volatile OnRecognizeCallback recognizeCallback;
    private volatile OnMediaCallback mediaCallback;
    private volatile OnWebViewCallback webViewCallback;
    private volatile OnFpsCallback fpsCallback;

    public ArRenderer(Context context) {
        trackLoop = new TrackLoop(this, new File(context.getFilesDir(), "ar").getPath());
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    public MediaControl getMediaAudioControl() {
        return mediaAudioControl;
    }

    public TrackLoop getTrackLoop() {
        return trackLoop;
    }

    public void loadWebView(String title, String url) {
        if (webViewCallback != null) {
            webViewCallback.onWebViewLoad(title, url);
        }
    }

    public void setStopCameraRendering(boolean stop) {
        stopCameraRendering = stop;
    }

    public boolean isStopCameraRendering() {
        return stopCameraRendering;
    }

    /** The real renderer sets up its GL engine here; there is none. */
    public void initDrawEngine() {
    }

    public void initTrackHandler(Handler handler) {
        trackLoop.initHandler(handler);
    }

    public void setCallbacks(OnRecognizeCallback recognize, OnMediaCallback media, OnWebViewCallback webView, OnFpsCallback fps) {
        if (recognize != null) recognizeCallback = recognize;
        if (media != null) mediaCallback = media;
        if (webView != null) webViewCallback = webView;
        if (fps != null) fpsCallback = fps;
    }

    /** One frame step, run on the render thread. */
    public void drawFrame() {
        if (trackLoop.handleRescan()) {
            ArStateMachine.getInstance().reset();
        }
        Frame frame = Session.getInstance().update();
        OnRecognizeCallback recognize = recognizeCallback;
        if (frame != null) {
            TrackResult[] results = frame.getTrackResults();
            boolean lost2D = trackLoop.updateTrackResult(results);
            if (trackLoop.is2DFirstTrackingSuccess()) {
                ArStateMachine.getInstance().dispatch("detect_success");
                if (recognize != null) recognize.onFirstTrackNFT(results[0]);
            } else if (lost2D) {
                if (trackLoop.isCurrentShowObjsMoveOnScreen()) {
                    stopCameraRendering = true;
                    ArStateMachine.getInstance().dispatch("move_on_screen");
                } else {
                    ArStateMachine.getInstance().dispatch("miss_from_detect_success");
                }
                if (recognize != null) recognize.onDisappearNFT();
            }
            DetectedObject detected = frame.getDetectedObject();
            boolean lost3D = trackLoop.updateAIRResult(detected);
            if (recognize != null) {
                if (trackLoop.is3DFirstTrackingSuccess()) {
                    recognize.onFirstTrackAIR(detected);
                } else if (trackLoop.is3DStateTracking()) {
                    recognize.onTrackingAIR(detected);
                } else if (lost3D) {
                    recognize.onDisappearAIR();
                }
            }
        }
        trackLoop.updateTouchAction();
        trackLoop.doARTrackResult();
        if (recognize != null) {
            boolean tracking = trackLoop.is2DStateTracking() || trackLoop.is3DStateTracking();
            recognize.onRecognizeNoResult(!tracking && trackLoop.isNoResultFound() ? 1 : 0);
        }
        if (mediaCallback != null && trackLoop.isCurrentShowObjsVideo()) {
            mediaCallback.onUpdateMediaControlPad();
        }
        if (ArApplication.fpsEnable) {
            FPSUtil.getInstance().renderFpsProfile();
            OnFpsCallback fps = fpsCallback;
            if (fps != null) {
                fps.onCameraFPS(FPSUtil.getInstance().getCameraFPS());
                fps.onCameraWithAlgorithmFPS(FPSUtil.getInstance().getCameraWithAlgorithmFPS());
                fps.onRenderFPS(FPSUtil.getInstance().getRenderFPS());
            }
        }
    }

    public void release() {
        mediaControl.release();
        mediaAudioControl.release();
        trackLoop.clearContent();
    }
}
