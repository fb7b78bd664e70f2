/*
 * Switches status-bar icons between dark and light through vendor window flags that exist only on
 * some Android builds, reaching them by reflection. setStatusBarDarkMode tries the
 * setMiuiDarkStatusBar path first and the setMeizuDarkStatusBar path only if that one fails. It
 * returns true when either path applied its flag. Each path swallows any Exception and prints any
 * Error, so on a build without those classes or fields it just returns false.
 */
package com.synolor.common.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式状态栏颜色设置
 **/
public class StatusBarColorUtil {

    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        return setStatusBarDarkMode(window, darkmode);
    }

    /**
     * darkmode true asks for dark icons and false for light ones; a false result means neither
     * reflective path worked.
     */
    public static boolean setStatusBarDarkMode(Window window, boolean darkmode) {
        boolean result = setMiuiDarkStatusBar(window, darkmode);
        if (result) {
            return true;
        }
        return setMeizuDarkStatusBar(window, darkmode);
    }

    private static boolean setMeizuDarkStatusBar(Window window, boolean darkFont) {
        boolean result = false;
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // getDeclaredField throws NoSuchFieldException when the build lacks the field, which
            // lands in the catch and leaves result false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so it is read with a null target; the flags word is read
            // from this window's own LayoutParams.
            int bit = darkFlag.getInt((Object) null);
            int value = meizuFlags.getInt(attributes);
            if (darkFont) {
                // Only that bit is set or cleared; the other bits in meizuFlags stay as they were.
                value |= bit;
            } else {
                value &= ~bit;
            }

            meizuFlags.setInt(attributes, value);
            // The changed params take effect only once they are set back on the window.
            window.setAttributes(attributes);
            result = true;
        } catch (Exception ignored) {
            ;
        } catch (Error error) {
            error.printStackTrace();
        }

        return result;
    }

    private static boolean setMiuiDarkStatusBar(Window window, boolean darkFont) {
        boolean result = false;
        Class clazz = window.getClass();

        try {
            // Class.forName throws ClassNotFoundException where the class is absent, so result
            // stays false.
            Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
            // The flag is the second argument both times and the first is either the flag or 0, so
            // one call turns dark mode on or off.
            extraFlagField.invoke(window, darkFont?darkModeFlag:0, darkModeFlag);
            result = true;
        } catch (Exception ignored) {
            ;
        } catch (Error error) {
            error.printStackTrace();
        }

        return result;
    }
}
