/*
 * Remembers, per phone number, when a verification code was last sent, stored as a long in the
 * "xjy_base_sp_v2" file. Unlike the student-scoped stores, it does not check login, so it works
 * before anyone signs in.
 */
package com.synolor.common.sharedPreferences.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.synolor.framework.BaseApplication;

public class CaptchaPreferences {

    private static String buildCaptchaKey(String key,String phoneNo) {
        // Phone number "123" gives the key "captcha_123".
        return key + "_" + phoneNo;
    }

    /**
     * 获取上次发送验证码的时间戳
     */
    public static long getTime(Context context,String phoneNo) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return 0;
        SharedPreferences sp = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // Returns 0 when the value was never set or there is no context, so callers see no
        // previous send; units are whatever setTime was given.
        return sp.getLong(buildCaptchaKey("captcha",phoneNo), 0);
    }

    /**
     * 设置上次发送验证码的时间戳
     */
    public static void setTime(Context context, String phoneNo,long time) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(buildCaptchaKey("captcha",phoneNo), time);
        editor.apply();
    }
}
