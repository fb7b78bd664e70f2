/*
 * Wraps one nullable miniClassCourseId string as an IGsonBean.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class FreeReadRecordReq(
    val miniClassCourseId:String?
):IGsonBean
