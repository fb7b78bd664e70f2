/*
 * Sends log lines to two sinks: LogUtil for the local log and AliLogSdk.uploadAndroidLog for
 * upload, with the LogType picked per method and by boolean flags. Most methods do both. e(tag,
 * msg) only logs locally. i with isLocal false only reaches the upload call. d and v upload only
 * when AccountManager says the account needs log upload. The throwable overloads return at once on
 * a null throwable; otherwise they raise an ALARM or fall back to w, so a non-alarm stack trace is
 * logged and uploaded as a warning.
 */
package com.synolor.common.util;

import android.util.Log;

import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.util.AliLogSdk.LogType;
import com.synolor.common.widget.SingleClickRecord;
import com.synolor.framework.util.LogUtil;

public class KLog {
    public KLog() {
    }

    /**
     * Local error log only; nothing goes to AliLogSdk, unlike the other e overloads.
     */
    public static void e(String tag, String msg) {
        LogUtil.logError(tag, msg);
    }

    public static void i(String tag, String msg) {
        // Same as i(tag, msg, false, false): nothing is written to the local log, and the upload
        // call gets isShouldUpload false.
        i(tag, msg, false, false);
    }

    public static void throwable(String tag, Throwable throwable, boolean shouldAlarm) {
        if (throwable == null) {
            return;
        }
        // The whole stack trace, causes included, becomes the message body.
        String msg = Log.getStackTraceString(throwable);
        if (shouldAlarm) {
            LogUtil.logError(tag, msg,true);
            AliLogSdk.getInstance().uploadAndroidLog(LogType.ALARM, tag, msg);
        } else {
            w(tag, msg);
        }
    }

    public static void e(String tag, String msg, boolean shouldAlarm) {
        // The local error is always written; shouldAlarm only picks ALARM over ERROR for the
        // upload.
        LogUtil.logError(tag, msg, true);
        if (shouldAlarm) {
            AliLogSdk.getInstance().uploadAndroidLog(LogType.ALARM, tag, msg);
        } else {
            AliLogSdk.getInstance().uploadAndroidLog(LogType.ERROR, tag, msg);
        }
    }

    public static void i(String tag, String msg, boolean isLocal) {
        i(tag, msg, isLocal, false);
    }

    public static void i(String tag, String msg, boolean isLocal, boolean isShouldUpload) {
        if (isLocal) {
            LogUtil.logInfo(tag, msg,true);
        }
        // Runs whatever isLocal is; isShouldUpload is handed on to AliLogSdk, which decides what
        // it means.
        AliLogSdk.getInstance().uploadAndroidLog(LogType.INFO, tag, msg,isShouldUpload);
    }

    public static void e(String tag, String msg, boolean isLocal, boolean isShouldUpload) {
        // The local log gets msg before the click record is appended, so only the uploaded text
        // carries the record.
        LogUtil.logError(tag, msg, true);
        String singleClickRecord = "";
        if(isShouldUpload){
            singleClickRecord = SingleClickRecord.INSTANCE.getRecordString();
            TrackLog.d("Klog",singleClickRecord);
        }
        // The separator is added even when no record was fetched, so the uploaded text then ends
        // with two spaces and a newline.
        msg += "  \n" + singleClickRecord ;
        // Here isLocal only chooses ALARM over ERROR for the upload; the local log line above is
        // written either way.
        if (isLocal) {

            AliLogSdk.getInstance().uploadAndroidLog(LogType.ALARM, tag, msg);
        } else {
            AliLogSdk.getInstance().uploadAndroidLog(LogType.ERROR, tag, msg);
        }
    }

    public static void throwable(String tag, String msg, Throwable throwable, boolean shouldAlarm) {
        if (throwable == null) {
            return;
        }
        msg += "  \n" + Log.getStackTraceString(throwable);
        if (shouldAlarm) {
            LogUtil.logError(tag, msg,true);
            AliLogSdk.getInstance().uploadAndroidLog(LogType.ALARM, tag, msg);
        } else {
            w(tag, msg);
        }
    }

    public static void throwable(String tag, String msg, Throwable throwable, boolean shouldAlarm,boolean isShouldUpload) {
        if (throwable == null) {
            return;
        }
        // The click record goes only to TrackLog here; unlike the four-argument e, it is not added
        // to msg.
        if(isShouldUpload){
            TrackLog.d("Klog",SingleClickRecord.INSTANCE.getRecordString());
        }
        msg += "  \n" + Log.getStackTraceString(throwable);
        if (shouldAlarm) {
            LogUtil.logError(tag, msg,true);
            AliLogSdk.getInstance().uploadAndroidLog(LogType.ALARM, tag, msg);
        } else {
            w(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        LogUtil.logDebug(tag, msg);
        // d and v behave the same: they always write a local debug line, and they upload as DEBUG
        // only when the account asks for it.
        if (AccountManager.getInstance().needUploadLog()) {
            AliLogSdk.getInstance().uploadAndroidLog(LogType.DEBUG, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        LogUtil.logDebug(tag, msg);
        if (AccountManager.getInstance().needUploadLog()) {
            AliLogSdk.getInstance().uploadAndroidLog(LogType.DEBUG, tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        LogUtil.logWarn(tag, msg,true);
        // Also the target of the throwable overloads when shouldAlarm is false.
        AliLogSdk.getInstance().uploadAndroidLog(LogType.WARN, tag, msg);
    }
}
