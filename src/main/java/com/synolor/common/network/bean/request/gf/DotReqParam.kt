package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 埋点请求参数
 */
data class DotReqParam(
    //APP token
    val appToken: String?,
    //事件类型
    val eventType: String,
    //扩展字段:{wareType=1， wareClitypeCode=17, subCode=112}
    val expandDateJson: String?,
    //操作耗时
    val operationDuration: Int,
    //操作系统
    val osType: String,
    //包名
    val packageName: String,
    //操作时间戳 13位
    val recordTime: String,
    // 数据来源
    val sourceType: String,
    // 数据来源版本
    val sourceTypeVersion: String,
    //学生id
    val studentId: String?,
    // 学生名称
    val studentName: String?
) : IGsonBean {
    // 业务名称
    var businessName: String? = null
    // 业务类型
    var businessType: String? = null
    //设备机型
    var deviceModel: String? = null
    //用户类型：1=学生，2=家长
    var userType: String = "1"
}
