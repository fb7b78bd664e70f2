/*
 * Wraps a single static TIWLogger for the board SDK and turns leveled calls into TIWLogParam
 * records. init or initWithConfig must run first; until then every logging method returns at once
 * and the ID getters return empty strings. debug, debugError and debugWithExtra log at level 2,
 * info at 1, warn at 3 and error at 4, all through log and buildParam. beginAction and endAction
 * bracket an action, and endAction builds its own record and passes a session ID.
 */
package com.tencent.teduboard.logger;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.teduboard.TEduBoardController;
import com.tencent.tiw.logger.TIWLogParam;
import com.tencent.tiw.logger.TIWLogger;
import com.tencent.tiw.logger.TIWLoggerConfig;

public class BoardLogger {
    /**
     * Shared by all the static methods; null means the logger is not initialised.
     */
    private static TIWLogger logger;

    public static void init(Context context) {
        // Always creates a fresh logger, replacing any earlier one.
        logger = new TIWLogger(context);
        TIWLoggerConfig config = new TIWLoggerConfig();
        // Sets a fixed business tag and enterId 0.
        config.business = "tiw_board_sdk";
        config.enterId = 0;
        config.webSdkVersion = TEduBoardController.getWebVersion();
        // Log files go under the external storage root.
        config.fileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        logger.setConfig(config);
    }

    private static TIWLogParam buildParam(int level, String module, String action, String param, String ext,
                                          int code, String msg, Throwable throwable){
        TIWLogParam logParam = new TIWLogParam();
        logParam.level = level;
        logParam.module = module;
        logParam.actionName = action;
        // param is never null in the record, because null or empty becomes "". The ext and msg
        // fields stay unset when they are empty.
        logParam.actionParam = TextUtils.isEmpty(param) ? "" : param;
        if (!TextUtils.isEmpty(ext)) {
            logParam.actionExt = ext;
        }
        logParam.errorCode = code;
        logParam.collectNetInfo = TEduBoardController.enableCollectNetInfo();
        if (!TextUtils.isEmpty(msg)) {
            logParam.errorDesc = msg;
        }
        if (throwable != null) {
            // Only the top stack frame is kept, not the whole trace.
            logParam.errorStack = throwable.getStackTrace()[0].toString();
        }
        return logParam;
    }

    public static void initWithConfig(Context context, TIWLoggerConfig config) {
        // Keeps an existing logger and only swaps its config; a new logger is created only on
        // first use.
        if (logger == null) {
            logger = new TIWLogger(context);
        }
        logger.setConfig(config);
    }

    private static void log(int level, String module, String action, String param, String ext,
                            int code, String msg, Throwable throwable) {
        if (logger == null){
            return;
        }
        TIWLogParam logParam = buildParam(level, module, action, param, ext, code, msg, throwable);
        logger.log(logParam);
    }

    public static void debug(String module, String action, String param) {
        if (logger == null){
            return;
        }
        log(2, module, action, param, null, 0, null,null);
    }

    public static void beginAction(String action) {
        if (logger == null) {
            return;
        }
        logger.logStart(action);
    }

    public static void debugError(String module, String action, String param, int code, String msg) {
        if (logger == null){
            return;
        }
        log(2, module, action, param, null, code, msg, null);
    }

    public static void endAction(String sessionId, int level, String module, String action, String param, String ext,
                                 int code, String msg, Throwable throwable){
        if (logger == null) {
            return;
        }
        TIWLogParam logParam = new TIWLogParam();
        logParam.level = level;
        logParam.module = module;
        logParam.actionName = action;
        // param is wrapped in parentheses: "page=2" becomes "(page=2)", and null becomes "()".
        logParam.actionParam = "(" + (TextUtils.isEmpty(param) ? "" : param) + ")";
        logParam.collectNetInfo = TEduBoardController.enableCollectNetInfo();
        if (!TextUtils.isEmpty(ext)) {
            logParam.actionExt = ext;
        }
        logParam.errorCode = code;
        if (!TextUtils.isEmpty(msg)) {
            logParam.errorDesc = msg;
        }
        if (throwable != null && throwable.getStackTrace()[0] != null) {
            logParam.errorStack = throwable.getStackTrace()[0].toString();
        }
        // The record goes to logEnded together with sessionId instead of going through log.
        logger.logEnded(sessionId, logParam);
    }

    public static String sessionId(){
        if(logger == null){
            return "";
        }
        return logger.getSessionId();
    }

    public static void info(String module, String action, String param) {
        if (logger == null){
            return;
        }
        log(1, module, action, param, null, 0, null, null);
    }

    public static void debugWithExtra(String module, String action, String param, String ext) {
        if (logger == null){
            return;
        }
        log(2, module, action, param, ext, 0, null,null);
    }

    public static void error(String module, String action, String param, int code, String msg) {
        if (logger == null){
            return;
        }
        log(4, module, action, param, null, code, msg, null);
    }

    public static String globalRandomId(){
        if(logger == null){
            return "";
        }
        return logger.getGlobalRandom();
    }

    public static void warn(String module, String action, String param) {
        if (logger == null){
            return;
        }
        log(3, module, action, param, null, 0, null, null);
    }
}
