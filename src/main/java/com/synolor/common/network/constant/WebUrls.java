/*
 * Holds the web roots for several services as static strings that callers read through getters.
 * resetXiaoWebUrl fills all six from one position in the parallel arrays and saves that position
 * in private preferences. initRootUrls instead derives them from RootUrls. Until one of these
 * runs, each getter returns null, and whichever runs last sets the roots for all callers.
 */
package com.synolor.common.network.constant;

import android.content.Context;
import android.content.SharedPreferences;

public class WebUrls {

    private static String xiaoZhiboWebUrl;
    private static String xiao100WebUrl;
    private static String xpetWebUrl;
    private static String xiao100PdfUrl;
    private static String toGeCaoWebUrl;
    private static String parentWebUrl;

    /**
     * Key under which resetXiaoWebUrl stores the chosen array position, in the preference file
     * named WebUrls.
     */
    public static final String KEY_XIAO_WEB_INDEX = "xiao_web_index";

    /**
     * The six URL arrays are parallel: one index picks the matching entry from each, so all must
     * keep the same length and order.
     */
    private static final String[] xiaoZhiboUrls = new String[]{
            "https://m.live.example/",
            "https://prem.live.example/",
            "https://testm.live.example/"
    };

    private static final String[] xiao100LoginUrls = new String[]{
            "https://login.school.example/",
            "https://pre-login.school.example/",
            "https://test-login.school.example/"
    };

    private static final String[] xpetUrls = new String[]{
            "https://app-api.school.example/xpet/",
            "https://app-pre-api.school.example/xpet/",
            "https://app-test-api.school.example/xpet/"
    };

    private static final String[] xiaojiaoyuLaUrls = new String[]{
            "https://la.edu.example/",
            "https://pre-la.edu.example/",
            "https://test-la.edu.example/"
    };

    private static final String[] toGeCaoUrls = new String[] {
            "https://support.qq.com/product/YOUR_PRODUCT_ID",
            "https://support.qq.com/product/YOUR_TEST_PRODUCT_ID",
            "https://support.qq.com/product/YOUR_TEST_PRODUCT_ID"
    };

    private static final String[] parentUrls = new String[] {
            "https://la.edu.example/app/patriarch-service-h5",
            "https://pre-la.edu.example/app/patriarch-service-h5",
            "https://test-la.edu.example/app/patriarch-service-h5",
    };

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * no write result comes back.
     */
    private static void saveIntPreference(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("WebUrls", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static String getParentWebUrl() {
        return parentWebUrl;
    }

    public static String getToGeCaoWebUrl() {
        return toGeCaoWebUrl;
    }

    public static String getXiao100PDFUrl() {
        return xiao100PdfUrl;
    }

    public static String getXiao100WebUrl() {
        return xiao100WebUrl;
    }

    public static String getXiaoZhiboWebUrl() {
        return xiaoZhiboWebUrl;
    }

    public static String getXpetWebUrl() {
        return xpetWebUrl;
    }

    /**
     * Sets every root under the root of the services (the setting that RootUrls reads), whatever
     * index is stored under KEY_XIAO_WEB_INDEX.
     */
    public static void initRootUrls(Context context) {
        String root = RootUrls.getXiaoRootUrl();
        xiaoZhiboWebUrl = root;
        xiao100WebUrl = root;
        xpetWebUrl = root + "xpet/";
        // Here the PDF root and both web roots above are the bare root, while resetXiaoWebUrl
        // takes each from its own array.
        xiao100PdfUrl = root;
        toGeCaoWebUrl = root + "product/YOUR_PRODUCT_ID";
        parentWebUrl = root + "app/patriarch-service-h5";
    }

    /**
     * Accepts only positions 0 to 2, since each array has three entries. Any other value throws
     * ArrayIndexOutOfBoundsException on the first lookup, before any field changes or anything is
     * saved. For example, position 1 sets each field to the second entry of its array and saves 1.
     */
    public static void resetXiaoWebUrl(Context context, int xiaoWebRootUrlPosition) {
        xiaoZhiboWebUrl = xiaoZhiboUrls[xiaoWebRootUrlPosition];
        xiao100WebUrl = xiao100LoginUrls[xiaoWebRootUrlPosition];
        xpetWebUrl = xpetUrls[xiaoWebRootUrlPosition];
        xiao100PdfUrl = xiaojiaoyuLaUrls[xiaoWebRootUrlPosition];
        toGeCaoWebUrl = toGeCaoUrls[xiaoWebRootUrlPosition];
        parentWebUrl = parentUrls[xiaoWebRootUrlPosition];
        // Runs only after all six lookups succeeded, so a position is never stored without its
        // matching roots.
        saveIntPreference(context, KEY_XIAO_WEB_INDEX, xiaoWebRootUrlPosition);
    }

    /**
     * Overrides xiaoZhiboWebUrl alone, leaving the other five fields and the stored position as
     * they are; a later init or reset call overwrites it.
     */
    public static void setXiaoZhiboWebUrl(String xiaoZhiboWebUrl) {
        WebUrls.xiaoZhiboWebUrl = xiaoZhiboWebUrl;
    }
}
