/*
 * Keeps the logged-in student's StudentConfig both in a static field and as Gson JSON in the
 * "xjy_base_sp_v2" file under a per-student key. Reads return the static copy when present and
 * otherwise load it from storage; setStudentConfig updates both. Because the static copy is not
 * tied to a student id, clear() has to run when the logged-in student changes, or later reads keep
 * returning the previous student's config.
 */
package com.synolor.common.sharedPreferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.framework.BaseApplication;

public class ConfigPreferences {

    /**
     * Logged in with id 7, "student_config" becomes "student_config_7"; logged out, the base key
     * is returned alone.
     */
    private static String buildUserScopedKey(String baseKey) {
        if (AccountManager.getInstance().hasUserLogined()) {
            return baseKey + "_" + AccountManager.getInstance().getLoginStudentId();
        }
        return baseKey;
    }

    private static StudentConfig config = null;
    /**
     * Returns null when logged out, when there is no context, or when nothing is stored; a load
     * that finds nothing leaves config null, so the next call checks storage again.
     */
    private static StudentConfig loadStudentConfig(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return null;
        if( !AccountManager.getInstance().hasUserLogined() ) return null;
        if (null != config) {
            return config;
        } else {
            SharedPreferences sp = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
            String data = sp.getString(buildUserScopedKey("student_config"), null);
            if (!TextUtils.isEmpty(data)) {
                config = new Gson().fromJson(data, StudentConfig.class);
            }
            return config;
        }
    }

    public static void clear(){
        config = null;
    }

    public static void setStudentConfig(Context context, StudentConfig testConfig) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        // A null config is ignored, leaving both the static copy and the stored JSON as they were.
        if (null != testConfig) {
            config = testConfig;
            SharedPreferences sp = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(buildUserScopedKey("student_config"), new Gson().toJson(testConfig));
            editor.apply();
        }
    }

    //是否显示我的选课
    public static boolean isShowChoseCourseTab(){
        // Logged out shows the tab; logged in without a stored config hides it.
        if( !AccountManager.getInstance().hasUserLogined() ) return true;
        StudentConfig testConfig = loadStudentConfig(BaseApplication.getApplication());
        if (null != testConfig) {
            return testConfig.isShowChoseCourseTab();
        }
        return false;
    }
}
