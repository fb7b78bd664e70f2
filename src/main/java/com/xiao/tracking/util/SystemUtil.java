package com.xiao.tracking.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The newest last known location of the enabled providers, or null when there is none, the app
     * may not read it, or no context is given yet.
     */
    public static Location getLastKnownLocation(Context context) {
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location latest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return latest;
    }
}
