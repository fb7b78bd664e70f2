/*
 * Stores Xpet state in "xjy_sp": the latest XPetPointInfo as Gson JSON, plus two once-only flags,
 * one for the introduce page and one for the pet guide. Every method falls back to the application
 * context when passed null. When AccountManager reports no login, nothing is written and reads
 * return null or false.
 */
package com.synolor.xinghuoxue.control.preferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.xpet.XPetPointInfo;
import com.synolor.common.sharedPreferences.PreferencesKeys;
import com.synolor.framework.BaseApplication;

/**
 * @describe: Xpet配置
 */
public class XpetPreferences {

    public static void setXPetPointInfo(Context context, XPetPointInfo info) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        // A null info is ignored, so the previously cached value stays; nothing in this class
        // clears it.
        if (info == null) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // The whole object replaces any earlier JSON under this key.
        editor.putString(PreferencesKeys.getLoginKey("xpet_point_info_3_1"), new Gson().toJson(info));
        editor.apply();
    }

    public static XPetPointInfo getXPetPointInfo(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        String data = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("xpet_point_info_3_1"), null);
        // Missing or empty data gives null; otherwise a new XPetPointInfo is decoded on each call.
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, XPetPointInfo.class);
        }
        return null;
    }

    public static boolean hadCheckXpetIntroduce(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        // With no context or no login, it returns false, reporting the introduction as not yet
        // checked.
        if (context == null) return false;
        if (!AccountManager.getInstance().hasUserLogined()) return false;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getBoolean(PreferencesKeys.getLoginKey("xpet_had_check_introduce"), false);
    }

    public static void setHadCheckXpetIntroduce(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        // Only ever stores true; this class offers no way to reset the flag.
        editor.putBoolean(PreferencesKeys.getLoginKey("xpet_had_check_introduce"), true);
        editor.apply();
    }

    public static boolean hadCheckXpetPetGuide(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        // Same defaults as hadCheckXpetIntroduce: false when there is no context, no login or
        // nothing stored.
        if (context == null) return false;
        if (!AccountManager.getInstance().hasUserLogined()) return false;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getBoolean(PreferencesKeys.getLoginKey("xpet_had_check_pet_guide"), false);
    }

    public static void setHadCheckXpetPetGuide(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        editor.putBoolean(PreferencesKeys.getLoginKey("xpet_had_check_pet_guide"), true);
        editor.apply();
    }

}
