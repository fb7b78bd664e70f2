package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of requestAddProgress and requestUpdateProgress: a course content's learning progress.
 */
class UpdateProgressReq : IGsonBean {
    var courseContentId: String? = null
    var completeStatus: String? = null
    var learnedDuration: String? = null
}
