package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.IntDef

//是否提交答题：0-未提交，1-已提交
    @IntDef(DID_NOT_COMMIT, COMMITTED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveCommitStatus
