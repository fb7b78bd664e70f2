package com.synolor.framework.util;

import android.content.Context;

/**
 * View size helpers in pixels; each one hands on to DisplayUtil.
 */
public class ViewUtil {

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtil.dp2px(context, dpValue);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return DisplayUtil.getNavigationBarHeight(context);
    }

    /**
     * The width of the area the app draws in, without system decorations.
     */
    public static int getScreenWidth(Context context) {
        return DisplayUtil.getDisplayWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getDisplayHeight(context);
    }
}
