package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 打卡记录
 */
data class WordSignInRecordListVoListBean(
    val wordSignInId : String,
    val makeupSignin : Boolean,
    val signDate : String,
):IGsonBean
