/*
 * Holds the preview-activity detail for one student: lecture progress counts, ranking figures and
 * a nested PreviewActivityResp.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * It is also Serializable, so instances can go through Java serialization.
 */
data class PreviewActivityDetailResp(
        val studentName: String,
        val classNameList: List<String>?,
        val completedLectures: String,
        val totalLectures: String,
        val firstUndoneLectureId: String,
        val exceedPercent: String?,
        val completionTime: String?,
        val miniClassCourseId: String?,
        val contractProductId: String?,
        val finishRank: Int = 0,
        val info:PreviewActivityResp?
) : IGsonBean,Serializable
