/*
 * Reads screen metrics from the window manager and resources, converts between dp and px, and
 * looks up system bar sizes through the platform's own dimen resources by name. Navigation bar
 * results depend on hasNavBar, which combines the framework's config_showNavigationBar with the
 * qemu.hw.mainkeys system property read once at class load. The configuration's screen-size class
 * drives isPad, isTablet and isPhone.
 */
package com.synolor.framework.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 功能：屏幕大小、状态栏、导航栏等操作
 * <p>
 */
public class DisplayUtil {

    //小屏幕
    public static final int NORMAL_SCREEN_DPI = 480;
    //平板屏幕
    public static final int LARGE_SCREEN_DPI = 600;

    /**
     * getMetrics gives the area available to the app, which can exclude system bars, unlike
     * getRealDisplayHeight.
     */
    public static int GetScreenHeightPx(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int GetScreenWidthPx(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取Android系统内置值
     *
     * @param res     Resources
     * @param dimName 需要获取的属性名
     * @return 0为未找到该值
     */
    private static int getSystemDimenPx(Resources res, String dimName) {
        // getIdentifier returns 0 when the platform has no dimen with that name, so callers get 0
        // rather than an exception.
        int id = res.getIdentifier(dimName, "dimen", "android");
        if (id != 0)
            return res.getDimensionPixelSize(id);
        return 0;
    }

    /**
     * 根据手机的分辨率从 dp/dip 单位 转换为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density ;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取系统ActionBar高度
     *
     * @param context
     * @return
     */
    public static int getActionBarHeight(Context context) {
        if (context == null)
            return 0;

        TypedValue tv = new TypedValue();
        // The theme must resolve actionBarSize to a resource. Otherwise resourceId stays 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        context.getTheme().resolveAttribute(
                android.R.attr.actionBarSize, tv, true);
        return context.getResources().getDimensionPixelSize(tv.resourceId);
    }

    /**
     * 获得手机屏幕显示密度。
     *
     * @param context 上下文。
     */
    public static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.density;
    }

    public static int getDensityDpi(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.densityDpi;
    }

    public static int getDeviceHeight(Context activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // getRealSize reports the full physical display, including system decorations, whereas
        // getDisplayHeight uses getMetrics.
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }

    public static int getDeviceWidth(Context activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    public static float getDip(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Returns the pixel count of one dp, for example 3.0 on a density-3 screen.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm);
    }

    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Returns the height from ascent to descent in pixels, rounded up. An ascent of -37.1 and
        // a descent of 9.8 give 46.9, reported as 47.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 获取NavigationBar高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null)
            return 0;

        Resources res = context.getResources();

        if (!hasNavBar(context)) {
            return 0;
        }

        int orientation = res.getConfiguration().orientation;
        // Portrait and landscape read different system dimens. A name the platform lacks yields 0.
        String resName = orientation == Configuration.ORIENTATION_PORTRAIT
                ? "navigation_bar_height"
                : "navigation_bar_height_landscape";
        return getSystemDimenPx(res, resName);

    }

    /**
     * 获取NavigationBar宽度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarWidth(Context context) {
        if (context == null)
            return 0;

        Resources res = context.getResources();

        if (!hasNavBar(context)) {
            return 0;
        }

        return getSystemDimenPx(res, "navigation_bar_width");
    }

    /**
     * 获取真实的设备整屏的宽高，同时包括navigationBar（有些是带frame的）
     */
    public static int getRealDisplayHeight(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display displayer = wm.getDefaultDisplay();

        displayer.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getRealDisplayWidth(Context context) {
        if (context == null)
            return 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display displayer = wm.getDefaultDisplay();

        displayer.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScaledDimenWithHeight(Context context,
                                               float scaleSize, int dimenId) {
        // The int argument is passed to dp2px as a dp count. Example: real height 2400 px,
        // navigation bar 240 px, dimenId 360 at density 3 (1080 px) and scaleSize 10 give 10 ×
        // 2160 / 1080 = 20. If dp2px yields 0, the float division gives infinity and the cast
        // returns Integer.MAX_VALUE.
        return (int) (scaleSize * ((getDeviceHeight(context)
                - getNavigationBarHeight(context)) * 1.0F / dp2px(context, dimenId)));
    }

    public static int getScaledDimenWithWidth(Context context, float scaleSize,
                                              int dimenId) {
        // Uses the same ratio against the app display width, without subtracting any bar.
        return (int) (scaleSize * (getDisplayWidth(context) * 1.0F / dp2px(context, dimenId)));
    }

    /**
     * 获取当前设备的大小大类(small ,normal ,large, or xlarge).
     */
    public static int getScreenSize(Context context) {
        // The mask keeps only the size bits: SMALL 1, NORMAL 2, LARGE 3, XLARGE 4, or 0 when
        // undefined.
        return context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * 获取设备statusBar高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null)
            return 0;

        Resources res = context.getResources();

        return getSystemDimenPx(res, "status_bar_height");
    }

    public static boolean hasCombBar(Context activity) {
        isPhone(activity);
        return false;
    }

    /**
     * 判断设备是否存在NavigationBar，并不一定可见
     *
     * @param context
     * @return true为有NavigationBar
     */
    @SuppressLint("NewApi")
    public static boolean hasNavBar(Context context){
        Resources res = context.getResources();
        // The framework flag is the default, and the property overrides it in either direction;
        // any other property value keeps the default. Without the resource, a device lacking a
        // permanent menu key is taken to have a navigation bar.
        int resourceId = res.getIdentifier("config_showNavigationBar",
                "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // qemu.hw.mainkeys 为 "1" 表示有实体按键，"0" 表示有导航栏
            if ("1".equals(qemuMainKeys)) {
                hasNav = false;
            } else if ("0".equals(qemuMainKeys)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Read once at class load by reflection on the hidden SystemProperties.get. Any failure leaves
     * it null, so hasNavBar keeps the resource value.
     */
    private static String qemuMainKeys;
    static {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            qemuMainKeys = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
            qemuMainKeys = null;
        }
    }

    /**
     * 是否为 large 屏幕
     */
    public static boolean isLargeScreenSize(Context context) {
        int screenSize = getScreenSize(context);
        return Configuration.SCREENLAYOUT_SIZE_LARGE == screenSize;
    }

    /**
     * 是否为 xlarge 屏幕
     */
    public static boolean isXLargeScreenSize(Context context) {
        int screenSize = getScreenSize(context);
        return Configuration.SCREENLAYOUT_SIZE_XLARGE == screenSize;
    }

    private static boolean forcePhoneMode = false;
    /**
     * forcePhoneMode short-circuits to false. Otherwise xlarge counts as a pad, and large does too
     * unless densityDpi equals DENSITY_HIGH (240). Smaller classes are phones.
     */
    public static boolean isPad(Context context) {
        if(forcePhoneMode) return false;
        if (isXLargeScreenSize(context)) {
            return true;
        }
        if (isLargeScreenSize(context)) {
            int densityDpi = getDensityDpi(context);
            if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean isPhone(Context activity) {
        return !isPad(activity);
    }

    /**
     * 判断屏幕是否是竖屏
     *
     * @param context
     * @return true竖屏，false横屏
     */
    public static boolean isScreenPortrait(Context context) {
        if (context == null)
            return false;
        int orientation = context.getResources().getConfiguration().orientation;

        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Unlike isPad, any large or xlarge layout qualifies regardless of density, because the size
     * constants are ordered.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same half-up rounding: 28 px at density 2.75 gives 10.18 +
        // 0.5, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }
}
