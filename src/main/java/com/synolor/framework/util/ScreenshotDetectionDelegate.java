/*
 * Detects screenshots by watching the MediaStore image collections on internal and external
 * storage. When either observer reports a change, it checks the read-storage permission and looks
 * up the file path of the changed image. It calls the listener if the lowercased path contains a
 * screenshot keyword; without the permission, it reports that instead. startScreenshotDetection
 * and stopScreenshotDetection register and unregister both observers, and both do nothing once the
 * weakly held activity has been collected.
 */
package com.synolor.framework.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class ScreenshotDetectionDelegate {
    /**
     * Matched as substrings of the lowercased path; for example, a path ending in
     * Screenshots/Screenshot_1.png matches "screenshot".
     */
    private static final String[] KEYWORDS = {
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap"};


    /**
     * Held weakly so this delegate doesn't keep the activity alive; every use must handle a null
     * get().
     */
    private WeakReference<Activity>         activityRef;
    private ContentObserver                 internalObserver;
    private ContentObserver                 externalObserver;
    private ScreenshotDetectionListener     listener;

    /**
     * Built with the no-argument constructor, so it binds to the constructing thread's Looper and
     * observer callbacks run on that thread. The delegate must therefore be created on a thread
     * that has a Looper.
     */
    private Handler handler = new Handler();

    public ScreenshotDetectionDelegate(Activity activity, ScreenshotDetectionListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        internalObserver = new MediaObserver(handler);
        externalObserver = new MediaObserver(handler);
    }


    /**
     * Query the data from media store.
     * @return the path of image.
     */
    private String queryImagePath(Context context, Uri uri) {
        // Reads the DATA column of the first row for the changed uri. Returns null for a null or
        // empty cursor and for anything thrown during the query.
        try {
            Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[]{
                            MediaStore.Images.ImageColumns.DISPLAY_NAME,
                            MediaStore.Images.ImageColumns.DATA
                    },
                    null, null, null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(index);
                cursor.close();
                return path;
            }
            cursor.close();
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    private boolean hasStoragePermission() {
        if (activityRef.get() == null) {
            return false;
        }
        // Checked on every change, since the permission can be revoked while detection runs.
        return ContextCompat.checkSelfPermission(activityRef.get(), "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isScreenshotPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // to lower case
        path = path.toLowerCase();

        for (String keyWord : KEYWORDS) {
            if (path.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    private void notifyScreenCaptured(String path) {
        if (listener != null) {
            listener.onScreenCaptured(path);
        }
    }

    private void notifyPermissionDenied() {
        if (listener != null) {
            listener.onScreenCapturedWithDeniedPermission();
        }
    }

    /**
     * registerContentObserver
     */
    public void startScreenshotDetection() {
        if (activityRef.get() == null) {
            return;
        }
        ContentResolver resolver = activityRef.get().getContentResolver();
        // Passing true for descendants means changes to single image URIs beneath each collection
        // are reported as well.
        resolver.registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    /**
     * unregisterContentObserver
     */
    public void stopScreenshotDetection() {
        if (activityRef.get() == null) {
            return;
        }
        ContentResolver resolver = activityRef.get().getContentResolver();
        resolver.unregisterContentObserver(internalObserver);
        resolver.unregisterContentObserver(externalObserver);
    }


    private class MediaObserver extends ContentObserver {
        public MediaObserver(Handler handler) {
            super(handler);
        }

        /**
         * selfChange is not used, and a denied permission is reported on every change, whether or
         * not it was a screenshot.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (!hasStoragePermission()) {
                notifyPermissionDenied();
                return;
            }
            String path = queryImagePath(activityRef.get(), uri);
            if (isScreenshotPath(path)) {
                notifyScreenCaptured(path);
            }
        }

    }


    public interface ScreenshotDetectionListener {
        void onScreenCaptured(String path);

        void onScreenCapturedWithDeniedPermission();
    }
}
