/*
 * Keeps the application context given to init and reads from the app's manifest whether the SDK's
 * two network permissions are declared.
 */
package com.xiao.tracking.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class PermissionUtil {
    private static Context sContext;

    public static void init(Context context) {
        // The application context is kept instead of the one passed in, so no activity is held.
        // init must run first, or sContext is null when hasInternetPermission runs.
        sContext = context.getApplicationContext();
    }

    /**
     * Whether the app's manifest asks for INTERNET and ACCESS_NETWORK_STATE; both are normal
     * permissions, granted whenever they are asked for.
     */
    public static boolean hasInternetPermission() {
        try {
            PackageInfo packageInfo = sContext.getPackageManager()
                    .getPackageInfo(sContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest asks for none, and containsAll needs
            // both permissions, so one missing gives false.
            return packageInfo.requestedPermissions != null
                    && Arrays.asList(packageInfo.requestedPermissions).containsAll(
                    Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
