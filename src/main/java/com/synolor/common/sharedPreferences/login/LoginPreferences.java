/*
 * Reads and writes login-related values in the private preferences file "xjy_base_sp_v2", which it
 * shares with GradePreferences. The logged-in Student and HrmsBO are stored as Gson JSON, and
 * tokens, phone number, ids, domain and dates as plain strings. The curriculum tags are stored as
 * one comma-joined string. Most accessors take a Context, fall back to the application context
 * when it is null, and return null or do nothing when neither is available. The HrmsBO and
 * curriculum tag entries are kept per student by suffixing their keys through getLoginKey, and are
 * read or written only while AccountManager reports a login. The Gf token is saved together with
 * its save time, so getGfTokenIsExpired can age it out after six hours.
 */
package com.synolor.common.sharedPreferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.gf.GfTokenBean;
import com.synolor.common.network.bean.response.user.HrmsBO;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.framework.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginPreferences {

    /**
     * token过期时间（六小时）
     */
    private static final long GF_TOKEN_EXPIRED_TIME = 6 * 60 * 60 * 1000;

    /**
     * 已登录时在key后拼接当前学生id
     *
     * @param key key
     * @return key
     */
    public static String getLoginKey(String key) {
        // Example: with a login and student id "42", "hrmsInfo" becomes "hrmsInfo_42"; without a
        // login the key is returned unchanged. The suffix is read on each call, so changing the
        // logged-in student changes which stored entry the per-student accessors see.
        if (AccountManager.getInstance().hasUserLogined()) {
            return key + "_" + AccountManager.getInstance().getLoginStudentId();
        }
        return key;
    }

    public static String formmateDate(long time) {
        // Formats epoch milliseconds using the default time zone and locale. For example, 0 gives
        // "1970-01-01 00:00:00" only when the default zone is UTC. A new SimpleDateFormat is built
        // on each call, so no formatter instance is shared between callers.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static Student getLoginStudent(Context context) {
        // A null context falls back to the application context; when that is null too, the method
        // returns null instead of throwing. The same guard opens most methods below.
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        String value = preferences.getString("login_student", null);
        // A missing or empty value both mean no stored student. Otherwise Gson rebuilds the
        // Student from the saved JSON, and since nothing is caught here, malformed JSON makes this
        // call throw.
        if (!TextUtils.isEmpty(value)) {
            return new Gson().fromJson(value, Student.class);
        }
        return null;
    }

    public static void setLoginStudent(Context context, Student value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored student, so getLoginStudent then returns null. apply() updates
        // the in-memory preferences at once and writes to disk in the background.
        if (value == null) {
            editor.remove("login_student");
        } else {
            String jsonStr = new Gson().toJson(value);
            editor.putString("login_student", jsonStr);
        }
        editor.apply();
    }

    public static String getLoginToken(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // The token is stored as a raw string with no expiry attached; the result is null when
        // nothing has been saved.
        return preferences.getString("login_token", null);
    }

    public static void setLoginToken(Context context, String value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Unlike setLoginStudent, this does not branch on null: SharedPreferences treats putString
        // with a null value the same as removing the key.
        editor.putString("login_token", value);
        editor.apply();
    }


    /**
     * 获取上次登录的手机号
     *
     * @param context 上下文
     * @return 手机号
     */
    public static String getLastLoginPhone(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // Returns null until setLastLoginPhone has saved a number. The key is global, not suffixed
        // per student.
        return preferences.getString("login_phone_num", null);
    }

    /**
     * 保存上次登录的手机号
     *
     * @param context 上下文
     * @param phone   手机号
     */
    public static void setLastLoginPhone(Context context, String phone) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_phone_num", phone);
        editor.apply();
    }


    /**
     * 设置上次id
     *
     * @param context   context
     * @param studentId studentId
     */
    public static void setLastStudentId(Context context, String studentId) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under one global key rather than through getLoginKey, so there is a single value
        // for the app instead of one per student.
        editor.putString("last_student_id", studentId);
        editor.apply();
    }

    /**
     * 获取上次使用的studentid
     *
     * @param context context
     * @return studentid
     */
    public static String getLasStudentId(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // Read counterpart of setLastStudentId; null when nothing has been written.
        return preferences.getString("last_student_id", null);
    }

    /**
     * 获取Gf token
     *
     * @param context context
     * @return token
     */
    public static String getGfToken(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        String value = preferences.getString("gf_token_new", null);
        // Parses the JSON written by setGfToken and returns only its token field. The save time
        // stored alongside it is used only by getGfTokenIsExpired.
        if (value != null) {
            return new Gson().fromJson(value, GfTokenBean.class).getToken();
        }
        return null;
    }

    public static String getGfRefreshToken(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // The refresh token is kept as a plain string beside the JSON token entry and is written
        // in the same setGfToken call.
        return preferences.getString("gf_refresh_token", null);
    }

    /**
     * @return true：token过期或不存在  false：token有效
     */
    public static boolean getGfTokenIsExpired(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        String value = preferences.getString("gf_token_new", null);
        // Gson returns null for null input, so this parse runs even when nothing is stored. In
        // that case the null branch below is skipped and the method reports the token as expired.
        GfTokenBean gfTokenBean = new Gson().fromJson(value, GfTokenBean.class);
        if (value != null) {
            // expiredTime holds the moment setGfToken ran, not a deadline, so the token's age is
            // now minus that value. Example: saved at T and checked at T + 6.5 h gives an age
            // above the six-hour limit, so the result is true; checked at T + 5 h, the result is
            // false. An age of exactly six hours still counts as valid because the test is
            // strictly greater.
            Long expiredTime = gfTokenBean.getExpiredTime();
            Long currentTime = System.currentTimeMillis();
            return currentTime - expiredTime > GF_TOKEN_EXPIRED_TIME;
        }
        return true;
    }

    /**
     * 保存 Gf tocken
     *
     * @param context context
     * @param value   value
     */
    public static void setGfToken(Context context, String value, String refreshToken) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        GfTokenBean gfTokenBean = new GfTokenBean();
        gfTokenBean.setToken(value);
        // The current time is recorded as expiredTime and getGfTokenIsExpired measures age from
        // it, so saving a token again restarts its six-hour lifetime.
        gfTokenBean.setExpiredTime(System.currentTimeMillis());
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The token JSON and the refresh token go through one editor and one apply(), so both keys
        // change together.
        editor.putString("gf_token_new", new Gson().toJson(gfTokenBean));
        editor.putString("gf_refresh_token", refreshToken);
        editor.apply();
    }

    public static String getLastOpenAppStudentBossId(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        return preferences.getString("last_open_app_student_boss_id", null);
    }

    public static void setLastOpenAppStudentBossId(Context context, String value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("last_open_app_student_boss_id", value);
        editor.apply();
    }

    public static String getLastOpenAppDate(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        return preferences.getString("last_open_app_date", null);
    }

    public static void setLastOpenAppDate(Context context, String value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The date is stored exactly as passed; no format is checked here, so callers reading it
        // back must agree on one.
        editor.putString("last_open_app_date", value);
        editor.apply();
    }

    public static void setGfUserId(Context context, String value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("gf_user_id", value);
        editor.apply();
    }

    public static String getGfUserId() {
        // Unlike the other getters, this takes no Context and uses the application directly. When
        // nothing is saved it returns an empty string instead of null.
        SharedPreferences preferences = BaseApplication.getApplication().getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        return preferences.getString("gf_user_id", "");
    }


    public static void setGfDomain(Context context, String domain) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The domain is stored as given, without validation; getGfDomain returns null until this
        // has been called.
        editor.putString("gf_domain", domain);
        editor.apply();
    }

    public static String getGfDomain(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        return preferences.getString("gf_domain", null);
    }

    public static HrmsBO getHrmsInfo(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        // Per-student data is looked up only while logged in, because getLoginKey adds the student
        // id only then. Without a login this returns null even if suffixed entries exist.
        if (!AccountManager.getInstance().hasUserLogined()) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        String value = preferences.getString(getLoginKey("hrmsInfo"), "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        HrmsBO result = null;
        // Parse failures are caught and logged, so corrupt JSON yields null instead of an
        // exception, unlike getLoginStudent.
        try {
            result = new Gson().fromJson(value, HrmsBO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setHrmsInfo(Context context, HrmsBO value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        // Without a login the write is skipped entirely, so nothing is ever stored under the bare,
        // unsuffixed key.
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            // Null removes only the current student's entry; entries suffixed with other student
            // ids stay.
            editor.remove(getLoginKey("hrmsInfo"));
        } else {
            // If serialising throws, the exception is logged and the apply() below still runs with
            // no change to this key, leaving any earlier value in place.
            try {
                String jsonStr = new Gson().toJson(value);
                editor.putString(getLoginKey("hrmsInfo"), jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    public static void setCurriculumTag(Context context, String[] value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        if (!AccountManager.getInstance().hasUserLogined()) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null or empty array removes the entry, so getCurriculumTag then returns null rather
        // than an empty array.
        if (value == null || value.length <= 0) {
            editor.remove(getLoginKey("curriculum_tag"));
        } else {
            // Joins the values with commas and no escaping, so a value must not contain a comma to
            // come back unchanged. Example: {"a","b"} is stored as "a,b". {"a",""} is stored as
            // "a,", and String.split drops the trailing empty string, so reading it back gives
            // just {"a"}.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(value[i]);
            }
            editor.putString(getLoginKey("curriculum_tag"), sb.toString());
        }
        editor.apply();
    }

    public static String[] getCurriculumTag(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        if (!AccountManager.getInstance().hasUserLogined()) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // Missing or empty stored text maps to null; otherwise the text is split on commas, so a
        // single tag "x" comes back as a one-element array.
        String value = preferences.getString(getLoginKey("curriculum_tag"), "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value.split(",");
    }

    public static void setBranchId(Context context, String value) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Kept under a global key, not per student, unlike the HrmsBO and curriculum tag entries.
        editor.putString("branchId", value);
        editor.apply();
    }

    public static String getBranchId(Context context) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
        // Null until setBranchId has saved a value.
        return preferences.getString("branchId", null);
    }
}
