/*
 * Carries a student's counts of sentence reading topics and completed word tests.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudyTextReadReportResp(
    val studentId: String,//学生id
    val sentenceReadTopicCount: Int,
    val wordTestCompleteCount: Int
):IGsonBean
