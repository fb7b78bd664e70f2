// Stand-in for camerafragment's camera checks (com.github.florent37.camerafragment.internal.utils): asks the package manager.
package com.github.florent37.camerafragment.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CameraHelper {
    private CameraHelper() {
    }

    public static boolean hasRearCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static boolean hasFrontCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }
}
