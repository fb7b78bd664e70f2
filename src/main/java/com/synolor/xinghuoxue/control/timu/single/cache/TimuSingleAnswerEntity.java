/*
 * Holds one answer for a question slot, keyed by big and small position, question id and
 * sub-question id, and converts its answer list into the forms that submission and display use.
 * getAnswers creates the list on first use, so every helper here works on a non-null list. A blank
 * answer is the first entry only, and a choice answer is all entries joined by commas. For choice
 * display, each letter becomes a zero-based index string. isAnswerEmpty uses the question type to
 * decide whether an empty first entry still counts as no answer.
 */
package com.synolor.xinghuoxue.control.timu.single.cache;

import android.text.TextUtils;

import com.synolor.common.util.TimuTypeUtil;

import java.util.ArrayList;

/**
 * 题目答案
 */

public class TimuSingleAnswerEntity {
    // 当前题目的大题大的位置
    private int bigPosition;
    // 当前题目的小题的位置
    private int smallPosition;
    // 提交的题目的ID
    private String questionId;
    // 当前题目的SubQuestionId,有些题目有2-3个小题。
    private String subQuestionId;
    // 当前题目类型 题目类型判断
    private int timuType;
    /**
     * Choice helpers read the first character of each entry as a letter counted from A, and blank
     * helpers read only the first entry.
     */
    private ArrayList<String> answers;

    public String[] getChoiceMyAnswerNumArray() {
        return getChoiceMyAnswerNumArray(getAnswers());
    }

    /**
     * 选择类型的我的答案可以转化为数组
     */
    public static String[] getChoiceMyAnswerNumArray(ArrayList<String> answers) {
        // A null list is treated as empty, which gives a zero-length array.
        if (answers == null) {
            answers = new ArrayList<>();
        }
        int size = answers.size();
        String[] answerIndexArray = new String[size];
        for (int i = 0; i < size; i++) {
            String answer = answers.get(i);
            char c = answer.charAt(0);
            // The letter becomes a zero-based index by character offset, so ["A","C"] gives "0"
            // and "2".
            int index = c - 'A';
            answerIndexArray[i] = String.valueOf(index);
        }
        return answerIndexArray;
    }

    public ArrayList<String> getAnswers() {
        // The list is created on first read and kept, so items added to the returned list are
        // stored in this entity.
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    public int getBigPosition() {
        return bigPosition;
    }

    public String getBlankSubmitString() {
        ArrayList<String> answers = getAnswers();
        if (answers.isEmpty()) {
            return null;
        } else {
            return answers.get(0);
        }
    }

    /**
     * 选择题的提交格式转化，答案之间以逗号连接
     * 000,111,222
     */
    public String getChoiceSubmitString() {
        ArrayList<String> answers = getAnswers();
        String answersStr = "";
        // Each answer gets a leading comma, so ["A","C"] builds ",A,C", and the substring below
        // turns that into "A,C"; an empty list stays "".
        for (String answer : answers) {
            answersStr = answersStr + "," + answer;
        }
        ///去掉开头的逗号
        if (!TextUtils.isEmpty(answersStr)) {
            answersStr = answersStr.substring(1);
        }
        return answersStr;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getSmallPosition() {
        return smallPosition;
    }

    /**
     * 这个一定要返回有值的
     */
    public String getSubQuestionId() {
        // Null is replaced by "" and stored, so callers never receive null.
        if (subQuestionId == null) {
            subQuestionId = "";
        }
        return subQuestionId;
    }

    public int getTimuType() {
        return timuType;
    }

    public boolean isAnswerEmpty() {
        ArrayList<String> answers = getAnswers();
        if (answers.isEmpty()) {
            return true;
        } else if (TimuTypeUtil.isTypeFillBlank(getTimuType())) {///需要判断填空的内容是否是空的，因为如果不是空的话，需要提交
            // For a fill-blank type, a null or "" first entry counts as empty; any other type with
            // at least one entry counts as answered.
            return TextUtils.isEmpty(answers.get(0));
        } else {
            return false;
        }
    }

    public void setAnswers(ArrayList<String> answers) {
        // The given reference is stored as is; null is allowed and becomes an empty list on the
        // next getAnswers call.
        this.answers = answers;
    }

    public void setBigPosition(int bigPosition) {
        this.bigPosition = bigPosition;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSmallPosition(int smallPosition) {
        this.smallPosition = smallPosition;
    }

    public void setSubQuestionId(String subQuestionId) {
        this.subQuestionId = subQuestionId;
    }

    public void setTimuType(int timuType) {
        this.timuType = timuType;
    }
}
