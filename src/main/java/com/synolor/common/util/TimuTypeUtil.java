package com.synolor.common.util;

public class TimuTypeUtil {

    public static String getChoiceShowName(int type) {
        if (isTypeDoubleChoice(type)) {
            return "(双选题)";
        } else if (isTypeMultipleChoice(type)) {
            String choiceText = "";
            // Type 13 gets its own label, and the other multiple-choice type (1) gets the
            // indefinite-choice label.
            if (type == 13) {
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
     * Caps the selectable count at the number of options, so an empty option list gives 0.
     * Multiple-choice types allow every option, and non-choice types allow none.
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

    /**
     * Exactly the union of the single, double and multiple choice sets below. Keep it in step when
     * a set changes.
     */
    public static boolean isTypeChoice(int type) {
        return type == 1 || type == 37 || type == 52 ||
                type == 9 || type == 10 ||
                type == 13 || type == 14;
    }

    public static boolean isTypeFillBlank(int type) {
        return type == 12 || type == 46 || type == 53;
    }

    public static boolean isTypeMultipleChoice(int type) {
        // 多选，不定项选择
        return type == 1 || type == 13;
    }

    public static boolean isTypeSingleChoice(int type) {
        return type == 9 || type == 14 || type == 37 || type == 52;
    }

    public static boolean isTypeDoubleChoice(int type) {
        // 双选
        return type == 10;
    }
}
