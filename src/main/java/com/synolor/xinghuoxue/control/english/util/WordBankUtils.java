/*
 * Caches two kinds of STS credentials (OSS and oral evaluation) as JSON in the private "word_bank"
 * SharedPreferences file. This is a different file from SpWordbankReadUtils' "WORD_BANK", because
 * the names differ in case. Each setter overwrites expiredTime with the save time. The matching
 * IsExpired check treats an entry as stale once more than 55 minutes have passed since that save,
 * or when no entry exists. The file also holds a first-study flag, and a static showContent flag
 * lives only in memory. Both name getters read the logged-in student's name.
 */
package com.synolor.xinghuoxue.control.english.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts;
import com.synolor.common.network.bean.response.gf.OssStsToken;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.framework.BaseApplication;

public class WordBankUtils {
    public static boolean showContent = false;


    public static String getStudyName() {
        return LoginPreferences.getLoginStudent(BaseApplication.getContext()).getName();
    }

    public static String getStudyName2() {
        return LoginPreferences.getLoginStudent(BaseApplication.getContext()).getName();
    }

    public static void setOosSTS(Context context, OssStsToken student) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        // This mutates the caller's object: expiredTime is set to the moment of saving rather than
        // to an expiry instant, and the IsExpired methods interpret it that way.
        student.setExpiredTime(System.currentTimeMillis());
        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("KEY_oos_sts", new Gson().toJson(student));
        edit.apply();
    }

    public static OssStsToken getOosSTS(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);

        String string = sharedPreferences.getString("KEY_oos_sts", null);

        if (string != null) {
            OssStsToken student = new Gson().fromJson(string, OssStsToken.class);
            return student;
        } else {
            return null;
        }
    }

    public static boolean getOosSTSIsExpired(Context context ) {

        if (context == null) {
            context = BaseApplication.getApplication();
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("KEY_oos_sts", null);
        // Gson returns null for a null string, so parsing before the null check does not throw
        // when nothing has been saved.
        OssStsToken student= new Gson().fromJson(string, OssStsToken.class);

        if (string != null) {

            Long expiredTime = student.getExpiredTime();

            // 55*60*1000 = 3,300,000 ms. For example, a value saved 56 minutes ago counts as
            // expired, while one saved 54 minutes ago does not.
            if (System.currentTimeMillis() - expiredTime > 55 * 60 * 1000) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public static OralEvaluationFollowReadSts getOralEvaluationSTS(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);

        String string = sharedPreferences.getString("KEY_ORALEVALUATIONSTS", null);

        if (string != null) {
            OralEvaluationFollowReadSts student = new Gson().fromJson(string, OralEvaluationFollowReadSts.class);
            return student;
        } else {
            return null;
        }
    }

    public static boolean getOralEvaluationSTSIsExpired(Context context ) {

        if (context == null) {
            context = BaseApplication.getApplication();
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("KEY_ORALEVALUATIONSTS", null);
        OralEvaluationFollowReadSts student= new Gson().fromJson(string, OralEvaluationFollowReadSts.class);

        if (string != null) {

            Long expiredTime = student.getExpiredTime();

            // Uses the same 55-minute window as the OSS check, measured from the time
            // setOralEvaluationSTS saved the value.
            if (System.currentTimeMillis() - expiredTime > 55 * 60 * 1000) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public static void setOralEvaluationSTS(Context context, OralEvaluationFollowReadSts student) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        student.setExpiredTime(System.currentTimeMillis());
        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("KEY_ORALEVALUATIONSTS", new Gson().toJson(student));
        edit.apply();
    }

    /**
     * These two methods read and write the first-study flag. Unlike the other methods, they use
     * the context as passed, without the application fallback. The flag reads false until it has
     * been set.
     */
    public static boolean getIsFirstStudyWordBank(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);
        boolean aBoolean = sharedPreferences.getBoolean("key_is_first_study_word_bank", false);
        return aBoolean;
    }
    public  static void setIsFirstStudyWordBank(Context context,boolean is) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("word_bank", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("key_is_first_study_word_bank",is);
        edit.apply();
    }

    /**
     * showContent is held only in memory, shared by all callers, and returns to false when the
     * process restarts.
     */
    public static boolean getShowContent() {
        return showContent;

    }

    public static void setShowContent(boolean content) {

        showContent = content;

    }
}
