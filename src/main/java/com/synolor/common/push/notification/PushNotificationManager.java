/*
 * Shows push notifications on one channel named after the package, and tracks their ids so they
 * can be cancelled later. sendNotify builds a big-text notification whose tap sends a
 * package-scoped broadcast carrying a type string and a Parcelable entity. cancleAll removes every
 * tracked notification, and cancleMsgCenterPush removes only those flagged as coming from the
 * message centre. The channel and both id lists are static plain fields and ArrayLists with no
 * locking.
 */
package com.synolor.common.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import com.synolor.common.R;
import com.synolor.framework.BaseApplication;

import java.util.ArrayList;

/**
 * Description: 消息推送通知管理器
 */
public class PushNotificationManager {

    /**
     * Each send takes the current value and then increments it, giving every PendingIntent its own
     * request code: the first send uses 1, the second 2. With FLAG_UPDATE_CURRENT, a reused code
     * would overwrite the extras of an earlier notification's intent.
     */
    public static int REQUEST_CODE = 1;

    /**
     * This is read when the class is first loaded, so the application object must exist by then.
     */
    private static final String channelId = BaseApplication.getApplication().getPackageName();
    private static NotificationChannel channel;
    private static final ArrayList notificationIds = new ArrayList<Integer>();
    private static final ArrayList msgCenterNotificationIds = new ArrayList<Integer>();

    public static void cancleAll(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
            if (context == null) return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only ids recorded by sendNotify in this process are cancelled; the static lists start
        // empty after a restart.
        for (Object notificationId : notificationIds) {
            notificationManager.cancel((int) notificationId);
        }
        notificationIds.clear();
        msgCenterNotificationIds.clear();
    }

    public static void cancleMsgCenterPush(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
            if (context == null) return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        int id;
        for (Object msgCenterNotificationId : msgCenterNotificationIds) {
            id = (int) msgCenterNotificationId;
            notificationManager.cancel(id);
            // The Integer cast makes this remove(Object), which removes the value, instead of
            // remove(int), which removes by index.
            notificationIds.remove((Integer) id);
        }
        msgCenterNotificationIds.clear();
    }

    /**
     * 发送通知
     */
    public static void sendNotify(Context context, int id, String json, String title, String text, Parcelable curriculumEntity, boolean fromMsgCenter) {
        if (context == null) {
            context = BaseApplication.getApplication();
            if (context == null) return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_xiao_notice);
        builder.setContentTitle(title);
        /*正文内容*/
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        Intent intent = new Intent(context.getPackageName() + PushNotificationReceiver.PUSH_NOTIFICATION_ACTION_CLICKED);
        // Since Android 8 a broadcast reaches a receiver declared in the manifest only when it is
        // addressed to the app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushNotificationReceiver.KEY_TYPE, json);
        /*添加推送实体*/
        intent.putExtra(PushNotificationReceiver.KEY_ENTITY, curriculumEntity);
        // Android 12 and later require a mutability flag on a PendingIntent, and FLAG_IMMUTABLE
        // meets that here.
        builder.setContentIntent(PendingIntent.getBroadcast(context, REQUEST_CODE++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel object is built once and reused. Calling createNotificationChannel on every
        // send does not recreate an existing channel. High importance lets notifications appear as
        // heads-up.
        if (channel == null) {
            channel = new NotificationChannel(channelId, "Normal notifications", NotificationManager.IMPORTANCE_HIGH);
            /*是否显示呼吸灯*/
            channel.enableLights(true);
            /*是否震动*/
            channel.enableVibration(true);
            channel.setShowBadge(true);
        }
        notificationManager.createNotificationChannel(channel);
        // A repeated id is listed twice; cancelling the same id twice has no further effect.
        notificationIds.add(id);
        if (fromMsgCenter) {
            msgCenterNotificationIds.add(id);
        }
        notificationManager.notify(id, builder.build());
    }
}
