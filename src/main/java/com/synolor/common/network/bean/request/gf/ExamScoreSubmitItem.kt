/*
 * Carries one exam score entry; fields match ExamScoreAddOrUpdateParam except a certificatePath
 * string replaces the fileUploadDto object.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExamScoreSubmitItem(
    val examId: String?,
    val examForm: String?,
    val examScore: String?,
    val awardLevel: String?,
    val winAwardFlag: String?,
    val grade: String?,
    val certificatePath: String?
) : IGsonBean
