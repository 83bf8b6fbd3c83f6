/*
 * Gets a target's config from the userPath/<target>.json file or, when that file is missing, over
 * HTTP, then parses it into a TargetObject on a background thread and reports the outcome to the
 * ArStateMachine singleton as "download_finish" or "download_failed". Show object resources go
 * through DownloaderManager and are kept in memory by show object ID: images as decoded bitmaps,
 * models as file paths. Loading sets record what is in flight, so concurrent callers start each
 * config or resource only once. handleRescan and clear drop this state.
 */
package com.alibaba.ailabs.ar.result.track;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.ailabs.ar.core.ArStateMachine;
import com.alibaba.ailabs.ar.download.DownloaderManager;
import com.alibaba.ailabs.ar.request.TopCommonHelper;
import com.alibaba.ailabs.ar.scene.ShowObject;
import com.alibaba.ailabs.ar.target.TargetObject;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Content of the tracked targets: fetches each target's config (kept as userPath/&lt;target&gt;.json,
 * so a target seen before needs no network) and downloads the images and 3D models of its show
 * objects. Videos are streamed and audio is fetched by TrackLoop, so they are not loaded here.
 */
public class TrackContentManager {
    private static final String TAG = TrackContentManager.class.getSimpleName();

    private final String userPath;
    private final Map<String, TargetObject> configs = new ConcurrentHashMap<>();
    /**
     * Target names whose config thread is still running; the entry is removed whether the load
     * succeeds or fails.
     */
    private final Set<String> configsLoading = ConcurrentHashMap.newKeySet();
    private final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();
    private final Map<String, String> modelPaths = new ConcurrentHashMap<>();
    /**
     * Show object IDs with a download in flight; every terminal download callback (completed,
     * canceled, error) removes the ID.
     */
    private final Set<String> resourcesLoading = ConcurrentHashMap.newKeySet();

    public TrackContentManager(String userPath) {
        this.userPath = userPath;
    }

