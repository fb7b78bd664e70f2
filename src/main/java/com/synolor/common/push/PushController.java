/*
 * Turns push payloads given as JSON strings, and clicks on notifications, into app actions.
 * Incoming pushes are parsed with Gson into a PushEntity. Mission and message types schedule a
 * delayed RxBus event, and the listed types show a system notification through
 * PushNotificationManager when a user is logged in. Clicks become RxBus click events, and an empty
 * or unparseable click payload opens the main route instead. All methods are static and keep no
 * state of their own.
 */
package com.synolor.common.push;

import android.content.Context;
import android.text.TextUtils;

import com.example.common.arouter.ArouterUtil;
import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.constant.MsgConstant;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.push.PushEntity;
import com.synolor.common.network.bean.response.push.UpdateNotifiEntity;
import com.synolor.common.push.notification.PushNotificationManager;
import com.synolor.common.util.AppInfoUtil;
import com.synolor.common.util.KLog;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.MainHandler;

public class PushController {
    private static boolean isUserLoggedIn() {
        return AccountManager.getInstance().hasUserLogined();
    }

    /**
     * A null context ends silently, and an empty, unparseable or isWrong payload falls back to the
     * main route. Only type "HXTZ" posts an event; any other valid type does nothing and does not
     * open the main screen either.
     */
    public static void onJPushNotificationClick(Context context, String json) {
        if (context == null) return;
        //push 推送 json 为空 打开主页
        if (TextUtils.isEmpty(json)) {
            ArouterUtil.route("/app", "/main");
            return;
        }
        //解析json
        PushEntity pushEntity = parsePushEntity(json);
        if (pushEntity == null || pushEntity.isWrong()) {
            ArouterUtil.route("/app", "/main");
            return;
        }
        switch (pushEntity.getType()) {
            case "HXTZ":
                RxBus.getInstance().post(new RxEvents.PushClickedEvent(pushEntity));
                break;
            default:
                break;
        }
    }

    /**
     * 收到推送
     */
    public static void onPushMassageReceived(Context context, String json) {
        if (context == null || TextUtils.isEmpty(json)) return;
        PushEntity entity = parsePushEntity(json);
        if (entity == null || entity.isWrong()) {
            KLog.e("PushController", "entity null", false);
            return;
        }
        //任务类和消息类型，延迟发送rxbus
        if (MsgConstant.isMissionType(entity.getType()) || MsgConstant.isMsgType(entity.getType())) {
            MainHandler.getInstance().postDelayed(() ->
                    RxBus.getInstance().post(new RxEvents.PushMsgEvent(entity.getType())), 1500);
        }
        // A type matched by no case, or any case while logged out, shows nothing. Each id is the
        // hash of the current millisecond timestamp as a string, so two pushes in the same
        // millisecond get the same id and the later notification replaces the earlier.
        switch (entity.getType()) {
            case "TestPush":
                if (isUserLoggedIn()) {
                    // The type string goes in as the json parameter and is stored under KEY_TYPE.
                    // The entity is the Parcelable that the receiver later reads back. Passing
                    // false keeps these ids out of the message-centre list.
                    PushNotificationManager.sendNotify(context, ("" + System.currentTimeMillis()).hashCode(), entity.getType(), AppInfoUtil.getApplicationName(context), entity.getAlert(), entity, false);
                }
                break;
            case "KHLXCJ":
            case "KHLXPG":
            case "KHZYCJ":
            case "KQYXCJ":
            case "SSDCCG":
            case "SSJDBG":
            case "SSKQBG":
            case "SSZRPD":
            case "KHLXDHCZ":
            case "KHZYBGNew":
            case "OOOCTFX":
            case "KHZYNew":
            case "BJBG":
            case "FDFA":
            case "KHLX":
            case "KHZY":
            case "KQYX":
            case "KTBG":
            case "KTFK":
            case "KTFX":
            case "MTSK":
            case "TSKS":
            case "CMCPG":
            case "DCDZZ":
            case "IBXLC":
            case "RMCPG":
            case "TLJJC":
            case "KQYXNew":
            case "NewKHZYCJ":
            case "NewKQYXCJ":
            case "SSKHZYBG":
            case "COMMON":
                if (isUserLoggedIn()) {
                    PushNotificationManager.sendNotify(context, ("" + System.currentTimeMillis()).hashCode(), entity.getType(), AppInfoUtil.getApplicationName(context), entity.getAlert(), entity, false);
                }
                break;
            case "JDXXBG":
            case "CSFX":
                // For these two types a notification appears only when a user is logged in and the
                // entity has a curriculum whose type equals "xhOneOnOne" or "shiRenKeTang"
                // exactly, with case counted.
                if (entity.getCurriculum() != null && !TextUtils.isEmpty(entity.getCurriculum().getCurriculumType())) { //是指定课程类型，发送
                    if (isUserLoggedIn() && (
                            entity.getCurriculum().getCurriculumType().equals("xhOneOnOne") ||
                            entity.getCurriculum().getCurriculumType().equals("shiRenKeTang"))) {
                        PushNotificationManager.sendNotify(context, ("" + System.currentTimeMillis()).hashCode(), entity.getType(), AppInfoUtil.getApplicationName(context), entity.getAlert(), entity, false);
                    }
                }
                break;

        }
    }

    /**
     * 点击通知栏通知
     */
    public static void onPushMessageClick(Context context, PushEntity pushEntity) {
        if (context == null || pushEntity == null) return;
        // This posts the same event as the "HXTZ" branch of a JSON click.
        RxBus.getInstance().post(new RxEvents.PushClickedEvent(pushEntity));
    }

    public static void onUpdateMessageClick(Context context, UpdateNotifiEntity entity) {
        if (context == null || entity == null) return;
        String path = entity.getPath();
        // An update click with an empty path is dropped without any event.
        if (TextUtils.isEmpty(path)) return;
        RxBus.getInstance().post(new RxEvents.UpdateAppNotificationClickedEvent(path));
    }

    public static PushEntity parsePushEntity(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            // A new Gson is made on every call. Any parse failure, such as malformed JSON, is
            // printed and turned into null, so callers only have to check for null.
            return new Gson().fromJson(json, PushEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
