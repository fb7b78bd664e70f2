// Stand-in for the app's Aliyun log service facade (the log service SDK and its server are not part of this build): each record goes to the FT log at its level.
package com.synolor.common.util;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.JsonObject;
import com.synolor.common.biz.user.AccountManager;

public class AliLogSdk {

    public enum LogType {
        ALARM, ERROR, WARN, INFO, DEBUG
    }

    private AliLogSdk() {
    }

    public static AliLogSdk getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void uploadAndroidLog(LogType type, String tag, String msg) {
        uploadAndroidLog(type, tag, msg, true);
    }

    /**
     * Nothing is sent when upload is false.
     */
    public void uploadAndroidLog(LogType type, String tag, String msg, boolean upload) {
        if (!upload) {
            return;
        }
        String record = "[" + type + "] student=" + AccountManager.getInstance().getLoginStudentId() + " " + msg;
        switch (type) {
            case ALARM:
            case ERROR:
                TrackLog.e(tag, record);
                break;
            case WARN:
                TrackLog.w(tag, record);
                break;
            case INFO:
                TrackLog.i(tag, record);
                break;
            default:
                TrackLog.d(tag, record);
                break;
        }
    }

    public void uploadApiRequest(JsonObject request) {
        uploadAndroidLog(LogType.WARN, "ApiRequest", String.valueOf(request));
    }

    private static abstract class InstanceHolder {
        private static final AliLogSdk INSTANCE = new AliLogSdk();
    }
}
