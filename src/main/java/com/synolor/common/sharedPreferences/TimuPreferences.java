/*
 * Keeps per-student question-practice state in SharedPreferences: one-time guide and tip flags
 * plus progress counters in the "xjy_sp" file, and serialized answer lists in "xjy_sp_timu_v2".
 * Each public static method first falls back to the application context when given null. It then
 * returns a neutral value (true for flags, 0 for progress, null for answers) when there is no
 * context or no logged-in student, so nothing is read or written for a logged-out user. Progress
 * keys are built here from the student id, while flag and answer keys go through
 * PreferencesKeys.getLoginKey. Answer lists are wrapped in AnswerHolder and stored as Gson JSON,
 * and each getter rebuilds the same key its setter wrote.
 */
package com.synolor.common.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.framework.BaseApplication;

import java.util.ArrayList;

public class TimuPreferences {

    /**
     * Prefix for the whole-lxCode progress key; buildBigProgressKey appends the student id and
     * lxCode directly, with no separator between them.
     */
    private static String bigProgressKey = "KEY_TIKU_BIG_PROGRESS";
    private static String subProgressKey = "KEY_TIKU_SUB_PROGRESS";
    /**
     * Returns the empty string when no student is logged in, which getTimuProgress treats as no
     * progress. For student id 42 and lxCode "A1" the key is "KEY_TIKU_BIG_PROGRESS42A1".
     */
    private static String buildBigProgressKey(String lxCode) {
        if( AccountManager.getInstance().hasUserLogined() )
            return bigProgressKey + AccountManager.getInstance().getLoginStudentId() + lxCode;
        return "";
    }
    /**
     * Same shape as the big key plus "_" and the sub id: student 42, lxCode "A1" and subId 3 give
     * "KEY_TIKU_SUB_PROGRESS42A1_3". Empty when logged out.
     */
    private static String buildSubProgressKey(String lxCode,int subId) {
        if( AccountManager.getInstance().hasUserLogined() )
            return subProgressKey + AccountManager.getInstance().getLoginStudentId() + lxCode + "_" + subId;
        return "";
    }

