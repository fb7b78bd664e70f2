/*
 * Names the shared-preferences file and the keys that AnswerPreferences and TemplatePreferences
 * store under.
 */
package com.xiao.question.model.sp;

public class PreferencesKeys {
  /**
   * sp file name
   */
  public static final String SP_NAME = "question_sp";
  /**
   * 公共答案,业务类型+业务编码+题小小题号+用户id
   */
  public static final String KEY_ANSWER_SINGLE = "answer_single";
  /**
   * 题模版
   */
  public static final String KEY_QUESTION_TEMPLATE = "question_template";
}
