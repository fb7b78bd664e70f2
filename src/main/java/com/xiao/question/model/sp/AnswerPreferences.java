/*
 * Caches a logged-in student's answer to one question or sub-question in the app's shared
 * preferences, as Gson JSON of CacheAnswerBean. The getter and the setter each fall back to the
 * application context and stop early when no user is logged in. Both build the same key from the
 * business type, the business code, an optional sub-question number, ckCode and sskCode. They then
 * pass it through withUserSuffix, so each student keeps separate entries.
 */
package com.xiao.question.model.sp;

import static com.xiao.question.model.sp.PreferencesKeys.KEY_ANSWER_SINGLE;
import static com.xiao.question.model.sp.PreferencesKeys.SP_NAME;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xiao.question.constant.BusinessType;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.framework.BaseApplication;

import java.util.ArrayList;

public class AnswerPreferences {
  /**
   * Returns null when no context is available, no user is logged in, or nothing is stored under
   * the key; malformed stored JSON makes Gson throw.
   */
  public static CacheAnswerBean getStudentAnswer(Context context, @BusinessType.Type int businessType, String businessCode, String smallQuestionNum,
      String ckCode, String sskCode) {
    if (context == null) {
      context = BaseApplication.getApplication();
    }
    if (context == null) {
      return null;
    }
    if (!AccountManager.getInstance().hasUserLogined()) {
      return null;
    }
    if (sskCode == null) {
      sskCode = "";
    }
    SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    String key;
    if(TextUtils.isEmpty(smallQuestionNum)) {
      // This key must match the one built in setStudentAnswer exactly, or saved answers are not
      // found. Example: type 1, code "B7", no sub-question, ckCode "c" and sskCode null give
      // "answer_single_1_B7_c_"; a null ckCode or businessCode is concatenated as the text "null".
      key = KEY_ANSWER_SINGLE + "_" + businessType + "_" + businessCode + "_" + ckCode + "_" + sskCode;
    } else {
      key = KEY_ANSWER_SINGLE + "_" + businessType + "_" + businessCode + "_" + smallQuestionNum + "_" + ckCode + "_" + sskCode;
    }
    key = withUserSuffix(key);
    String value = sp.getString(key, null);
    CacheAnswerBean cacheAnswerBean;
    if (!TextUtils.isEmpty(value)) {
      cacheAnswerBean = new Gson().fromJson(value, CacheAnswerBean.class);
    } else {
      cacheAnswerBean = null;
    }
    return cacheAnswerBean;
  }

  public static void setStudentAnswer(Context context, @BusinessType.Type int businessType, String businessCode, String smallQuestionNum,
      String ckCode, String sskCode, ArrayList<String> answerList, boolean isMatchAnswered) {
    if (context == null) {
      context = BaseApplication.getApplication();
    }
    if (context == null) {
      return;
    }
    if (!AccountManager.getInstance().hasUserLogined()) {
      return;
    }
    if (sskCode == null) {
      sskCode = "";
    }
    SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    String key;
    if(TextUtils.isEmpty(smallQuestionNum)) {
      key = KEY_ANSWER_SINGLE + "_" + businessType + "_" + businessCode + "_" + ckCode + "_" + sskCode;
    } else {
      key = KEY_ANSWER_SINGLE + "_" + businessType + "_" + businessCode + "_" + smallQuestionNum + "_" +ckCode + "_" + sskCode;
    }
    key = withUserSuffix(key);

    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // following getStudentAnswer sees the new value; an existing entry under the key is
    // overwritten.
    SharedPreferences.Editor editor = sp.edit();
    CacheAnswerBean cacheAnswerBean = new CacheAnswerBean();
    cacheAnswerBean.setAnswerList(answerList);
    cacheAnswerBean.setMatchAnswered(isMatchAnswered);
    editor.putString(key, new Gson().toJson(cacheAnswerBean));
    editor.apply();
  }

  /**
   * Appends "_" and the logged-in student id, so "answer_single_1_B7_c_" becomes
   * "answer_single_1_B7_c__" followed by the id; with no login the key comes back unchanged.
   */
  private static String withUserSuffix(String key) {
    if (AccountManager.getInstance().hasUserLogined()) {
      key += "_" + AccountManager.getInstance().getLoginStudentId();
    }
    return key;
  }
}
