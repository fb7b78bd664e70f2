package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Next-lesson time nested in OfflineCourseResp.nextCourseTime.
 */
class NextTimeResp : IGsonBean
