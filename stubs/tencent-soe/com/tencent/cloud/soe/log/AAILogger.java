// Stand-in for the Tencent oral evaluation (SOE) SDK's logger: hands each line on to android.util.Log.
package com.tencent.cloud.soe.log;

import android.util.Log;

public final class AAILogger {
    private AAILogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
