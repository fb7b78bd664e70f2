/*
 * Writes tagged log lines through TrackLog at debug, error, info and warn levels. The two-argument
 * methods pass false as switch_flag, so only the three-argument forms with switch_flag true write
 * anything. A null or empty tag becomes DEFAULT_TAG. Each message is prefixed with the calling
 * thread's name and with the file, method and line of the first stack frame outside this class and
 * KLog.
 */
package com.synolor.framework.util;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;

/**
 * Business log printing tool class.
 */

public class LogUtil {
    /**
     * Tag used whenever the caller's tag is null or empty.
     */
    public static final String DEFAULT_TAG                = "SynoLor";

    /**
     * Writes nothing, since switch_flag is fixed to false; the same holds for the other
     * two-argument methods.
     */
    public static void logDebug(String tag, String msg) {
        logDebug(tag, msg, false);
    }

    public static void logError(String tag, String msg) {
        logError(tag, msg, false);
    }

    public static void logInfo(String tag, String msg) {
        logInfo(tag, msg, false);
    }

    public static void logWarn(String tag, String msg) {
        logWarn(tag, msg, false);
    }

    public static void logDebug(String tag, String msg, boolean switch_flag) {
        if (switch_flag) {
            // The stack is captured inside this method, so its first frames belong to this class,
            // and buildLogMessage skips them.
            StackTraceElement[] trace = new Throwable().getStackTrace();
            String tag0 = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
            TrackLog.d(tag0, buildLogMessage(trace, msg));
        }
    }

    public static void logError(String tag, String msg, boolean switch_flag) {
        if (switch_flag) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            String tag0 = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
            TrackLog.e(tag0, buildLogMessage(trace, msg));
        }
    }

    public static void logInfo(String tag, String msg, boolean switch_flag) {
        if (switch_flag) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            String tag0 = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
            TrackLog.i(tag0, buildLogMessage(trace, msg));
        }
    }

    public static void logWarn(String tag, String msg, boolean switch_flag) {
        if (switch_flag) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            String tag0 = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
            TrackLog.w(tag0, buildLogMessage(trace, msg));
        }
    }

    /**
     * Builds the prefix thread[File:method():line] from the caller's frame: the first frame of the
     * captured stack outside this class and KLog, the facade that writes through it. With an empty
     * stack, the message is returned unchanged. Example: "main[Foo.java:bar():42]hello".
     */
    private static String buildLogMessage(StackTraceElement[] trace, String msg) {
        String log = msg;
        if (trace.length > 0) {
            Thread thread = Thread.currentThread();
            String tName = thread.getName();

            int index = 0;
            // The loop stops at the last frame, so if every frame belongs to this class or KLog,
            // the last one is used and the index never runs past the array.
            while (index < trace.length - 1 && (LogUtil.class.getName().equals(trace[index].getClassName())
                    || "com.synolor.common.util.KLog".equals(trace[index].getClassName()))) {
                index++;
            }
            // The file name may be null and the line number negative when the frame lacks that
            // information; they are appended as they are.
            String name = trace[index].getFileName();
            String method = trace[index].getMethodName();
            int line = trace[index].getLineNumber();

            StringBuilder sb = new StringBuilder();
            sb.append(tName);
            sb.append("[");
            sb.append(name);
            sb.append(":");
            sb.append(method);
            sb.append("():");
            sb.append(line);
            sb.append("]");
            sb.append(msg);

            log = sb.toString();
        }
        return log;
    }
}
