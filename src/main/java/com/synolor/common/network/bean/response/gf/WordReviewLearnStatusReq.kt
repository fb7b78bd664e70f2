/*
 * Requests word-review learning status, keyed only by the mini-class course id.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordReviewLearnStatusReq(
    val miniClassCourseId: String
) : IGsonBean
