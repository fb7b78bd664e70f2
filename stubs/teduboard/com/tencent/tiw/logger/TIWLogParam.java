// Stand-in for the whiteboard SDK's log entry.
package com.tencent.tiw.logger;

public class TIWLogParam {
    /** 1 info, 2 debug, 3 warn, 4 error. */
    public int level;
    public String module;
    public String actionName;
    public String actionParam;
    public String actionExt;
    public int errorCode;
    public String errorDesc;
    public String errorStack;
    public boolean collectNetInfo;
}
