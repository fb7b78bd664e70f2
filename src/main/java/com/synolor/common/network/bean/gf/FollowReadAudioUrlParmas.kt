package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/*
 * 跟读音频
 * */
data class FollowReadAudioUrlParmas(
    val wordId:String,
    val appStudentId:String,
    val audioUrl:String
):IGsonBean
