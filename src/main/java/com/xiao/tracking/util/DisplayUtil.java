/*
 * Screen and resource measurements for layout: pixel/dp conversion, display sizes with and without
 * system bars, status and navigation bar sizes read from framework dimen resources, and a
 * phone-or-tablet check from the screen-size class and density. Navigation bar detection combines
 * the framework's config_showNavigationBar flag with the qemu.hw.mainkeys system property, read
 * once by reflection when the class loads. The scaling helpers build on these:
 * getScaledDimenWithHeight subtracts the navigation bar from the real screen height before
 * comparing it with a design height in dp.
 */
package com.xiao.tracking.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtil {
    public static final int LARGE_SCREEN_DPI = 600;
    public static final int NORMAL_SCREEN_DPI = 480;

    public static int GetScreenHeightPx(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;// 获取屏幕分辨率高度
    }

    public static int GetScreenWidthPx(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;// 获取屏幕分辨率宽度
    }

    /**
     * Rounds half up for positive values: at density 2.75, 10dp is 27.5 + 0.5 = 28px.
     */
    public static int dp2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding: 28px at density 2.75 is 10.18 + 0.5, truncated to
     * 10dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取ActionBar的高度
     *
     * @param context Activity或者Dialog的上下文
     * @return ActionBar的高度（像素）
     */
    public static int getActionBarHeight(Context context) {
        if (null == context) {
            return 0;
        }

        TypedValue typedValue = new TypedValue();
        // Passing true makes resolveAttribute follow references to the dimen resource; if the
        // theme lacks actionBarSize the resourceId stays 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return context.getResources().getDimensionPixelSize(typedValue.resourceId);
    }

    public static float getDensity(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    public static int getDensityDpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    /**
     * 获取设备的高(有导航栏的高度)
     */
    public static int getDeviceHeight(final Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize counts the whole display including status and navigation bars, unlike
        // getDisplayHeight, which uses getMetrics.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取1dp对应的px数值
     *
     * @return 1dp对应的px数值
     */
    public static float getDip(final Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取显示Surface高 不包含导航条区域
     */
    public static int getDisplayHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取显示Surface宽 不包含导航条区域
     */
    public static int getDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取指定字体大小内容的高度
     */
    public static int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so their difference is the full line height,
        // rounded up: ascent -37.1 and descent 9.8 give 46.9, so 47.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private static int getDimenPixelSize(Resources resources, String dimenName) {
        // getIdentifier returns 0 when the framework has no such dimen, and then 0 is returned
        // instead of looking up a missing resource.
        int resourceId = resources.getIdentifier(dimenName, "dimen", "android");
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 获取NavigationBar高度，竖屏与横屏分别取对应的系统尺寸
     * 没有NavigationBar时返回0
     */
    public static int getNavigationBarHeight(final Context context) {
        if (null == context) {
            return 0;
        }
        Resources resources = context.getResources();
        // The orientation is read from the current configuration at call time, so the result
        // changes after rotation.
        if (hasNavBar(context)) {
            return getDimenPixelSize(resources,
                    resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                            ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        return 0;
    }

    /**
     * 获取NavigationBar宽度
     * 没有NavigationBar时返回0
     */
    public static int getNavigationBarWidth(final Context context) {
        if (null == context) {
            return 0;
        }
        Resources resources = context.getResources();
        if (hasNavBar(context)) {
            return getDimenPixelSize(resources, "navigation_bar_width");
        }
        return 0;
    }

    /**
     * 获取真实的设备资源高度(整个window的高度 包含NavigationBar和StatusBar等)
     */
    public static int getRealDisplayHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取真实的设备资源宽度(整个window的宽度 包含NavigationBar和StatusBar等)
     */
    public static int getRealDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 根据屏幕密度缩放目标长度（高度）
     *
     * @param context          上下文
     * @param originHeight     缩放基准
     * @param uiDesignHeightDp UI设计稿的高度(dp)
     */
    public static int getScaledDimenWithHeight(Context context, float originHeight, int uiDesignHeightDp) {
        // Example: real height 2400px minus a 132px bar is 2268; a 640dp design at density 3 is
        // 1920px, so the scale is 1.18125 and 100 becomes 118. A design height of 0 makes the
        // divisor 0, giving an infinite scale.
        int scaleDensityHeight = getDeviceHeight(context) - getNavigationBarHeight(context);
        float scale = scaleDensityHeight * 1.f / dp2px(context, uiDesignHeightDp);
        return (int) (originHeight * scale);
    }

    /**
     * 根据屏幕密度缩放目标长度（宽度）
     *
     * @param context         上下文
     * @param originWidth     缩放基准
     * @param uiDesignWidthDp UI设计稿的宽度(dp)
     */
    public static int getScaledDimenWithWidth(Context context, float originWidth, int uiDesignWidthDp) {
        // Uses the getMetrics width, not the real width; at 1080px wide and density 3 a 360dp
        // design is 1080px, so the scale is 1.0 and sizes pass through unchanged.
        int scaleDensityWidth = getDisplayWidth(context);
        float scale = scaleDensityWidth * 1.f / dp2px(context, uiDesignWidthDp);
        return (int) (originWidth * scale);
    }

    /**
     * 获取屏幕尺寸
     *
     * @return {@link Configuration#SCREENLAYOUT_SIZE_SMALL Small Screen}
     * <br/>
     * {@link Configuration#SCREENLAYOUT_SIZE_NORMAL Normal Screen}
     * <br/>
     * {@link Configuration#SCREENLAYOUT_SIZE_LARGE Large Screen}
     * <br/>
     * {@link Configuration#SCREENLAYOUT_SIZE_XLARGE X-Large Screen}
     */
    public static int getScreenSize(Context context) {
        // The mask keeps only the size-class bits of screenLayout, so the result compares directly
        // to the SCREENLAYOUT_SIZE constants.
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * 获取状态栏高度
     * 获取不到时返回 0
     */
    public static int getStatusBarHeight(final Context context) {
        if (null == context) {
            return 0;
        }
        return getDimenPixelSize(context.getResources(), "status_bar_height");
    }

    /**
     * isPad returns false whenever this is true; nothing in this class sets it, so it keeps its
     * default false.
     */
    private static boolean forcePhone;

    public static boolean hasCombBar(Context context) {
        isPhone(context);
        return false;
    }

    public static boolean hasNavBar(final Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // The framework flag is read first, then overridden by the system property: "1" forces no
        // bar, "0" forces a bar, and any other value, including null, keeps the flag.
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            if ("1".equals(mainKeysProperty)) {
                return false;
            }
            if ("0".equals(mainKeysProperty)) {
                return true;
            }
            return hasNav;
        } else {
            // Without the framework flag, a device lacking a permanent hardware menu key is taken
            // to show an on-screen bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static boolean isLargeScreenSize(final Context context) {
        return Configuration.SCREENLAYOUT_SIZE_LARGE == getScreenSize(context);
    }

    public static boolean isPad(Context context) {
        if (forcePhone) {
            return false;
        }
        if (isXLargeScreenSize(context)) {
            return true;
        }
        // A large screen counts as a pad except at exactly DENSITY_HIGH (240 dpi): large at 320
        // dpi is a pad, large at 240 dpi is a phone; extra-large is a pad regardless of density.
        return isLargeScreenSize(context) && getDensityDpi(context) != DisplayMetrics.DENSITY_HIGH;
    }

    public static boolean isPhone(Context context) {
        return !isPad(context);
    }

    /**
     * 屏幕是否竖屏方向
     * 当前的屏幕方向，{@link Configuration#ORIENTATION_PORTRAIT}
     *
     * @return 当context为null时返回false 否则在{@link Configuration#ORIENTATION_PORTRAIT}值为真
     */
    public static boolean isScreenPortrait(final Context context) {
        if (null == context) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isXLargeScreenSize(final Context context) {
        return Configuration.SCREENLAYOUT_SIZE_XLARGE == getScreenSize(context);
    }

    // 系统属性 qemu.hw.mainkeys，用于判断是否强制显示/隐藏导航栏
    private static String mainKeysProperty;

    static {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure,
            // including a missing class or method, leaves the property null and hasNavBar uses the
            // framework flag alone.
            Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            getMethod.setAccessible(true);
            mainKeysProperty = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
            mainKeysProperty = null;
        }
    }
}
