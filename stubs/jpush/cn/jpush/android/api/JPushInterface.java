// Stand-in for JPush's API (cn.jpush.android.api): no push server is reachable here. It keeps the badge number, the
// stopped switch (in SharedPreferences) and the alias; notification settings are the system's. An alias is reported back
// to the app's JPushMessageReceiver through JPushMessageReceiver.ACTION_ALIAS_RESULT.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {
    private static final String PREFERENCES = "jpush_stand_in";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_BADGE = "badge_number";

    private JPushInterface() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setBadgeNumber(Context context, int number) {
        preferences(context).edit().putInt(KEY_BADGE, Math.max(0, number)).apply();
    }

    public static boolean isPushStopped(Context context) {
        return preferences(context).getBoolean(KEY_STOPPED, false);
    }

    public static void stopPush(Context context) {
        preferences(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        preferences(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /** 1 when the app's notifications are on, 0 when they are off. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        preferences(context).edit().putString(KEY_ALIAS, alias).apply();
        Intent result = new Intent(JPushMessageReceiver.ACTION_ALIAS_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        context.sendBroadcast(result);
    }
}
