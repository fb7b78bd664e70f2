package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.IntDef

//答题结果：0-错误，1-正确
    @IntDef(RESULT_CORRECT, RESULT_WRONG)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveAnswerResult
