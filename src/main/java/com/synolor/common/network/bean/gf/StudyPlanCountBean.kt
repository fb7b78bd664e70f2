/*
 * Holds the word count under one initial letter, with a mutable checked flag that defaults to
 * false.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudyPlanCountBean(
    val id:Int,//首字母ID
    val count:Int,//该字母下单词个数
    var checked:Boolean = false
):IGsonBean
