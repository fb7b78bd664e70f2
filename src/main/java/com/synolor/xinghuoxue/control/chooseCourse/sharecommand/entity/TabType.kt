/*
 * Source-retained IntDef restricting annotated ints to the four TAB constants.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(TAB_CHOOSE_COURSE, TAB_LEARNING, TAB_STUDIOUS, TAB_ME)
annotation class TabType
