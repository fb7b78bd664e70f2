/*
 * Submits one free-read recording; its ids and audio URL may be null, while isCount and duration
 * may not.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubmitFreeReadReq(
    val miniClassCourseId: String?,
    val audioUrl: String?,
    val textbookSentenceReadId: String?,// 课本句子id
    val isCount: Boolean,
    val duration: Long,
) : IGsonBean
