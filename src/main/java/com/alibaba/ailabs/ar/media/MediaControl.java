package com.alibaba.ailabs.ar.media;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import com.alibaba.ailabs.ar.utils.ArLog;

import java.io.IOException;

/**
 * Plays the media of a show object with one MediaPlayer: a video into the GL texture of its node
 * (through a SurfaceTexture), or an audio file. The renderer keeps one for video and one for audio.
 */
public class MediaControl {
    private static final String TAG = MediaControl.class.getSimpleName();

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private String source = null;
    private boolean prepared = false;
    private String showObjectID = null;
    private SurfaceTexture surfaceTexture = null;
    private Surface surface = null;
    private volatile boolean frameAvailable = false;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Binds the video to the node's external texture; a new node gets a new texture.
     */
    public synchronized void setShowObjectTexture(String showObjectID, int textureId) {
        if (showObjectID.equals(this.showObjectID) && surfaceTexture != null) {
            return;
        }
        releaseSurface();
        this.showObjectID = showObjectID;
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                frameAvailable = true;
            }
        });
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    /**
     * Plays the video at url; the same url again keeps playing.
     *
     * @param loop 1 to play it in a loop
     */
    public synchronized void setVideo(String url, int loop) {
        play(url, loop == 1, null);
    }

    /**
     * Plays the audio file at path; the same path again keeps playing.
     */
    public synchronized void setAudio(String path, boolean looping, MediaPlayer.OnCompletionListener onCompletion) {
        play(path, looping, onCompletion);
    }

    private void play(String path, boolean looping, MediaPlayer.OnCompletionListener onCompletion) {
        if (path == null || path.equals(source)) {
            return;
        }
        mediaPlayer.reset();
        prepared = false;
        source = path;
        try {
            mediaPlayer.setDataSource(path);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnCompletionListener(onCompletion);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    synchronized (MediaControl.this) {
                        prepared = true;
                        mp.start();
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            ArLog.e(TAG, "play: " + path, e);
            source = null;
        }
    }

    /**
     * Called on the GL thread each frame: latches the newest video frame into the texture.
     */
    public synchronized void updateTextureImage() {
        if (surfaceTexture != null && frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
        }
    }

    public synchronized void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public synchronized void resume() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Stops and forgets the media, so the next setVideo/setAudio starts afresh.
     */
    public synchronized void stop() {
        mediaPlayer.reset();
        prepared = false;
        source = null;
        releaseSurface();
    }

    /**
     * In milliseconds; 0 until the media is prepared.
     */
    public synchronized int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public synchronized int getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public synchronized void release() {
        stop();
        mediaPlayer.release();
    }

    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        showObjectID = null;
    }
}
