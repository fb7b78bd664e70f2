package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 打卡记录返回
 */
data class WordSignInRecordBean(
    val startDate : String,
    val wordSignInRecordListVoList : List<WordSignInRecordListVoListBean>
): IGsonBean
