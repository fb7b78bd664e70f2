package com.xiao.tracking.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

public class AppUtil {

    /**
     * Page name of an activity: its full class name.
     */
    public static String getActivityFullClassName(Activity activity) {
        return activity.getClass().getName();
    }

    /**
     * Page name of a fragment: its full class name.
     */
    public static String getFragmentFullClassName(Fragment fragment) {
        return fragment.getClass().getName();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The app's versionCode, or 0 if the package can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /**
     * The app's versionName, or null if the package can't be read.
     */
    public static String getVerName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? null : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logError("读取应用版本失败:" + e.getMessage());
            return null;
        }
    }
}
