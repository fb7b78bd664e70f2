package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of getOnlineCourseListV2 (no filter) and getOnlineCourseInfoById.
 */
class OnlineCourseReq : IGsonBean {
    var courseId: String? = null
}
