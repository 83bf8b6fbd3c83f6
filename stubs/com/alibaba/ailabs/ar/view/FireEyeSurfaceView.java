// Stand-in for the AR SDK's GL surface view (com.alibaba.ailabs.ar.view.FireEyeSurfaceView, not in
// the first commit, no public artifact): a renderer's view. It draws nothing (a plain black view);
// while resumed its render thread runs the stand-in ArRenderer's frame step about 30 times a
// second, as a GLSurfaceView runs its renderer.
package com.alibaba.ailabs.ar.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.ailabs.ar.core.ArRenderer;
import com.alibaba.ailabs.ar.media.MediaControl;
import com.alibaba.ailabs.ar.result.callback.OnFpsCallback;
import com.alibaba.ailabs.ar.result.callback.OnMediaCallback;
import com.alibaba.ailabs.ar.result.callback.OnRecognizeCallback;
import com.alibaba.ailabs.ar.result.callback.OnWebViewCallback;

public class FireEyeSurfaceView extends View {
    private static final long FRAME_MS = 33;

    private final ArRenderer renderer;
    private HandlerThread renderThread;
    private Handler renderHandler;
    private final Runnable frameStep = new Runnable() {
        @Override
        public void run() {
            renderer.drawFrame();
            Handler h = renderHandler;
            if (h != null) {
                h.postDelayed(this, FRAME_MS);
            }
        }
    };

    public FireEyeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        renderer = new ArRenderer(context);
    }

    public void initTrackHandler(Handler handler) {
        renderer.initTrackHandler(handler);
    }

    public void setOnRecognizeCallback(OnRecognizeCallback callback) {
        renderer.setCallbacks(callback, null, null, null);
    }

    public void setOnMediaCallback(OnMediaCallback callback) {
        renderer.setCallbacks(null, callback, null, null);
    }

    public void setOnWebViewCallback(OnWebViewCallback callback) {
        renderer.setCallbacks(null, null, callback, null);
    }

    public void setOnFPSCallback(OnFpsCallback callback) {
        renderer.setCallbacks(null, null, null, callback);
    }

    public synchronized void onResume() {
        if (renderThread == null) {
            renderThread = new HandlerThread("ar-render");
            renderThread.start();
            renderHandler = new Handler(renderThread.getLooper());
            renderHandler.post(frameStep);
        }
    }

    public synchronized void onPause() {
        if (renderThread != null) {
            renderHandler.removeCallbacks(frameStep);
            renderHandler = null;
            renderThread.quit();
            renderThread = null;
        }
    }

    public void onStop() {
        onPause();
        renderer.getMediaControl().pause();
        renderer.getMediaAudioControl().pause();
    }

    public void onDestroy() {
        onPause();
        renderer.release();
    }

    /** Back from the move-on-screen mode: stops the media and scans again. */
    public void turnBack() {
        renderer.getTrackLoop().handleModelMoveOnScreenAction();
    }

    public void setDisplayModeFor2D(int display) {
        renderer.getTrackLoop().setDisplayModeFor2D(display);
    }

    public MediaControl getVideoControl() {
        return renderer.getMediaControl();
    }

    public boolean isLastStateRenderingAndMarkerNotTracking() {
        return !renderer.isStopCameraRendering() && !renderer.getTrackLoop().is2DStateTracking();
    }

    public boolean isCurrentTargetAlwaysShow() {
        return renderer.getTrackLoop().isCurrentTargetAlwaysShow();
    }

    public boolean isCurrentShowObjsModel() {
        return renderer.getTrackLoop().isCurrentShowObjsModel();
    }

    public boolean isCurrentShowObjsVideo() {
        return renderer.getTrackLoop().isCurrentShowObjsVideo();
    }

    public boolean isCurrentShowObjsMoveOnScreen() {
        return renderer.getTrackLoop().isCurrentShowObjsMoveOnScreen();
    }
}
