/*
 * Writes tagged log lines through TrackLog, each prefixed with the calling thread's name and the
 * file, method and line of the first stack frame outside this class. The short overloads funnel
 * into the three-argument ones: debug, info and warn follow the IS_LOG switch set by setOpenLog,
 * while the one- and two-argument error calls always log. An empty or null tag falls back to
 * DEFAULT_TAG.
 */
package com.xiao.tracking.util;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;

public class LogUtil {
    /**
     * Starts false, so debug, info and warn output is off until setOpenLog(true).
     */
    public static boolean IS_LOG;
    public static final String DEFAULT_TAG = "XiaoTrackingSDK";

    public static void logDebug(String message) {
        logDebug(DEFAULT_TAG, message);
    }

    public static void logError(String message) {
        logError(DEFAULT_TAG, message);
    }

    public static void logInfo(String message) {
        logInfo(DEFAULT_TAG, message);
    }

    public static void logWarn(String message) {
        logWarn(DEFAULT_TAG, message);
    }

    public static void logDebug(String tag, String message) {
        logDebug(tag, message, IS_LOG);
    }

    public static void logError(String tag, String message) {
        logError(tag, message, true);
    }

    public static void logInfo(String tag, String message) {
        logInfo(tag, message, IS_LOG);
    }

    public static void logWarn(String tag, String message) {
        logWarn(tag, message, IS_LOG);
    }

    public static void logDebug(String tag, String message, boolean debug) {
        if (debug) {
            StackTraceElement[] traceElements = new Throwable().getStackTrace();
            TrackLog.d(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, buildCallerMessage(traceElements, message));
        }
    }

    public static void logError(String tag, String message, boolean debug) {
        if (debug) {
            StackTraceElement[] traceElements = new Throwable().getStackTrace();
            TrackLog.e(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, buildCallerMessage(traceElements, message));
        }
    }

    public static void logInfo(String tag, String message, boolean debug) {
        if (debug) {
            StackTraceElement[] traceElements = new Throwable().getStackTrace();
            TrackLog.i(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, buildCallerMessage(traceElements, message));
        }
    }

    public static void logWarn(String tag, String message, boolean debug) {
        if (debug) {
            StackTraceElement[] traceElements = new Throwable().getStackTrace();
            TrackLog.w(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, buildCallerMessage(traceElements, message));
        }
    }

    // 调用方为重载链之后第一个不属于 LogUtil 的栈帧，拼接其线程名、文件、方法和行号
    private static String buildCallerMessage(StackTraceElement[] traceElements, String message) {
        // Frame 0 is the three-argument log method; the caller is the first frame outside
        // this class, whichever overload was called.
        int index = 0;
        // The bound stops at the last frame, so if every frame belongs to LogUtil that last frame
        // is used instead of running past the array.
        while (index < traceElements.length - 1 && LogUtil.class.getName().equals(traceElements[index].getClassName())) {
            index++;
        }
        StackTraceElement caller = traceElements[index];
        // Example result: main[MainActivity.java:onCreate():42]started, with no space before the
        // message.
        return Thread.currentThread().getName() + "[" + caller.getFileName() + ":" + caller.getMethodName() + "():" + caller.getLineNumber() + "]" + message;
    }

    /**
     * Read at each call, so it affects only calls made after it; explicit three-argument calls
     * ignore it.
     */
    public static void setOpenLog(boolean openLog) {
        IS_LOG = openLog;
    }
}
