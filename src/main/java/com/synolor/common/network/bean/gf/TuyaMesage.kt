package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 参数解析权限
 */
data class TuyaMesage(
    //笔是否有效
    val penStatus: Boolean,
    //课本id
    val miniClassId: String,
    //课程Id
    val miniClassCourseId: String,
    val courseNum: Int,
    //版本Id页码
    val coursewareVersionId: String,
    //课本的开始时间
    val courseStartTime: String,
    //课本的结束时间
    val courseEndTime: String,
    ) : IGsonBean
