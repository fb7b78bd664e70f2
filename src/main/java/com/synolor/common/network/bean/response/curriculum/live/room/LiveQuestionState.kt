/*
 * A source-only annotation that limits an Int to the five question states or EMPTY.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.IntDef

//答题状态：1发送题目，2答案已经培训(可以显示【答案已经公布、显示题目正确答案】)，3老师结束答题（其他学员可以继续答题），4全体学员完成答题，5老师取消了本次答题
    @IntDef(QUESTION_SENDED, QUESTION_ANSWER_SETTED, QUESTION_TEACHER_COMPLETED, QUESTION_ALL_STUDENT_COMPLETED
    ,QUESTION_TEACHER_CANCEL,EMPTY)
    /**
     * This annotation is not kept in compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveQuestionState
