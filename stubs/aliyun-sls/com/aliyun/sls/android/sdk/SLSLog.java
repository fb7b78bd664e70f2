// Stand-in for the Aliyun SLS SDK's own log switch (com.aliyun.sls.android.sdk): the stand-in client logs its writes to
// logcat until this is turned off.
package com.aliyun.sls.android.sdk;

public final class SLSLog {
    private static volatile boolean enabled = true;

    private SLSLog() {
    }

    public static void disableLog() {
        enabled = false;
    }

    static boolean isEnabled() {
        return enabled;
    }
}
