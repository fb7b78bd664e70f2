/*
 * Handles taps on the app's push notifications. They arrive as broadcasts whose action is the
 * package name plus the clicked suffix, the same action PushNotificationManager builds. The
 * receiver reads the Parcelable stored under KEY_ENTITY and hands a PushEntity or an
 * UpdateNotifiEntity to the matching PushController method. Broadcasts with any other action are
 * ignored.
 */
package com.synolor.common.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.push.PushEntity;
import com.synolor.common.network.bean.response.push.UpdateNotifiEntity;
import com.synolor.common.push.PushController;
import com.synolor.common.util.KLog;
import com.synolor.framework.rxbus.RxBus;

public class PushNotificationReceiver extends BroadcastReceiver {
    /**
     * This is only a suffix. Sender and receiver both prefix the package name, so the action
     * matches only this app's own notifications.
     */
    public static final String PUSH_NOTIFICATION_ACTION_CLICKED = ".push.notification.action.clicked";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_ENTITY = "KEY_ENTITY";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) return;
        String intentAction = intent.getAction();
        // 点击通知栏通知
        if (intentAction != null && intentAction.equals(context.getPackageName() + PUSH_NOTIFICATION_ACTION_CLICKED)) {
            KLog.i("PushNotificationReceiver", "点击了消息 ");
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                // An intent with no extras still posts an event, so subscribers learn of the tap.
                RxBus.getInstance().post(new RxEvents.InvalidPushClickedEvent());
                KLog.e("PushNotificationReceiver", "null = bundle", false);
                return;
            }

            Parcelable parcelable = bundle.getParcelable(KEY_ENTITY);

            // A missing entity or any other Parcelable type ends silently, unlike the empty-bundle
            // case. KEY_TYPE is not read here.
            if (parcelable instanceof PushEntity) {
                PushController.onPushMessageClick(context, (PushEntity) parcelable);
            } else if (parcelable instanceof UpdateNotifiEntity) {
                PushController.onUpdateMessageClick(context, (UpdateNotifiEntity) parcelable);
            }

        }
    }
}
