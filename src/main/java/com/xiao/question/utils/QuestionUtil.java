/*
 * Turns a student's answer string, or a question's explanation array, into the String arrays that
 * TemplateUtil puts into the page JSON. Only the first QuestionExplainBean is read. Empty input
 * gives null, except in getChoiceRightAnswerNumArray, which gives an empty array.
 */
package com.xiao.question.utils;

import android.text.TextUtils;

import com.xiao.question.model.api.response.QuestionExplainBean;

public class QuestionUtil {

  public static String[] getBlankMyAnswerArray(String myAnswers) {
    String[] stringArray = null;
    if (TextUtils.isEmpty(myAnswers)) {
      stringArray = null;
    } else {
      stringArray = new String[]{myAnswers};
    }
    return stringArray;
  }

  public static String[] getBlankRightAnswerArray(QuestionExplainBean[] questionExplain) {
    String[] stringArray = null;
    if (questionExplain == null || questionExplain.length <= 0
        || TextUtils.isEmpty(questionExplain[0].getQuestionAnswer())) {
      stringArray = null;
    } else {
      stringArray = new String[]{questionExplain[0].getQuestionAnswer()};
    }
    return stringArray;
  }

  /**
   * Converts comma-separated option letters to zero-based indexes by each part's first character's
   * distance from 'A': "A,C" becomes ["0", "2"]. Characters after the first in each part are
   * ignored.
   */
  public static String[] getChoiceMyAnswerNumArray(String myAnswers) {
    String[] stringArray = null;
    if (TextUtils.isEmpty(myAnswers)) {
      stringArray = null;
    } else {
      String[] split = myAnswers.split(",");
      for (int i = 0; i < split.length; i++) {
        split[i] = String.valueOf(split[i].charAt(0) - 'A');
      }
      stringArray = split;
    }
    return stringArray;
  }

  /**
   * Same letter-to-index mapping, applied to the first explanation's answer: "B,D" gives ["1",
   * "3"].
   */
  public static String[] getChoiceRightAnswerNumArray(QuestionExplainBean[] questionExplain) {
    String[] stringArray = null;
    if (questionExplain == null || questionExplain.length <= 0
        || TextUtils.isEmpty(questionExplain[0].getQuestionAnswer())) {
      stringArray = new String[0];
    } else {
      String[] split = questionExplain[0].getQuestionAnswer().split(",");
      for (int i = 0; i < split.length; i++) {
        split[i] = String.valueOf(split[i].charAt(0) - 'A');
      }
      stringArray = split;
    }
    return stringArray;
  }

  public static String[] getJiedaRightAnswerArray(QuestionExplainBean[] questionExplain) {
    String[] stringArray = null;
    if (questionExplain == null || questionExplain.length <= 0
        || TextUtils.isEmpty(questionExplain[0].getQuestionAnswer())) {
      stringArray = null;
    } else {
      stringArray = new String[]{questionExplain[0].getQuestionAnswer()};
    }
    return stringArray;
  }

  /**
   * Wraps the first explanation's analysis text, shown as the solution process on the
   * answer-checking page; null when there is none.
   */
  public static String[] getProcessArray(QuestionExplainBean[] questionExplain) {
    String[] stringArray = null;
    if (questionExplain == null || questionExplain.length <= 0
        || TextUtils.isEmpty(questionExplain[0].getQuestionAnalysis())) {
      return null;
    } else {
      stringArray = new String[]{questionExplain[0].getQuestionAnalysis()};
    }
    return stringArray;
  }

}
