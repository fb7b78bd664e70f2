/*
 * Pairs an AnsweringRecordAddDto with a non-null courseStudentPaperRecordId in one IGsonBean data
 * class.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QbStudentAnsweringRecordAdd(
    val answeringRecordAddDto: AnsweringRecordAddDto,
    val courseStudentPaperRecordId: String
) : IGsonBean
