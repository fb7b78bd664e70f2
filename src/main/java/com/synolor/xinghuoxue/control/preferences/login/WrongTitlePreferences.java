/*
 * Saves and restores, for each subject code, the course id and course type last chosen for wrong
 * titles, as two strings in "xjy_sp". Each key is "save_wrong_title_course_id" or
 * "save_wrong_title_course_type" with subjectCode appended directly, then passed through
 * PreferencesKeys.getLoginKey. Both reading and writing require a logged-in user.
 */
package com.synolor.xinghuoxue.control.preferences.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.sharedPreferences.PreferencesKeys;
import com.synolor.framework.BaseApplication;

/**
 * @describe: 【全部错题】获取上次保存的课程信息
 * 返回: String[0]:课程Id,String[1]:课程类型
 */
public class WrongTitlePreferences {

    public static String[] getWrongTitleLastCurriculum(Context context, String subjectCode) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        // For a logged-in user, the result is a two-element array: index 0 holds the course id and
        // index 1 the course type, each null if never saved. The whole array is null only when
        // there is no context or no login.
        String[] retWT = new String[2];
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        retWT[0] = sharedPreferences.getString(PreferencesKeys.getLoginKey("save_wrong_title_course_id" + subjectCode), null);
        retWT[1] = sharedPreferences.getString(PreferencesKeys.getLoginKey("save_wrong_title_course_type" + subjectCode), null);
        return retWT;
    }

    public static void setWrongTitleLastCurriculum(Context context, String subjectCode, String courseId, String courseType) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // Both values go through one editor and one apply, so they are saved together. Example:
        // subjectCode "math" gives "save_wrong_title_course_idmath" before getLoginKey is applied.
        editor.putString(PreferencesKeys.getLoginKey("save_wrong_title_course_id" + subjectCode), courseId);
        editor.putString(PreferencesKeys.getLoginKey("save_wrong_title_course_type" + subjectCode), courseType);
        editor.apply();
    }

}
