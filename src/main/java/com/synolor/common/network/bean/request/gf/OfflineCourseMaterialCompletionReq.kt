package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of getCompletionInfoBatch: completion of the given event types for several lessons.
 */
class OfflineCourseMaterialCompletionReq : IGsonBean {
    var miniClassCourseIdList: List<String?>? = null
    var eventTypeList: List<String?>? = null
}
