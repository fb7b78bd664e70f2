// Stand-in for JPush's message receiver base (cn.jpush.android.service): a BroadcastReceiver that hands each broadcast
// it receives to the callback named by the intent's action, built from the intent's extras. Nothing pushes from a
// server here; JPushInterface.setAlias reports its result through ACTION_ALIAS_RESULT.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_COMMAND_RESULT = "cn.jpush.android.intent.COMMAND_RESULT";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String ACTION_NOTIFICATION_SETTINGS_CHECK = "cn.jpush.android.intent.NOTIFICATION_SETTINGS_CHECK";
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String ACTION_TAG_RESULT = "cn.jpush.android.intent.TAG_RESULT";
    public static final String ACTION_CHECK_TAG_RESULT = "cn.jpush.android.intent.CHECK_TAG_RESULT";
    public static final String ACTION_MOBILE_NUMBER_RESULT = "cn.jpush.android.intent.MOBILE_NUMBER_RESULT";

    /**
     * JPush itself offers keys such as EXTRA_REGISTRATION_ID and EXTRA_ALERT on JPushInterface,
     * not on its receiver.
     */
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_CMD_EXTRA = "cn.jpush.android.CMD_EXTRA";
    /** The notification title and text, under the keys the app itself uses when it hands them on. */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_SETTINGS_ON = "cn.jpush.android.SETTINGS_ON";
    public static final String EXTRA_SETTINGS_SOURCE = "cn.jpush.android.SETTINGS_SOURCE";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_REGISTRATION:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case ACTION_CONNECTION:
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, false));
                break;
            case ACTION_MESSAGE_RECEIVED:
                onMessage(context, new CustomMessage(intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_MESSAGE)));
                break;
            case ACTION_COMMAND_RESULT:
                onCommandResult(context, new CmdMessage(intent.getIntExtra(EXTRA_CMD, 0),
                        intent.getBundleExtra(EXTRA_CMD_EXTRA)));
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case ACTION_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case ACTION_NOTIFICATION_CLICK_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case ACTION_NOTIFICATION_SETTINGS_CHECK:
                onNotificationSettingsCheck(context, intent.getBooleanExtra(EXTRA_SETTINGS_ON, false),
                        intent.getIntExtra(EXTRA_SETTINGS_SOURCE, 0));
                break;
            case ACTION_ALIAS_RESULT:
                onAliasOperatorResult(context, operationResult(intent));
                break;
            case ACTION_TAG_RESULT:
                onTagOperatorResult(context, operationResult(intent));
                break;
            case ACTION_CHECK_TAG_RESULT:
                onCheckTagOperatorResult(context, operationResult(intent));
                break;
            case ACTION_MOBILE_NUMBER_RESULT:
                onMobileNumberOperatorResult(context, operationResult(intent));
                break;
            default:
                break;
        }
    }

    /**
     * Only the title, text and extras are read, whereas JPush's NotificationMessage also carries
     * ids such as msgId and notificationId, which this stub never fills.
     */
    private static NotificationMessage notification(Intent intent) {
        return new NotificationMessage(intent.getStringExtra(EXTRA_NOTIFICATION_TITLE), intent.getStringExtra(EXTRA_ALERT),
                intent.getStringExtra(EXTRA_EXTRA));
    }

    private static JPushMessage operationResult(Intent intent) {
        // A result without EXTRA_ERROR_CODE reads as 0, the code JPush uses for success. The alias
        // extra is read for every kind of result, so tag, check-tag and mobile-number results here
        // carry no tags or number as JPush's would.
        return new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(EXTRA_ALIAS));
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
