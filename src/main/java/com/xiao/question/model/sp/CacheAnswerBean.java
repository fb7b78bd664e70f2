/*
 * Gson value that AnswerPreferences stores for each question: the student's answer strings and a
 * flag for whether a match question is fully answered.
 */
package com.xiao.question.model.sp;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class CacheAnswerBean implements IGsonBean {
  /**
   * The serialized names fix the JSON keys, so renaming the fields keeps previously cached answers
   * readable.
   */
  @SerializedName("answerList")
  ArrayList<String> answerList;
  @SerializedName("isMatchAnswered")
  boolean isMatchAnswered; //勾题是否答完

  public ArrayList<String> getAnswerList() {
    return answerList;
  }

  public boolean isMatchAnswered() {
    return isMatchAnswered;
  }

  public void setAnswerList(ArrayList<String> answerList) {
    this.answerList = answerList;
  }

  public void setMatchAnswered(boolean matchAnswered) {
    isMatchAnswered = matchAnswered;
  }
}
