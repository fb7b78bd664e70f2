// Stand-in for the whiteboard SDK's logger: writes each entry to android.util.Log and appends it to <fileDir>/<business>.log.
package com.tencent.tiw.logger;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TIWLogger {
    private static final String TAG = "TIWLogger";
    private static final String GLOBAL_RANDOM = UUID.randomUUID().toString();

    private final String sessionId = UUID.randomUUID().toString();
    /** Start time of each action begun with logStart, by action name. */
    private final Map<String, Long> actionStarts = new ConcurrentHashMap<>();
    private TIWLoggerConfig config = new TIWLoggerConfig();

    public TIWLogger(Context context) {
    }

    public void setConfig(TIWLoggerConfig config) {
        this.config = config;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getGlobalRandom() {
        return GLOBAL_RANDOM;
    }

    public void log(TIWLogParam param) {
        write(param, "");
    }

    public void logStart(String action) {
        actionStarts.put(action, System.currentTimeMillis());
        TIWLogParam param = new TIWLogParam();
        param.level = 1;
        param.actionName = action;
        write(param, " start");
    }

    /** Logs the end of an action of this session; the time since logStart of the same action name is added when known. */
    public void logEnded(String sessionId, TIWLogParam param) {
        Long start = param.actionName == null ? null : actionStarts.remove(param.actionName);
        String suffix = " end session=" + sessionId + (start == null ? "" : " cost=" + (System.currentTimeMillis() - start) + "ms");
        write(param, suffix);
    }

    private void write(TIWLogParam param, String suffix) {
        String line = param.module + "|" + param.actionName + "|" + param.actionParam
                + (param.actionExt == null ? "" : "|" + param.actionExt)
                + (param.errorCode == 0 ? "" : "|code=" + param.errorCode)
                + (param.errorDesc == null ? "" : "|" + param.errorDesc)
                + (param.errorStack == null ? "" : "|" + param.errorStack)
                + suffix;
        Log.println(priority(param.level), TAG, line);
        TIWLoggerConfig current = config;
        if (current == null || current.fileDir == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        File file = new File(current.fileDir, (current.business == null ? "tiw" : current.business) + ".log");
        synchronized (TIWLogger.class) {
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(time + " " + param.level + " " + line + "\n");
            } catch (IOException e) {
                Log.w(TAG, "can't write " + file + ": " + e);
            }
        }
    }

    private static int priority(int level) {
        switch (level) {
            case 4:
                return Log.ERROR;
            case 3:
                return Log.WARN;
            case 2:
                return Log.DEBUG;
            default:
                return Log.INFO;
        }
    }
}
