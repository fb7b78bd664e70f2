/*
 * Both public checks go through the ConnectivityManager's active network, and only a connected
 * network counts. getNetworkTypeString maps getNetWorkType's code to a word, and getNetWorkType
 * maps the network's type to that code.
 */
package com.synolor.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network: its type as NetworkStateReceiver counts it, and whether it is connected.
 */
public class NetworkUtil {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_OTHER = 2;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A null info gives false without calling isConnected.
        return info != null && info.isConnected();
    }

    /**
     * 1 wifi, 0 mobile, 2 another connected network, -1 none.
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is present but still connecting counts as none, the same as no network at
        // all.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                // Any type other than wifi or mobile, such as ethernet, comes out as 2.
                return NETWORK_OTHER;
        }
    }

    /**
     * "wifi", "mobile", "other" or "none".
     */
    public static String getNetworkTypeString(Context context) {
        switch (getNetWorkType(context)) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_MOBILE:
                return "mobile";
            case NETWORK_OTHER:
                return "other";
            default:
                return "none";
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null, which both callers treat as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
