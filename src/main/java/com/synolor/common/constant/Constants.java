package com.synolor.common.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants shared by the common part.
 */
public class Constants {

    /**
     * Class types of a student's class (MyCurriculum.classType): 1 to 10 are known to this app
     * version, any other value asks for an app update.
     */
    @IntDef({1, 2, 3, 4, 5, 6, 7, 8, 9, 10})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClassType {
    }
}