    /**
     * Loads the config of the target, then dispatches "download_finish" (or "download_failed").
     *
     * @param type TrackLoop.TRACK_TYPE_AR (image target) or TRACK_TYPE_3D (object)
     */
    public void updateConfigTask(final String targetName, final int type) {
        // A parsed config is already held, so the event is dispatched right away on the caller's
        // thread and no thread is started.
        if (configs.containsKey(targetName)) {
            ArStateMachine.getInstance().dispatch("download_finish");
            return;
        }
        // add returns false when another call is already loading this target; that call returns
        // without dispatching and relies on the running thread's event.
        if (!configsLoading.add(targetName)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    String json = loadConfig(targetName, type);
                    JSONObject jsonObject = new JSONObject(json);
                    TargetObject targetObject = new TargetObject(targetName);
                    targetObject.setJsonObject(jsonObject, jsonObject.optInt("width"), jsonObject.optInt("height"));
                    targetObject.parseScene();
                    configs.put(targetName, targetObject);
                    ok = true;
                } catch (Exception e) {
                    ArLog.e(TAG, "updateConfigTask: " + targetName, e);
                } finally {
                    // Removing the name in finally lets a later call retry after a failure; the
                    // event is dispatched only after removal.
                    configsLoading.remove(targetName);
                }
                ArStateMachine.getInstance().dispatch(ok ? "download_finish" : "download_failed");
            }
        }, "ar-config").start();
    }

    private String loadConfig(String targetName, int type) throws IOException, JSONException {
        File cached = new File(userPath, targetName + ".json");
        if (cached.isFile()) {
            InputStream in = new FileInputStream(cached);
            try {
                // The buffer is sized from the file length, and off counts the bytes actually
                // read, so a short read still yields a valid string of off bytes.
                byte[] bytes = new byte[(int) cached.length()];
                int off = 0;
                int n;
                while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                    off += n;
                }
                return new String(bytes, 0, off, "UTF-8");
            } finally {
                in.close();
            }
        }
        // Type 2 selects the 3D config URL; any other value selects the AR one. The target name is
        // URL-encoded and appended to it.
        String base = type == 2 ? TopCommonHelper.getInstance().TARGET_3D_CONFIG_URL
                : TopCommonHelper.getInstance().TARGET_AR_CONFIG_URL;
        HttpURLConnection conn = (HttpURLConnection) new URL(base + URLEncoder.encode(targetName, "UTF-8")).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        String json;
        try {
            json = WebUtils.getResponseAsString(conn);
        } finally {
            conn.disconnect();
        }
        // The response is parsed only to validate it: a non-JSON body throws here, before anything
        // is written to the cache file.
        new JSONObject(json);
        // The config is written as UTF-8 so the cached-file branch above can read it back on the
        // next call without network access.
        cached.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(cached);
        try {
            out.write(json.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return json;
    }

    public TargetObject getTargetConfig(String targetName) {
        // null until updateConfigTask has finished successfully for this name.
        return targetName == null ? null : configs.get(targetName);
    }

    /**
     * Starts the downloads of the images (image, text and button objects) and 3D models of the
     * target's current scene; each is loaded once.
     */
    public void updateShowObjects(String targetName, Map<String, ShowObject> showObjects) {
        if (showObjects == null) {
            return;
        }
        for (final ShowObject showObject : showObjects.values()) {
            final String id = showObject.getShowObjectID();
            final boolean isModel = showObject.type == ShowObject.TYPE_OBJECT_3D;
            boolean isImage = showObject.type == ShowObject.TYPE_OBJECT_IMAGE
                    || showObject.type == ShowObject.TYPE_OBJECT_TEXT
                    || showObject.type == ShowObject.TYPE_OBJECT_BUTTON;
            // Skips types that have no downloadable resource, IDs already loaded, and IDs already
            // downloading; add claims the ID atomically, so two concurrent calls start only one
            // download.
            if ((!isModel && !isImage) || bitmaps.containsKey(id) || modelPaths.containsKey(id)
                    || !resourcesLoading.add(id)) {
                continue;
            }
            // Images use imgUrl when it is non-empty and fall back to sourceUrl otherwise; models
            // always use sourceUrl.
            String url = isImage && showObject.imgUrl != null && !showObject.imgUrl.isEmpty()
                    ? showObject.imgUrl : showObject.sourceUrl;
            DownloaderManager.getInstance().startDownload(url, new DownloaderManager.DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(long current, long max) {
                }

                @Override
                public void onCompleted(boolean success, long costTime, String bizId, String filePath) {
                    // The ID is released before the success check, so a failed download is retried
                    // on the next updateShowObjects call.
                    resourcesLoading.remove(id);
                    if (!success) {
                        return;
                    }
                    if (isModel) {
                        modelPaths.put(id, filePath);
                    } else {
                        // If decoding fails and returns null, nothing is stored, so getBitmap
                        // stays null and a later call downloads the image again.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        if (bitmap != null) {
                            bitmaps.put(id, bitmap);
                        }
                    }
                }

                @Override
                public void onPaused(boolean pausedByNetwork) {
                }

                @Override
                public void onCanceled() {
                    resourcesLoading.remove(id);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    resourcesLoading.remove(id);
                    ArLog.d(TAG, "download failed: " + id + ", " + errorMessage);
                }
            });
        }
    }

    /**
     * null until the image of the show object is downloaded and decoded.
     */
    public Bitmap getBitmap(String showObjectID) {
        return bitmaps.get(showObjectID);
    }

    /**
     * null until the model of the show object is downloaded.
     */
    public String getModelPath(String showObjectID) {
        return modelPaths.get(showObjectID);
    }

    /**
     * A rescan fetches the configs again (the content may have changed); loaded resources are kept.
     */
    public void handleRescan() {
        // The in-memory configs and every .json file in userPath are dropped, so the next
        // updateConfigTask goes back to the network for each target.
        configs.clear();
        File[] files = new File(userPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Drops configs, bitmaps and model paths from memory but leaves the cached .json files on
     * disk, so configs are later reloaded from those files.
     */
    public void clear() {
        configs.clear();
        bitmaps.clear();
        modelPaths.clear();
    }
}
