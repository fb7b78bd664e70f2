/*
 * One ranking entry with rank, student identity, avatar and completed count.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SpellRankingInfo(
    
    val rank: Int,
    
    val avatar: String,
    
    var avatarRes: Int,
    
    val appStudentId: String,
    
    val studentName: String,
    
    val completedCount: Int,
    
    val exceedPercent: String?
) : IGsonBean
