package com.xiao.question.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Business line of a question set: 1 two-teacher (双师), 2 one-on-one (1对1); the fragments tell
 * the other lines (3 to 6) apart by number.
 */
public class BusinessType {

    public static final int TWO_TEACHER = 1;
    public static final int ONE_ON_ONE = 2;

    @IntDef({TWO_TEACHER, ONE_ON_ONE, 3, 4, 5, 6})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static boolean isTwoTeacher(int type) {
        return type == TWO_TEACHER;
    }
}
