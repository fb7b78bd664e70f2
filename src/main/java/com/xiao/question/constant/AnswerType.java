package com.xiao.question.constant;

import com.synolor.common.util.TimuTypeUtil;

/**
 * Answer-type codes (answerTypeId) of the question module. The choice and blank codes are the
 * ones of the app's TimuTypeUtil; a match question has its own code, and every other code is a
 * question that the student answers in writing or on paper (jieda), like the "big question" of the
 * H5 template.
 */
public class AnswerType {

    // 连线题
    public static final int TYPE_MATCH = 60;

    public static boolean isTypeChoice(int type) {
        return TimuTypeUtil.isTypeChoice(type);
    }

    public static boolean isTypeDoubleChoice(int type) {
        return TimuTypeUtil.isTypeDoubleChoice(type);
    }

    public static boolean isTypeSingleBlank(int type) {
        return TimuTypeUtil.isTypeFillBlank(type);
    }

    public static boolean isTypeMatch(int type) {
        return type == TYPE_MATCH;
    }

    /**
     * 解答题: neither choice, blank nor match.
     */
    public static boolean isTypeJieda(int type) {
        return !isTypeChoice(type) && !isTypeSingleBlank(type) && !isTypeMatch(type);
    }

    /**
     * A jieda question is the one answered by a photo of the paper (its answer is a picture answer
     * type, see PicAnswerType).
     */
    public static boolean isTypeTakePhoto(int type) {
        return isTypeJieda(type);
    }

    public static int getChooseAbleCount(int type, int optionSize) {
        return TimuTypeUtil.getChooseAbleCount(type, optionSize);
    }
}
