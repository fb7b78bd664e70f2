/*
 * Keeps one QuestionTemplate as Gson JSON under a fixed key in the shared question preferences
 * file. TemplateUtil reads it before rendering each question page, and its network refresh writes
 * the downloaded template back here.
 */
package com.xiao.question.model.sp;

import static com.xiao.question.model.sp.PreferencesKeys.KEY_QUESTION_TEMPLATE;
import static com.xiao.question.model.sp.PreferencesKeys.SP_NAME;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.network.bean.response.homework.list.paper.QuestionTemplate;
import com.synolor.framework.BaseApplication;

public class TemplatePreferences {

  /**
   * Get question template QuestionTemplate
   */
  public static QuestionTemplate getQuestionTemplate(Context context) {
    if (context == null) {
      context = BaseApplication.getApplication();
    }
    if (context == null) {
      return null;
    }

    SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    String value = sp.getString(KEY_QUESTION_TEMPLATE, null);
    QuestionTemplate target = null;
    if (!TextUtils.isEmpty(value)) {
      target = new Gson().fromJson(value, QuestionTemplate.class);
    }
    if (target != null) {
      if (target.isWrong()) {
        target = null;
      }
    }
    return target;
  }

  /**
   * Set QuestionTemplate bean to SharePreferences
   */
  public static void setQuestionTemplate(Context context, QuestionTemplate questionTemplate) {
    if (context == null) {
      context = BaseApplication.getApplication();
    }
    if (context == null) {
      return;
    }

    SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    if (questionTemplate == null) {
      editor.remove(KEY_QUESTION_TEMPLATE);
    } else {
      editor.putString(KEY_QUESTION_TEMPLATE, new Gson().toJson(questionTemplate));
    }
    editor.apply();
  }
}
