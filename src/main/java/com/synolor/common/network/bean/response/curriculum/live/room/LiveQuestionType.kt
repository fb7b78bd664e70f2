package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.IntDef

//题目类型
    @IntDef(SINGLE_CHOOSE, TRUE_OR_FALSE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveQuestionType
