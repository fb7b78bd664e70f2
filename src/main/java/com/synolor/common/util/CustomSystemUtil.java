/*
 * Sends the app-details settings intent for the activity's own package, and logs under the
 * caller's tag when no settings screen handles it.
 */
package com.synolor.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where permissions are granted.
 */
public class CustomSystemUtil {

    public static void toSelfSetting(String tag, Activity activity) {
        // A null activity does nothing, since both the package name and startActivity need it.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            KLog.e(tag, "no app settings page: " + e.getMessage());
        }
    }
}
