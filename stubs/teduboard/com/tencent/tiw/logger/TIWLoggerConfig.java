// Stand-in for the whiteboard SDK's logger settings.
package com.tencent.tiw.logger;

public class TIWLoggerConfig {
    public String business;
    public int enterId;
    /** Folder the log file is written to; no file is written when it is null. */
    public String fileDir;
    public String webSdkVersion;
}
