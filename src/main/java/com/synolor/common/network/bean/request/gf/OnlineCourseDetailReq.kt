package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of getOnlineCourseDetail: the contents of a course under parentId.
 */
class OnlineCourseDetailReq : IGsonBean {
    var courseId: String? = null
    var parentId: String? = null
}
