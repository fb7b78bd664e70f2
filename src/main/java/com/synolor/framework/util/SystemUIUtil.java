package com.synolor.framework.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Colours of the status bar and navigation bar, and the colour of their icons and text.
 */
public class SystemUIUtil {

    /**
     * dark true gives dark status bar text and icons, for a light status bar.
     */
    public static void setStatusBarsTextColor(Window window, boolean dark) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(dark);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightNavigationBars(isLight(color));
    }

    /**
     * contentFillStatusbar lets the content draw under the status bar. A null colour leaves that
     * bar as it is (with contentFillStatusbar, a null status bar colour makes it transparent). The
     * status bar text is dark on a light status bar colour and light otherwise.
     */
    public static void setImmersive(Activity activity, boolean contentFillStatusbar,
                                    Integer statusBarColor, Integer navigationBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (contentFillStatusbar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (statusBarColor == null) {
                statusBarColor = Color.TRANSPARENT;
            }
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(flags);
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
            // A transparent bar shows the content under it, which is taken to be light.
            setStatusBarsTextColor(window,
                    statusBarColor == Color.TRANSPARENT || isLight(statusBarColor));
        }
        if (navigationBarColor != null) {
            setNavigationBarColor(activity, navigationBarColor);
        }
    }

    private static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
