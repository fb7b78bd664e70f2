// Stand-in for the Aliyun player's log settings (com.cicada.player.utils): keeps the console switch and level.
package com.cicada.player.utils;

import android.content.Context;

public final class Logger {
    private static Logger instance;
    private boolean consoleLog = true;
    private LogLevel logLevel;

    public enum LogLevel {
        AF_LOG_LEVEL_INFO
    }

    private Logger() {
    }

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
