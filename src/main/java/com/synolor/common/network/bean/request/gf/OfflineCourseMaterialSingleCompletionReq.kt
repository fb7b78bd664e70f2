package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of getCompletionInfo: completion of the given event types for one lesson.
 */
class OfflineCourseMaterialSingleCompletionReq : IGsonBean {
    var miniClassCourseId: String? = null
    var eventTypeList: List<String?>? = null
}
