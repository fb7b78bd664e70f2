/*
 * Holds three reassignable non-null strings: course id, exercise id and completion status.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class RecentPreviewWordTestInfoReq (
    var miniClassCourseId:String,
    var textbookWordExerciseId:String,
    var completionStatus:String
):IGsonBean
