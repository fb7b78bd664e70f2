package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of requestAddProgress and requestUpdateProgress: a course content's learning progress.
 */
class UpdateProgressReq : IGsonBean {
    var courseContentId: String? = null
    var completeStatus: String? = null
    var learnedDuration: String? = null
    /** The record to update; requestUpdateProgress sends it. */
    var progressId: String? = null
    /** Set for offline classes only. */
    var miniClassId: String? = null
    var studentId: String? = null
}
