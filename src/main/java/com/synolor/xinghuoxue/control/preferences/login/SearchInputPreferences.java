/*
 * Remembers the school, grade, city and student name last entered in a search, stored in the
 * "xjy_sp" preferences file. Each method falls back to the application context when passed null.
 * If AccountManager reports no logged-in user, setters do nothing and getters return null. Objects
 * are stored as Gson JSON under keys from PreferencesKeys.getLoginKey and decoded with the same
 * class. A field renamed in EnrollCampus, Grade or ChooseCourseCity therefore comes back unset
 * from JSON saved earlier.
 */
package com.synolor.xinghuoxue.control.preferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.bean.response.user.EnrollCampus;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.sharedPreferences.PreferencesKeys;
import com.synolor.framework.BaseApplication;

/**
 * @describe: 搜索信息
 */
public class SearchInputPreferences {

    public static EnrollCampus getInputSchool(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        // When logged out, this returns null even if a school was saved earlier.
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        String data = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("search_input_school"), null);
        // A missing key and an empty string both count as nothing saved; otherwise a new
        // EnrollCampus is decoded on each call.
        if (!TextUtils.isEmpty(data)) return new Gson().fromJson(data, EnrollCampus.class);
        return null;
    }

    public static void setInputSchool(Context context, EnrollCampus campus) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        // Passing null removes the saved school instead of storing anything, so getInputSchool
        // then returns null.
        if(campus == null){
            editor.remove(PreferencesKeys.getLoginKey("search_input_school"));
        }else {
            // The whole campus object is serialised and overwrites any earlier copy under the same
            // key.
            editor.putString(PreferencesKeys.getLoginKey("search_input_school"), new Gson().toJson(campus));
        }
        editor.apply();
    }


    public static Grade getInputGrade(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        String data = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("search_input_grade"), null);
        if (!TextUtils.isEmpty(data)) return new Gson().fromJson(data, Grade.class);
        return null;
    }

    public static void setInputGrade(Context context, Grade grade) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        // A null grade removes the entry, so getInputGrade then returns null.
        if(grade == null){
            editor.remove(PreferencesKeys.getLoginKey("search_input_grade"));
        }else {
            editor.putString(PreferencesKeys.getLoginKey("search_input_grade"), new Gson().toJson(grade));
        }
        editor.apply();
    }

    public static ChooseCourseCity getInputCity(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        String data = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("search_input_city"), null);
        // Decodes a fresh ChooseCourseCity on each call; changing the returned object does not
        // change what is stored.
        if (!TextUtils.isEmpty(data)) return new Gson().fromJson(data, ChooseCourseCity.class);
        return null;
    }

    public static void setInputCity(Context context, ChooseCourseCity city) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        if(city == null){
            editor.remove(PreferencesKeys.getLoginKey("search_input_city"));
        }else {
            editor.putString(PreferencesKeys.getLoginKey("search_input_city"), new Gson().toJson(city));
        }
        editor.apply();
    }

    public static String getInputStudentName(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        // The name is stored as a plain string, not JSON, and null is returned when nothing has
        // been saved.
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("search_input_name"), null);
    }

    public static void setInputStudentName(Context context, String name) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // A null name goes to putString, which SharedPreferences treats like remove, so
        // getInputStudentName returns null afterwards.
        editor.putString(PreferencesKeys.getLoginKey("search_input_name"), name);
        editor.apply();
    }

}
