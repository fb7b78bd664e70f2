package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 竞赛成绩添加或修改
 * */
data class ExamScoreAddOrUpdateParam(
    val examId: String?,
    val examForm: String?,
    val examScore: String?,
    val awardLevel: String?,
    val winAwardFlag: String?,
    val grade: String?,
    val fileUploadDto: FileUploadDto?
):IGsonBean
