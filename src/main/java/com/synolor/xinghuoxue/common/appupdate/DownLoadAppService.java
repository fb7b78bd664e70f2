/*
 * Started service that downloads an update APK and shows its progress in a custom notification.
 * onStartCommand reads the "downloadUrl" and "versionCode" extras, posts the notification, then
 * hands the download to DownloadUtils, which saves the file as "xhjy" plus the version code in
 * Config.downLoadPath. Progress callbacks redraw the same RemoteViews and re-post under one
 * notification id. On success the APK goes to InstallAppUtils. On either outcome the notification
 * is cancelled and this start request stops the service. showNotification must run before the
 * download starts, because it fills in the manager, views and builder that the callbacks use.
 */
package com.synolor.xinghuoxue.common.appupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.synolor.common.util.CommonUtils;
import com.synolor.common.util.XToast;
import com.synolor.xinghuoxue.R;

import java.io.File;
import java.text.DecimalFormat;

public class DownLoadAppService extends Service {

    /**
     * Every notify and cancel call uses this id, so progress updates replace one notification and
     * cancel removes that same one.
     */
    private final int notificationId = 100001;
    private NotificationManager notificationManager;
    private final String actionButton = "BUTTON_ACTION";
    private final String actionCloseButton = "BUTTON_CLOSE_ACTION";
    private Notification.Builder notificationBuilder;
    private RemoteViews remoteViews;          //自定义通知栏布局
    /**
     * Turned into a string both for the channel and for the builder, so the builder posts to the
     * channel created here.
     */
    int channelId = 139810;

    /**
     * Only started with startService-style intents; returning null refuses binding.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Each start launches its own download, so two starts in a row run two downloads that share
     * one notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String downLoadUrl = intent.getStringExtra("downloadUrl");
        String versionCode = intent.getStringExtra("versionCode");
        showNotification();
        XToast.show(CommonUtils.getContext(), "正在下载", null, Toast.LENGTH_LONG, 1);
        // For example, versionCode "25" saves to Config.downLoadPath/xhjy25.apk; a null extra
        // yields "xhjynull.apk".
        DownloadUtils.downloadFile(downLoadUrl, Config.downLoadPath, "xhjy" + versionCode + ".apk", new DownloadFileCallback() {
            @Override
            public void onSuccess(File file) {
                InstallAppUtils.installApk(file.getAbsolutePath());
                notificationManager.cancel(notificationId);
                // stopSelf(startId) stops the service only if no later start request has arrived,
                // so an overlapping download is not cut off.
                stopSelf(startId);
            }

            @Override
            public void onError(Exception e) {
                XToast.show(CommonUtils.getContext(), "App更新失败", null, Toast.LENGTH_LONG, 1);
                notificationManager.cancel(notificationId);
                stopSelf(startId);
            }

            @Override
            public void onProgress(int progress, long downloadedLength, long totalLength) {
                updateProgress(progress, downloadedLength, totalLength);
            }
        });
        // The system does not recreate the service after killing it, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Creates or refreshes the channel and builds the notification around the custom layout,
     * keeping the builder and views in fields for updateProgress.
     */
    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notifi);
        Intent buttonIntent = new Intent(actionButton);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, buttonIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent btCancelIntent = new Intent(actionCloseButton);
        PendingIntent pendintcustom = PendingIntent.getBroadcast(this, 1, btCancelIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationChannel mNotificationChannel = new NotificationChannel(String.valueOf(channelId), "chanel_name", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(mNotificationChannel);
        notificationBuilder = new Notification.Builder(this, String.valueOf(channelId));
        // Progress re-posts the notification many times; this keeps only the first post alerting
        // the user.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_xiao);//需要设置图标
        notificationBuilder.setContent(remoteViews);//设置view
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOngoing(true);
        // Notification channels govern importance on the versions where they exist; this setting
        // matters only to older notification handling.
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);//最高权重
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private long lastUpdateTime = 0;

    /**
     * 更新进度条进度
     */
    private void updateProgress(int progress, long downloadedLength, long totalLength) {
        // Max is 100 because progress arrives as a percentage from DownloadUtils.
        remoteViews.setProgressBar(R.id.progressBar, 100, progress, false);
        // "#.##" prints at most two decimals and drops trailing zeros, e.g. 1.5 MB shows "1.5" and
        // 3.0 MB shows "3".
        DecimalFormat df = new DecimalFormat("#.##");
        remoteViews.setTextViewText(R.id.textSize, df.format(b2mbDouble(downloadedLength)) + "MB/" + df.format(b2mbDouble(totalLength)) + "MB");
        remoteViews.setTextViewText(R.id.textProgress, progress + "%");
        // Rebuilding from the same builder carries the changed RemoteViews into the notification
        // already shown.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Divides by 1024 twice in floating point, e.g. 1572864 bytes gives 1536 KB and then 1.5 MB.
     */
    public double b2mbDouble(long b) {
        double kb = 1.0 * b / 1024;
        return kb / 1024;
    }
}
