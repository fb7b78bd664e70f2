/*
 * Keeps per-student word-bank flags in the private "WORD_BANK" SharedPreferences file, each stored
 * under the student id as its key. The stored values are a daily read marker (a JSON
 * WordbankReadBean stamped with today's yyyy-MM-dd), an int count and a boolean. Each accessor
 * falls back to the application context when given null, and returns or does nothing when that is
 * also unavailable. clear wipes the whole file for every student.
 */
package com.synolor.xinghuoxue.control.english.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synolor.common.network.bean.gf.WordbankReadBean;
import com.synolor.framework.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public  class SpWordbankReadUtils {
    /**
     * Formats a millisecond timestamp as yyyy-MM-dd in the device's default time zone. The read
     * marker relies on this value to compare calendar days.
     */
    public static String formmateDate(long timestamp) {
        // 创建一个Date对象
        Date date = new Date(timestamp);
        // 定义日期格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // 格式化日期
        return formatter.format(date);

    }

    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.clear();
        edit.apply();
    }

    /**
     * Marks the student as read for today only. The stored date is what getIsRead later compares
     * against.
     */
    public static void setIsRead(Context context, String studentId) {
        if (context == null) {

            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        WordbankReadBean wordbankReadBean = new WordbankReadBean();
        wordbankReadBean.setStudentId(studentId);
        wordbankReadBean.setRead(true);
        String formmateDateDate = formmateDate(System.currentTimeMillis());
        wordbankReadBean.setDate(formmateDateDate);

        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Gson serializes the bean to JSON so that one string holds the student id, the flag and
        // the date together.
        edit.putString(studentId, new Gson().toJson(wordbankReadBean));
        edit.apply();

    }

    public static boolean getIsRead(Context context, String studentId) {

        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(studentId, null);
        // The read flag counts only when its stored date equals today's formatted date. A marker
        // saved on an earlier day reads as false, so it lapses at local midnight without being
        // deleted.
        if (string != null) {

            String formmateDate = formmateDate(System.currentTimeMillis());
            WordbankReadBean wordbankReadBean = new Gson().fromJson(string, WordbankReadBean.class);

            if (formmateDate.equals(wordbankReadBean.getDate())) {

                return wordbankReadBean.isRead();

            } else {
                return false;
            }

        }
        return false;
    }

    public static void setShowEditPlanCount(Context context, String studentId, int showCount) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(studentId, showCount);
        edit.apply();

    }




    public static int getShowEditPlanCount(Context context, String studentId) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);

        // Returns 0 when nothing has been stored for this student.
        int anInt = sharedPreferences.getInt(studentId, 0);

        return anInt;

    }

    /**
     * 存储在学生纬度，显示过了以后不在显示
     */
    public static void setShowUnfamiliarWordDescDialog(Context context, String studentId) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(studentId, true);
        edit.apply();

    }

    public static boolean getShowUnfamiliarWordDescDialog(Context context, String studentId) {
        if (context == null) {
            context = BaseApplication.getApplication();
        }
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("WORD_BANK", Context.MODE_PRIVATE);

        // Defaults to false, so it reads true only after setShowUnfamiliarWordDescDialog has been
        // called for this student.
        boolean aBoolean = sharedPreferences.getBoolean(studentId, false);

        return aBoolean;

    }
}
