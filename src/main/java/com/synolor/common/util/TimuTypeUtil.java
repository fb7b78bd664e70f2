/*
 * Sorts question type codes from TimuType into choice groups: single (SINGLE, ENGLISH_CLOZE,
 * CHOICE, ENGLISH_LISTENING), double (DOUBLE) and multiple (UNKNOWN, MULTIPLE), plus a separate
 * fill-blank group. getChooseAbleCount and getChoiceShowName branch on these groups to give how
 * many options may be picked and a bracketed label.
 */
package com.synolor.common.util;

import com.synolor.common.constant.timu.TimuType;

public class TimuTypeUtil {

    /**
     * Single-choice types get an empty label; TYPE_CHOICE_UNKNOWN is in the multiple group but
     * gets the 不定项 label.
     */
    public static String getChoiceShowName(int type) {
        if (isTypeDoubleChoice(type)) {
            return "(双选题)";
        } else if (isTypeMultipleChoice(type)) {
            String choiceText = "";
            if (type == TimuType.TYPE_CHOICE_MULTIPLE) {
                choiceText = "(多选题)";
            } else {
                choiceText = "(不定项选择题)";
            }
            return choiceText;
        } else {
            return "";
        }
    }

    /**
     * Caps picks at 1 for single, 2 for double and all options for multiple, and returns 0 for
     * other types; with 0 options every group gives 0.
     */
    public static int getChooseAbleCount(int type, int optionSize) {
        if (isTypeSingleChoice(type)) {
            return Math.min(1, optionSize);
        } else if (isTypeDoubleChoice(type)) {
            return Math.min(2, optionSize);
        } else if (isTypeMultipleChoice(type)) {
            return optionSize;
        } else {
            return 0;
        }
    }

    public static boolean isTypeChoice(int type) {
        // Lists the same seven constants that the single, double and multiple groups split between
        // them.
        return type == TimuType.TYPE_CHOICE_UNKNOWN || type == TimuType.TYPE_CHOICE || type == TimuType.TYPE_CHOICE_ENGLISH_LISTENING ||
                type == TimuType.TYPE_CHOICE_SINGLE || type == TimuType.TYPE_CHOICE_DOUBLE ||
                type == TimuType.TYPE_CHOICE_MULTIPLE || type == TimuType.TYPE_CHOICE_ENGLISH_CLOZE;
    }

    public static boolean isTypeFillBlank(int type) {
        return type == TimuType.TYPE_FILL_BLANK || type == TimuType.TYPE_FILL_BLANK_WORD_SPELL || type == TimuType.TYPE_FILL_BLANK_ENGLISH_LISTENING;
    }

    public static boolean isTypeMultipleChoice(int type) {
        // 多选，不定项选择
        return type == TimuType.TYPE_CHOICE_UNKNOWN || type == TimuType.TYPE_CHOICE_MULTIPLE;
    }

    public static boolean isTypeSingleChoice(int type) {
        return type == TimuType.TYPE_CHOICE_SINGLE || type == TimuType.TYPE_CHOICE_ENGLISH_CLOZE || type == TimuType.TYPE_CHOICE || type == TimuType.TYPE_CHOICE_ENGLISH_LISTENING;
    }

    public static boolean isTypeDoubleChoice(int type) {
        // 双选
        return type == TimuType.TYPE_CHOICE_DOUBLE;
    }
}
