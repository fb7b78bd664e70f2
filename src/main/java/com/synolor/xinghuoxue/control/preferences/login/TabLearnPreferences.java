/*
 * Caches data for the learn tab in "xjy_sp": an unread message count, the user's curriculum list
 * and mission feed as Gson JSON, and a plain soul soother text. Most methods fall back to the
 * application context when passed null, and they skip writes or return a default when
 * AccountManager reports no login. The soul soother pair skips the login check and uses a fixed
 * key that does not go through PreferencesKeys.getLoginKey. Cached lists are replaced whole on
 * each set, and a null list removes the entry.
 */
package com.synolor.xinghuoxue.control.preferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.curriculum.mine.MyCurriculumList;
import com.synolor.common.network.bean.response.feed.FeedList;
import com.synolor.common.sharedPreferences.PreferencesKeys;
import com.synolor.framework.BaseApplication;

/**
 * @describe: TabLearn配置
 */

public class TabLearnPreferences {

    //tab消息数
    public static int getMsgNum(Context context) {
        // Returns 0 when there is no context, no login or no stored count.
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return 0;
        if (!AccountManager.getInstance().hasUserLogined()) return 0;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getInt(PreferencesKeys.getLoginKey("tab_learn_msg_num"), 0);
    }

    public static void setMsgNum(Context context, int msgNum) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // The count is stored exactly as given; zero and negative values are kept as they are.
        editor.putInt(PreferencesKeys.getLoginKey("tab_learn_msg_num"), msgNum);
        editor.apply();
    }

    public static void setMyCurriculumList(Context context, MyCurriculumList list) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        if (list == null) {
            editor.remove(PreferencesKeys.getLoginKey("tab_learn_curriculum_v3"));
        } else {
            // The whole list is serialised to JSON and overwrites any earlier copy under this key.
            editor.putString(PreferencesKeys.getLoginKey("tab_learn_curriculum_v3"), new Gson().toJson(list));
        }
        editor.apply();
    }

    public static MyCurriculumList getMyCurriculumList(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        String data = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("tab_learn_curriculum_v3"), null);
        // TextUtils.isEmpty covers both a missing key and an empty string.
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, MyCurriculumList.class);
        }
        return null;
    }

    public static void setSoulSoother(Context context, String txt) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "xjy_sp", Context.MODE_PRIVATE).edit();
        // The key is used as a literal and there is no login check, so this writes even when no
        // user is logged in.
        editor.putString("tab_learn_soul_soother", txt);
        editor.apply();
    }

    public static String getSoulSoother(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        // Reads the same literal key, returning null when no text has been stored.
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString("tab_learn_soul_soother", null);
    }

    public static void setMissionList(Context context, FeedList list) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // A null list clears the cached feed, so getMissionList then returns null.
        if (list == null) {
            editor.remove(PreferencesKeys.getLoginKey("tab_learn_mission_v2"));
        } else {
            editor.putString(PreferencesKeys.getLoginKey("tab_learn_mission_v2"), new Gson().toJson(list));
        }
        editor.apply();
    }

    public static FeedList getMissionList(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return null;
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        String data = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getString(PreferencesKeys.getLoginKey("tab_learn_mission_v2"), null);
        if (!TextUtils.isEmpty(data)) {
            // A new FeedList is decoded on each call, so callers never share one instance.
            return new Gson().fromJson(data, FeedList.class);
        }
        return null;
    }

}
