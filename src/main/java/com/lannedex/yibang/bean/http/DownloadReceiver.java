/*
 * Turns download broadcasts into status notifications. An update action shows a progress bar, and
 * a stop action shows a paused state. A finish action shows a completion notice and, for an .apk
 * file, starts installation. The notification manager, builder and context come from the first
 * broadcast this instance receives and are reused, so the builder's settings carry over from one
 * notification to the next.
 */
package com.lannedex.yibang.bean.http;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lannedex.baselib.log.Logger;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.update.ApkInstaller;

public class DownloadReceiver extends BroadcastReceiver {
    private NotificationManager  notificationManager;//通知管理更新通知
    private NotificationCompat.Builder notificationBuilder;
    private Context              context;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(notificationManager==null){
            notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if(notificationBuilder==null){
            notificationBuilder=new NotificationCompat.Builder(context);
        }
        if(this.context==null){
            this.context=context;
        }

        // Every notification is posted under this id, which is 10000 when the extra is absent;
        // each show method does nothing for id 0.
        int notificationId=intent.getIntExtra("notification_id",10000);
        if(intent.getAction().equals("YIBANG_PURCHASE_ACTION_UPDATE")){
            final int finished=intent.getIntExtra("finished",0);
            intent.getIntExtra("id",-1);
            Logger.d("开始下载前:" + notificationId);
            // finished is drawn against a maximum of 100, so it reads as a percentage: 40 fills
            // two fifths of the bar.
            showProgressNotification(notificationId,finished);
        }else if("YIBANG_PURCHASE_ACTION_FINISH".equals(intent.getAction())){//下载完成跳转
            FileInfo fileInfo= (FileInfo) intent.getSerializableExtra("fileInfo");
            Logger.d("下载完成前:" + notificationId);
            showFinishNotification(notificationId);
            // The file name only decides whether to install; the file handed to the installer
            // comes from ApkInstaller.getApkFile.
            if(fileInfo.getFileName().endsWith(".apk")){
                ApkInstaller.install(ApkInstaller.getApkFile(this.context),this.context,null);
            }
        }else if("YIBANG_PURCHASE_ACTION_STOP".equals(intent.getAction())){
            showPauseNotification(notificationId);
        }


    }

    //暂停通知
    private void showPauseNotification(int id){
        if(id!=0){
            notificationBuilder.setSmallIcon(R.mipmap.me_dl_logo);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.me_dl_logo));
            notificationBuilder.setContentText("暂停");
            // Only the icons and text are set here, so progress and title from earlier calls stay
            // on the builder. Assigning flags replaces any the builder set, and no-clear keeps the
            // notification from being removed by clear-all.
            Notification notification=notificationBuilder.build();
            notification.flags=Notification.FLAG_NO_CLEAR;//点击后不消失
            notificationManager.notify(id,notification);
        }
    }

    //下载完成通知
    private void showFinishNotification(int id) {
        if (id != 0) {
            Log.d("tag", "下载完成:" + id);
            notificationBuilder.setContentTitle(context.getString(R.string.app_name))
                               .setContentText("下载完成")
                               .setProgress(0, 0, false);
            // setProgress(0, 0, false) removes the bar. Auto-cancel drops the notice when it is
            // tapped, and the default sound plays when it is posted.
            final Notification notification = notificationBuilder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            notificationManager.notify(id, notification);
        }
    }

    private void showProgressNotification(int id, int progress) {
        if (id != 0) {
            Log.d("tag", "开始下载:" + id);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                               .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                               .setContentText("开始下载")
                               .setProgress(100, progress, false);
            final Notification notification = notificationBuilder.build();
            notification.flags = Notification.FLAG_NO_CLEAR;
            // A failure to post the progress notification is only printed, so the broadcast still
            // completes.
            try {
                notificationManager.notify(id, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