    /**
     * 是否弹出过题目引导
     */
    public static boolean hadShowGuide(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        // Reporting true when there is no context or no student makes callers skip the guide
        // rather than show it with nowhere to record that it was seen.
        if (null == context) return true;
        if( !AccountManager.getInstance().hasUserLogined() ) return true;
        // Default false means a student whose flag was never set sees the guide; setHadShowGuide
        // writes this same key.
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)
                .getBoolean(PreferencesKeys.getLoginKey("timu_had_show_guide"), false);
    }

    /**
     * 设置已弹出过题目引导
     */
    public static void setHadShowGuide(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only ever writes true; nothing in this class resets the flag.
        editor.putBoolean(PreferencesKeys.getLoginKey("timu_had_show_guide"), true);
        editor.apply();
    }

    /**
     * 获取题目知识学习的进度
     */
    public static int getTimuProgress(Context context,String lxCode) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return 0;
        if( !AccountManager.getInstance().hasUserLogined() ) return 0;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        String key = buildBigProgressKey(lxCode);
        // An empty key means no student id could be added, so 0 is returned instead of reading an
        // unscoped entry.
        if( key.isEmpty() ) return 0;
        return sp.getInt(key, 0);
    }

    /**
     * 设置题目知识学习的进度
     */
    public static void setTimuProgress(Context context,String lxCode,int value) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes under the key getTimuProgress reads, so the value comes back for the same lxCode
        // and student; commit() writes it synchronously.
        editor.putInt(buildBigProgressKey(lxCode), value).commit();
        editor.apply();
    }


    /**
     * Wrapper that makes Gson store the list as a JSON object with an "answers" field; because the
     * field is a raw ArrayList, Gson reads stored JSON strings back as String elements. When
     * answers is null, Gson omits the field by default, so the getter later returns null.
     */
    private static class AnswerHolder {
        ArrayList answers;
    }


    /**
     * 获取题目知识学习的子进度
     */
    public static int getKHLXSubProgress(Context context, String lxCode, int subId) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return 0;
        if( !AccountManager.getInstance().hasUserLogined() ) return 0;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        // Same empty-key fallback as getTimuProgress, using the key that setTimuSubProgress
        // writes.
        String key = buildSubProgressKey(lxCode,subId);
        if( key.isEmpty() ) return 0;
        return sp.getInt(key, 0);
    }

    /**
     * 设置题目知识学习的子进度
     */
    public static void setTimuSubProgress(Context context, String lxCode, int subId, int value) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // commit() writes synchronously, so a following getKHLXSubProgress with the same lxCode
        // and subId sees the value.
        editor.putInt(buildSubProgressKey(lxCode,subId), value).commit();
    }

    public static void setTikuTimuStudentAnswer(Context context, int subId, int paperPart, String courseId, String examSessionId, String questionCode, String questionId, ArrayList<String> answers) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        // The key joins every identifying part with "_", and a null questionId becomes empty:
        // subId 2, paperPart 1, courseId "c", examSessionId "e", questionCode "q" and questionId
        // null give "timu_answer_2_1_c_e_q_". getTikuTimuStudentAnswer must build this exact
        // string to find the entry.
        String key = "timu_answer_" + subId + "_" + paperPart + "_" + courseId + "_" + examSessionId + "_" + questionCode + "_" + (questionId == null ? "" : questionId);
        SharedPreferences.Editor editor = sp.edit();
        AnswerHolder holder = new AnswerHolder();
        holder.answers = answers;
        String answerdata = new Gson().toJson( holder );
        editor.putString( PreferencesKeys.getLoginKey(key), answerdata );
        editor.apply();
    }

    /**
     * Returns null when logged out, when nothing was stored, or when the stored string is empty;
     * otherwise it returns the list decoded from the AnswerHolder JSON.
     */
    public static ArrayList<String> getTikuTimuStudentAnswer(Context context, int subId, int paperPart, String courseId, String examSessionId, String questionCode, String questionId) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return null;
        if( !AccountManager.getInstance().hasUserLogined() ) return null;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        String key = "timu_answer_" + subId + "_" + paperPart + "_" + courseId + "_" + examSessionId + "_" + questionCode + "_" + (questionId == null ? "" : questionId);
        String answerdata = sp.getString( PreferencesKeys.getLoginKey(key), null );
        if( TextUtils.isEmpty( answerdata ) ) return null;
        AnswerHolder holder = new Gson().fromJson(answerdata, AnswerHolder.class);
        // Can be null when the setter was given a null list.
        return holder.answers;
    }

    /**
     * Same storage as setTikuTimuStudentAnswer, but keyed only down to examSessionId, so one list
     * covers the whole session rather than a single question.
     */
    public static void setTimuSingleStudentAnswer(Context context, int subId, int paperPart, String courseId, String examSessionId, ArrayList<String> answers) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        // subId 2, paperPart 1, courseId "c" and examSessionId "e" give
        // "timu_answer_single_2_1_c_e"; the distinct prefix keeps these entries apart from the
        // per-question keys.
        String key = "timu_answer_single_" + subId + "_" + paperPart + "_" + courseId + "_" + examSessionId;
        SharedPreferences.Editor editor = sp.edit();
        AnswerHolder holder = new AnswerHolder();
        holder.answers = answers;
        String answerdata = new Gson().toJson( holder );
        editor.putString( PreferencesKeys.getLoginKey(key), answerdata );
        editor.apply();
    }

    /**
     * Reads what setTimuSingleStudentAnswer wrote; null when logged out or when data is missing or
     * empty.
     */
    public static ArrayList<String> getTimuSingleStudentAnswer(Context context, int subId, int paperPart, String courseId, String examSessionId) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return null;
        if( !AccountManager.getInstance().hasUserLogined() ) return null;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp_timu_v2", Context.MODE_PRIVATE);
        String key = "timu_answer_single_" + subId + "_" + paperPart + "_" + courseId + "_" + examSessionId;
        String answerdata = sp.getString( PreferencesKeys.getLoginKey(key), null );
        if( TextUtils.isEmpty( answerdata ) ) return null;
        AnswerHolder holder = new Gson().fromJson(answerdata, AnswerHolder.class);
        return holder.answers;
    }


    /**
     * 是否弹出过结果页提示
     */
    public static boolean hadShowWtResultTips(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        // Same true-when-unknown rule as hadShowGuide, applied to a separate flag key.
        if (null == context) return true;
        if( !AccountManager.getInstance().hasUserLogined() ) return true;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)
                .getBoolean(PreferencesKeys.getLoginKey("wt_timu_result_had_show_tips"), false);
    }
    /**
     * 设置已弹出过结果页提示
     */
    public static void setHadShowWtResultTips(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PreferencesKeys.getLoginKey("wt_timu_result_had_show_tips"), true);
        editor.apply();
    }


    /**
     * Holder for an image-based answer: picture ids, picture URLs and a choice answer. The list
     * getters create an empty list on first access when none is set, so callers always get a
     * non-null list that stays attached to this object; a setter given null is undone by the next
     * getter call.
     */
    public static class TimuImageAnsweer {
        ArrayList picIdList;//图片id
        ArrayList picUrlList;//图片地址
        String choiceAnswer;//选择题答案

        public String getChoiceAnswer() {
            return choiceAnswer;
        }

        public ArrayList<String> getPicIdList() {
            if( picIdList == null ) picIdList = new ArrayList();
            return picIdList;
        }

        public ArrayList<String> getPicUrlList() {
            if( picUrlList == null ) picUrlList = new ArrayList();
            return picUrlList;
        }

        public void setChoiceAnswer(String choiceAnswer) {
            this.choiceAnswer = choiceAnswer;
        }

        public void setPicIdList(ArrayList<String> picIdList) {
            this.picIdList = picIdList;
        }

        public void setPicUrlList(ArrayList<String> picUrlList) {
            this.picUrlList = picUrlList;
        }
    }

    /**
     * 是否弹出过举一反三提示
     */
    public static boolean hadShowWtTimuSimilarTips(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        // Same true-when-unknown rule as hadShowGuide, for the similar-questions tip key.
        if (null == context) return true;
        if( !AccountManager.getInstance().hasUserLogined() ) return true;
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)
                .getBoolean(PreferencesKeys.getLoginKey("wt_timu_similar_had_show_tips"), false);
    }
    /**
     * 设置已弹出过举一反三提示
     */
    public static void setHadShowWtTimuSimilarTips(Context context) {
        if (null == context) context = BaseApplication.getApplication();
        if (null == context) return;
        if( !AccountManager.getInstance().hasUserLogined() ) return;
        SharedPreferences sp = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PreferencesKeys.getLoginKey("wt_timu_similar_had_show_tips"), true);
        editor.apply();
    }
}
