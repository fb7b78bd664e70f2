package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.StringDef

//判断题的选项，1：正确，0：错误
    @StringDef(TRUE_OR_FALSE_WRONG, TRUE_OR_FALSE_CORRECT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveJudgeOption
