/*
 * completed is a ready-formatted fraction string such as 0/1, while completeCount is a plain
 * integer.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EndGkPracticeInfo(
    val completed:String,  //听说-训练总数 例如 ：0/1
    val completeCount:Int,      //听说-训练每日完成数
):IGsonBean
