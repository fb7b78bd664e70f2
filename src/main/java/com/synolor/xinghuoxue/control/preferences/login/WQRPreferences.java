/*
 * Keeps state for WQR question sets. A once-only flag for the similar-question tip lives in
 * "xjy_sp", while progress and answers for each set live in the separate "xjy_sp_timu_v2" file.
 * Progress and answer keys join type, paperId, groupId and further parts with underscores, then
 * pass through PreferencesKeys.getLoginKey. The small position is kept separately for each big
 * position. When no user is logged in, writes are dropped and getters return 0 or null.
 */
package com.synolor.xinghuoxue.control.preferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.sharedPreferences.PreferencesKeys;
import com.synolor.framework.BaseApplication;

import java.util.ArrayList;

/**
 * @describe: WQR配置
 */
public class WQRPreferences {

    //WQR是否已经显示过相似题提示
    public static boolean hadShowWtTimuSimilarTips(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        // With no context or no login, it reports true, so the tip counts as already shown.
        if (context == null) return true;
        if (!AccountManager.getInstance().hasUserLogined()) return true;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).
                getBoolean(PreferencesKeys.getLoginKey("wqr_similar_had_show_tips"), false);
    }

    public static void setHadShowWtTimuSimilarTips(Context context) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit();
        // Only ever stores true; nothing here clears the flag.
        editor.putBoolean(PreferencesKeys.getLoginKey("wqr_similar_had_show_tips"), true);
        editor.apply();
    }

    public static void setWQRBigPosition(Context context, int type, String paperId, String groupId, int position) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        // Example: type 2, paperId "p1" and groupId "g1" give "wqr_big_progress_2_p1_g1"; a null
        // id becomes the text "null" inside the key.
        String key = "wqr_big_progress_" + type + "_" + paperId + "_" + groupId;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PreferencesKeys.getLoginKey(key), position);
        editor.apply();
    }

    public static int getWQRBigPosition(Context context, int type, String paperId, String groupId) {
        if (context == null) context = BaseApplication.getApplication();
        if (!AccountManager.getInstance().hasUserLogined()) return 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        String key = "wqr_big_progress_" + type + "_" + paperId + "_" + groupId;
        // Defaults to 0 when no position has been saved for this key.
        return sharedPreferences.getInt(PreferencesKeys.getLoginKey(key), 0);
    }

    public static void setWQRSmallPosition(Context context, int type, String paperId, String groupId, int bigPosition, int smallPos) {
        if (context == null) context = BaseApplication.getApplication();
        if (context == null) return;
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        // The trailing bigPosition gives each big position its own small position; for example,
        // bigPosition 3 makes the key end in "_3".
        String key = "wqr_small_progress_" + type + "_" + paperId + "_" + groupId + "_" + bigPosition;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PreferencesKeys.getLoginKey(key), smallPos);
        editor.apply();
    }

    public static int getWQRSmallPosition(Context context, int type, String paperId, String groupId, int bigPosition) {
        if (context == null) context = BaseApplication.getApplication();
        if (!AccountManager.getInstance().hasUserLogined()) return 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        String key = "wqr_small_progress_" + type + "_" + paperId + "_" + groupId + "_" + bigPosition;
        return sharedPreferences.getInt(PreferencesKeys.getLoginKey(key), 0);
    }

    public static void setWQRStudentAnswer(Context context, int type, String paperId, String groupId, String questionId, ArrayList<String> answer) {
        if (context == null) context = BaseApplication.getApplication();
        if (!AccountManager.getInstance().hasUserLogined()) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        String key = "wqr_answer_" + type + "_" + paperId + "_" + groupId + "_" + questionId;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The list is wrapped in StudentAnswers so Gson writes an object, such as
        // {"answers":["A","C"]}. Gson leaves out a null list, writing {}, which reads back as null
        // answers.
        StudentAnswers saLocal = new StudentAnswers();
        saLocal.answers = answer;
        editor.putString(PreferencesKeys.getLoginKey(key), new Gson().toJson(saLocal));
        editor.apply();
    }

    public static ArrayList<String> getWQRStudentAnswer(Context context, int type, String paperId, String groupId, String questionId) {
        if (context == null) context = BaseApplication.getApplication();
        if (!AccountManager.getInstance().hasUserLogined()) return null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        String key = "wqr_answer_" + type + "_" + paperId + "_" + groupId + "_" + questionId;
        String localAnswer = sharedPreferences.getString(PreferencesKeys.getLoginKey(key), null);
        if (!TextUtils.isEmpty(localAnswer)) {
            // The answers field is a raw ArrayList, so Gson decodes JSON strings in it as String
            // values; the list is returned as ArrayList<String>.
            StudentAnswers saLocal = new Gson().fromJson(localAnswer, StudentAnswers.class);
            return saLocal.answers;
        }
        return null;
    }

    /**
     * Exists only to shape the JSON; the field name "answers" is the JSON key, so renaming the
     * field loses answers saved before.
     */
    private static class StudentAnswers {
        ArrayList answers;
    }

}
