package com.synolor.framework.util;

import android.os.Build;

/**
 * Tells which phone maker's system the app runs on.
 */
public class RomUtil {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
