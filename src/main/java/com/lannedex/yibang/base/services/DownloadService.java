/*
 * Downloads an APK through the system DownloadManager and, once it finishes, checks the APK's
 * package name and signatures against the running app before opening the installer. Binding starts
 * the work: onBind reads the URL extra and calls startDownload, which removes the old file,
 * registers a ContentObserver on the downloads provider and a broadcast receiver, then enqueues
 * the request. Observer changes start a two-second polling task whose samples reach the listener
 * through progressHandler, while the receiver handles completion or failure. downloadId,
 * downloadManager and the listener are shared by these paths, and onDestroy undoes both
 * registrations and stops polling.
 */
package com.lannedex.yibang.base.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 下载服务
 */

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getSimpleName();

    /**
     * Intent extra key that the binding client sets to the APK URL; onBind passes its value
     * straight to startDownload, which parses it as a Uri.
     */
    public static final String DOWNLOAD_URL_KEY = "download_url";

    private DownloadBinder binder;
    private String downloadUrl;

    private DownloadManager downloadManager;
    private Activity activity;
    /**
     * Id returned by enqueue; polling queries by it, the completion receiver compares against it,
     * and it is also saved to preferences under "downloadId".
     */
    private long downloadId;
    private DownloadChangeObserver changeObserver;
    private BroadcastReceiver downloadReceiver;

    /**
     * Single-thread scheduler created by the DownloadChangeObserver constructor, so it exists only
     * after startDownload has run; stopProgressUpdates shuts it down.
     */
    private ScheduledExecutorService scheduler;
    //进度监听
    private OnProgressListener progressListener;

    /**
     * Bound to the looper of the thread that builds the service, so samples posted from the
     * scheduler thread reach the listener there. Messages carry status in what, total size in arg1
     * and downloaded bytes in arg2. The guard drops unusable samples: arg1 = -1 (no row found) or
     * arg2 = 0 (nothing received yet) produce no callback.
     */
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressListener != null) {
                if (msg.arg1 >= 0 && msg.arg2 > 0)
                    progressListener.onProgress(msg.arg1, msg.arg2, msg.what);
            }
        }
    };
    /**
     * Task handed to the scheduler; each run queries one progress sample and posts it to
     * progressHandler.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            reportProgress();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }


    /**
     * Every bind reads the URL and enqueues a new download, so the download starts as a side
     * effect of binding, not of a call on the returned binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        downloadUrl = intent.getStringExtra(DOWNLOAD_URL_KEY);
        ToolLog.logInfo("Apk下载路径传递成功：" + downloadUrl);
        startDownload(downloadUrl);
        return binder;
    }

    /**
     * The target path is fixed, so any earlier APK there is deleted before the new request writes
     * to it. The observer is created and registered before enqueue, so provider changes caused by
     * the new download are seen.
     */
    public void startDownload(String url) {
        String apkPath = FileUtils.getDirPath(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS) + File.separator + "yibang.apk";
        File apkFile = new File(apkPath);
        if (apkFile.exists()) {
            // 先删除目标文件
            apkFile.delete();
        }
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        changeObserver = new DownloadChangeObserver();

        //采用contentprovider来查询下载进度
        registerDownloadObserver();

        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true); //设置文件保存的路径和文件名
        // The receiver rebuilds this same path from FileUtils.getDirPath when the download
        // succeeds, so the two expressions must stay identical.
        request.setDestinationUri(Uri.fromFile(new File(apkPath)));
        downloadId = downloadManager.enqueue(request); //获取当前下载的编号id，用来查询进度
        Utils.getPreference().put("downloadId", downloadId);
        //广播监听下载结果
        registerDownloadReceiver();
    }

    /**
     * Both actions go to DownLoadBroadcast, which acts only when the intent's download id equals
     * downloadId.
     */
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downloadReceiver = new DownLoadBroadcast();
        registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * The field is nulled after unregistering, so a second call does nothing instead of
     * unregistering twice.
     */
    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }


    //注册ContentObserver
    private void registerDownloadObserver() {
        // Watches the system downloads provider URI; with notifyForDescendants false, only
        // notifications for that exact URI reach onChange.
        if (changeObserver != null) {
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"),
                    false, changeObserver);
        }
    }

    private void unregisterDownloadObserver() {
        // Skipped when startDownload never ran, because changeObserver is created there.
        if (changeObserver != null) {
            getContentResolver().unregisterContentObserver(changeObserver);
        }
    }

    /**
     * 停止进度更新
     */
    private void stopProgressUpdates() {
        // Stops further polling runs, then removes progress messages already queued on the
        // handler. A shut-down scheduler is replaced only when a new DownloadChangeObserver is
        // built.
        if (scheduler != null && !scheduler.isShutdown())
            scheduler.shutdown();
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 向外部提供下载进度
     */
    private void reportProgress() {
        //获取文件下载状态信息progress[]
        int[] progress = queryDownloadProgress(downloadId);
        // obtainMessage(what, arg1, arg2) maps status, total and downloaded bytes: {512, 2048,
        // STATUS_RUNNING} becomes what = STATUS_RUNNING, arg1 = 2048, arg2 = 512, which the
        // handler turns into onProgress(2048, 512, STATUS_RUNNING).
        progressHandler.sendMessage(progressHandler.obtainMessage(progress[2], progress[1], progress[0]));
    }

    /**
     * 查询文件下载进度
     */
    private int[] queryDownloadProgress(long id) {
        // These defaults are returned when the query yields no row: the -1 total makes the handler
        // ignore the sample, and status 0 matches no DownloadManager status constant.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(id);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已下载的大小
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //文件的总大小
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Runs in finally, so the cursor is closed even when a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 校验APK的包名和签名与当前应用一致
     */
    private boolean hasSameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        // Reads the downloaded archive's metadata and signatures without installing it; a file
        // that cannot be parsed yields null.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // Rejects archives that could not be parsed, carry no signatures or declare a different
        // package, before comparing them with the installed app.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 绑定当前操作的Activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置下载进度监听
     */
    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each step checks its own field, so teardown also works when no download was ever
        // started.
        unregisterDownloadReceiver();
        unregisterDownloadObserver();
        stopProgressUpdates();
        ToolLog.logInfo("下载任务服务销毁");
    }

    /**
     * 监听内容器变化
     */
    private class DownloadChangeObserver extends ContentObserver {
        /**
         * Called from startDownload: it builds a new scheduler, replacing any earlier one held in
         * the field, and passes progressHandler so onChange is dispatched on that handler's
         * thread.
         */
        public DownloadChangeObserver() {
            super(progressHandler);
            //创建一个线程池
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        /**
         * 当所监听的Uri发生改变时，就会回调此方法
         *
         * @param selfChange 此值意义不大, 一般情况下该回调值false
         */
        @Override
        public void onChange(boolean selfChange) {
            // Each change notification schedules progressUpdater to run at once and then every two
            // seconds on the single scheduler thread.
            scheduler.scheduleAtFixedRate(progressUpdater, 0, 2, TimeUnit.SECONDS);
        }
    }

    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a download id give -1, and the -1 guard below skips them.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == completeDownloadId) {
                if (completeDownloadId != -1 && downloadManager != null) {
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(completeDownloadId);
                    Cursor cursor = downloadManager.query(query);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(columnIndex);
                        switch (status) {
                            //下载完成
                            case DownloadManager.STATUS_SUCCESSFUL:
                                //下载完成安装APK
                                String apkPath = FileUtils.getDirPath(DownloadService.this.getApplicationContext(), Environment.DIRECTORY_DOWNLOADS) + File.separator + "yibang.apk";
                                File file = new File(apkPath);
                                // An APK whose package or signatures differ from the running app
                                // is deleted and not offered for install; a missing file matches
                                // neither branch.
                                if (file.exists() && !hasSameSignature(context, file)) {
                                    ToolLog.logError("APK签名校验失败：" + file.getPath());
                                    file.delete();
                                } else if (file.exists()) {
                                    ToolLog.logInfo("广播监听下载完成，APK存储路径为 ：" + file.getPath());
                                    Intent it = new Intent(Intent.ACTION_VIEW);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                                        it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
                                        it.setDataAndType(data, "application/vnd.android.package-archive");
                                    } else {
                                        it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    }
                                    // addFlags keeps the read grant set above, while a second
                                    // setFlags would replace it; NEW_TASK is needed because this
                                    // context is not an Activity.
                                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(it);
                                }
                                break;
                            //下载暂停
                            case DownloadManager.STATUS_PAUSED:
                                // Paused, pending and running downloads need no action here; their
                                // progress comes from polling.
                                break;
                            //下载延迟
                            case DownloadManager.STATUS_PENDING:
                                break;
                            //正在下载
                            case DownloadManager.STATUS_RUNNING:
                                break;
                            //下载失败
                            case DownloadManager.STATUS_FAILED:
                                // Polling stops, and the listener is called directly with 100 of
                                // 100 and STATUS_FAILED, so it can only tell failure from progress
                                // by the status argument.
                                stopProgressUpdates();
                                if (progressListener != null) {
                                    progressListener.onProgress(100, 100, DownloadManager.STATUS_FAILED);
                                }
                                break;
                        }
                    }
                    cursor.close();
                }
            }
        }
    }


    //创建binder对象
    public class DownloadBinder extends Binder {
        /**
         * Hands a bound client the service instance, through which it calls setProgressListener
         * and setActivity.
         */
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    //创建进度监听接口
    public interface OnProgressListener {
        /**
         * 下载进度
         *
         * @param totalSize   文件总大小
         * @param currentSize 当前已经下载大小
         * @param status      下载状态
         */
        public void onProgress(int totalSize, int currentSize, int status);
    }

}
