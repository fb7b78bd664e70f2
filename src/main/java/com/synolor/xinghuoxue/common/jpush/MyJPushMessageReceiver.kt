/*
 * Handles JPush SDK callbacks for the app. Tag, alias, check-tag and mobile-number results go to
 * TagAliasOperatorHelper before the superclass handler runs. Custom messages pass through
 * processCustomMessage to PushController. An arrived notification raises the badge count, and an
 * opened one lowers it and starts SplashActivity or MainActivity depending on how many activities
 * ActivityManager tracks. The other callbacks only log through TrackLog.
 */
package com.synolor.xinghuoxue.common.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.synolor.common.push.JPushManager
import com.synolor.common.push.PushController
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.control.me.activity.SetActivity
import com.synolor.xinghuoxue.splash.SplashActivity

class MyJPushMessageReceiver : JPushMessageReceiver() {
    /**
     * Every TrackLog call here uses this tag, so all of this receiver's output can be filtered
     * under one name.
     */
    private val TAG = "jpush"
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // The helper receives the result before the superclass default runs;
        // onCheckTagOperatorResult, onMobileNumberOperatorResult and onTagOperatorResult follow
        // the same order.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    /**
     * @param context 上下文
     * @param cmdMessage 消息内容类
     */
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        TrackLog.e(TAG, "[onCommandResult] $cmdMessage")
        // Only command 10000 is handled; any other command is logged above and otherwise ignored.
        when (cmdMessage.cmd) {
            // 10000 carries a vendor channel token in its extras
            10000 ->
                if (cmdMessage.extra != null) {
                    val token: String? = cmdMessage.extra.getString("token")
                    val platformName: String
                    // Bundle.getInt returns 0 for a missing key, and 0 has no branch, so it logs
                    // as "unkown". For example, platform 5 gives "VIVO".
                    when (cmdMessage.extra.getInt("platform")) {
                        2 -> platformName = "华为"
                        3 -> platformName = "魅族"
                        1 -> platformName = "小米"
                        4 -> platformName = "OPPO"
                        5 -> platformName = "VIVO"
                        7 -> platformName = "荣耀"
                        6 -> platformName = "ASUS"
                        8 -> platformName = "FCM"
                        16 -> platformName = "NIO"
                        else -> platformName = "unkown"
                    }
                    // The token is nullable, and string concatenation prints it as "null" when it
                    // is absent.
                    TrackLog.e(TAG, "获取到" + platformName + "的 token:" + token)
                }
        }
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        TrackLog.e(TAG, "[onConnected] $isConnected")
    }

    /**
     * @param context
     * @param customMessage 自定义消息
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        // The superclass runs first, then the message is logged and forwarded.
        super.onMessage(context, customMessage)
        TrackLog.e(TAG, "[onMessage] $customMessage")
        // Custom messages are not shown as notifications here; only their text moves on to
        // PushController.
        processCustomMessage(context, customMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        TrackLog.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // The !! requires the intent to carry extras; a missing action key inside them yields null
        // and is handled below.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        if (nActionExtra == null) {
            TrackLog.e(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Each branch only logs; the value decides nothing else.
        when (nActionExtra) {
            "my_extra1" -> TrackLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" -> TrackLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" -> TrackLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三")
            else -> TrackLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        TrackLog.e(TAG, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(
        context: Context?,
        message: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, message)
        TrackLog.e(TAG, "[onNotifyMessageArrived] $message")
        // Each arrived notification adds one to the badge, and onNotifyMessageOpened removes one.
        JPushManager.addBadgeNumber(context)
    }

    override fun onNotifyMessageDismiss(
        context: Context?,
        message: NotificationMessage
    ) {
        TrackLog.e(TAG, "[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage
    ) {
        TrackLog.e(TAG, "[onNotifyMessageOpened] ${Gson().toJson(message)}")
        // The size of this stack chooses the launch target in the branches below.
        TrackLog.e(TAG, "[onNotifyMessageOpened] size " + ActivityManager.getInstance().stack.size)
        JPushManager.delBadgeNumber(context)
        try {
            // A size of 0 means no activity is tracked, so the app starts again from
            // SplashActivity with the title and content as extras.
            if (ActivityManager.getInstance().stack.size == 0) {
                //用来判断应用是否在后台
                val intent = Intent(context, SplashActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                    message.notificationTitle
                )
                bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
                intent.putExtras(bundle)
                // NEW_TASK is needed because a receiver context is not an Activity. CLEAR_TOP
                // removes any activities above an existing instance of the target.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            } else if (ActivityManager.getInstance().stack.size == 1) {
                //判断设置页面是否存在
                if (ActivityManager.getInstance().isExist(SetActivity::class.java)) {
                    val intent = Intent(context, SplashActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                        message.notificationTitle
                    )
                    bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                        message.notificationTitle
                    )
                    bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
                    // This branch alone asks MainActivity to open on the home tab.
                    bundle.putString("default_position", "HOME_TAB")
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
            } else {
                // With two or more tracked activities, MainActivity gets the title and content but
                // no default_position.
                val intent = Intent(context, MainActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                    message.notificationTitle
                )
                bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            }
            // This runs after every launch branch, inside the try, so an exception from
            // startActivity skips it.
            PushController.onJPushNotificationClick(context, message.notificationExtras)
        } catch (throwable: Throwable) {
            // Any throwable from the launch or from PushController is printed and swallowed, so
            // the callback always returns normally.
            throwable.printStackTrace()
        }
    }

    /**
     * The registration id is only logged here.
     */
    override fun onRegister(context: Context?, registrationId: String) {
        TrackLog.e(TAG, "[onRegister] $registrationId")
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage)
    }

    private fun processCustomMessage(context: Context?, customMessage: CustomMessage?) {
        // Only the message body is passed on; a null customMessage passes null.
        PushController.onPushMassageReceived(context, customMessage?.message)
    }
}
