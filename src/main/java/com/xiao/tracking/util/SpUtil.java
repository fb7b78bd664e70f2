/*
 * Reads and writes the device id in a private preferences file named xiao_tracking.
 */
package com.xiao.tracking.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences: the device id, kept across launches.
 */
public class SpUtil {
    private static final String NAME = "xiao_tracking";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String getDeviceId(Context context) {
        // The default is returned while no id has been saved.
        return preferences(context).getString(KEY_DEVICE_ID, "");
    }

    public static void setDeviceId(Context context, String deviceId) {
        // apply writes to disk in the background, but the next getDeviceId already sees the new
        // value.
        preferences(context).edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
