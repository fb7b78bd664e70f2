package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

/**
 * IM 快速提问成功的自定义消息
 */
data class IMCustomHdQuickSuccessBean(
    val examPaperId: String?,
    val extension: String?,
    val miniClassCourseId: String?,
    val name: String?,
    val questionId: String?,
    val studentId: String?
):IGsonBean
