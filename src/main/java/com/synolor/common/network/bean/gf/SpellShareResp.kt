package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * app 听读学习分享内容
 */
data class SpellShareResp(
    
    val studentName: String,
    
    val appStudentId: String,
    
    val todayCompletedCount: Int,
    
    val totalStarCount: Int
) : IGsonBean
