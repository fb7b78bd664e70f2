/*
 * Wraps ScreenshotDetectionDelegate for one Activity. startListen and stopListen switch detection
 * on and off, and each captured path goes to the listener set with setListener.
 */
package com.synolor.common.screenShot;

import android.app.Activity;
import android.text.TextUtils;

import com.synolor.framework.util.ScreenshotDetectionDelegate;

/**
 * Reports screenshots taken while listening, through the MediaStore watcher of
 * ScreenshotDetectionDelegate. MediaStore reports one image several times (insert, then update),
 * so a path is reported once.
 */
public class ScreenShotListenManager {
    private final ScreenshotDetectionDelegate delegate;
    private OnScreenShotListener listener;
    private boolean listening;
    private String lastPath;

    private ScreenShotListenManager(Activity activity) {
        delegate = new ScreenshotDetectionDelegate(activity, new ScreenshotDetectionDelegate.ScreenshotDetectionListener() {
            @Override
            public void onScreenCaptured(String path) {
                // Only a path that differs from the last one reported gets through. stopListen
                // never resets lastPath, so the same path after a restart stays silent. With no
                // listener set, a capture is dropped without updating lastPath.
                if (listener != null && !TextUtils.equals(path, lastPath)) {
                    lastPath = path;
                    listener.onShot(path);
                }
            }

            @Override
            public void onScreenCapturedWithDeniedPermission() {
            }
        });
    }

    public static ScreenShotListenManager newInstance(Activity activity) {
        return new ScreenShotListenManager(activity);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // The listening flag keeps repeated starts or stops from reaching the delegate twice.
        if (!listening) {
            delegate.startScreenshotDetection();
            listening = true;
        }
    }

    public void stopListen() {
        if (listening) {
            delegate.stopScreenshotDetection();
            listening = false;
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
