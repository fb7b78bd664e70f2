/*
 * Reads package info for the context's own package through one private lookup that turns a missing
 * package into null. Each version getter then maps that null to a fallback, 0 or an empty string.
 */
package com.synolor.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * This app's package name, version and label, read from the PackageManager.
 */
public class AppInfoUtil {

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Empty when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A package can carry no version name, so that null is checked on its own as well as a
        // missing package.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
