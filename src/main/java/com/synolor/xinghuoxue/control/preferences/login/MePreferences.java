/*
 * Records in the "xjy_sp" preferences file whether the parent entry has been clicked, under a key
 * built by PreferencesKeys.getLoginKey. Both methods fall back to the application context when
 * passed null.
 */
package com.synolor.xinghuoxue.control.preferences.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.synolor.common.sharedPreferences.PreferencesKeys;
import com.synolor.framework.BaseApplication;

/**
 * @describe: “我”模块配置
 */
public class MePreferences {

    public static boolean hasClickParent(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        // With no context at all, it reports true, as if the click had already happened.
        if (context == null) return true;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getBoolean(PreferencesKeys.getLoginKey("has_click_parent"), false);
    }

    public static void setClickParent(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // Only ever stores true; nothing here resets the flag.
        editor.putBoolean(PreferencesKeys.getLoginKey("has_click_parent"), true);
        editor.apply();
    }

}
