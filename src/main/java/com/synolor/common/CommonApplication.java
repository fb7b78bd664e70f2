package com.synolor.common;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import com.liulishuo.filedownloader.FileDownloader;
import com.synolor.common.biz.learningtime.LearningTimeModule;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.constant.WebUrls;
import com.synolor.common.push.JPushManager;
import com.synolor.framework.BaseApplication;

/**
 * The app's Application: the common part's one-time set-up (saved session, web roots, file downloader,
 * network receiver, foreground tracking for the learning time), the shared typefaces and the logout hook.
 */
public class CommonApplication extends BaseApplication {
    private static Typeface typefaceBold;
    private static Typeface typefaceMedium;
    private static Typeface typefaceAbd;
    private static Typeface typefaceXbd;

    @Override
    public void onCreate() {
        super.onCreate();
        AccountManager.offlineLogin(this);
        WebUrls.initRootUrls(this);
        FileDownloader.setup(this);
        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    /**
     * Called by AccountManager once the login state is cleared: the next student gets their own
     * push alias, and no learning time runs on for the old one.
     */
    public void logout() {
        JPushManager.INSTANCE.setMIsSet(false);
        JPushManager.clearBadgeNumber(this);
        LearningTimeModule.INSTANCE.setMODULE(null);
    }

    public static Typeface getTypefaceBold() {
        if (typefaceBold == null) {
            typefaceBold = loadFont(R.font.common_typeface_bold, Typeface.DEFAULT_BOLD);
        }
        return typefaceBold;
    }

    public static Typeface getTypefaceMedium() {
        if (typefaceMedium == null) {
            typefaceMedium = loadFont(R.font.common_typeface_medium, Typeface.DEFAULT);
        }
        return typefaceMedium;
    }

    public static Typeface getTypefaceAbd() {
        if (typefaceAbd == null) {
            typefaceAbd = loadFont(R.font.common_typeface_abd, Typeface.DEFAULT_BOLD);
        }
        return typefaceAbd;
    }

    public static Typeface getTypefaceXbd() {
        if (typefaceXbd == null) {
            typefaceXbd = loadFont(R.font.common_typeface_xbd, Typeface.DEFAULT_BOLD);
        }
        return typefaceXbd;
    }

    /**
     * Before the application has started (e.g. a view inflated by a tool) the system face is used.
     */
    private static Typeface loadFont(@FontRes int font, Typeface fallback) {
        Context context = getContext();
        Typeface typeface = context == null ? null : ResourcesCompat.getFont(context, font);
        return typeface == null ? fallback : typeface;
    }

    /**
     * Counts started activities, so the learning time stops while the app is in the background.
     */
    private static class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        private int startedCount;

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) {
                LearningTimeModule.INSTANCE.setSuspended(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedCount == 0) {
                LearningTimeModule.INSTANCE.setSuspended(true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
