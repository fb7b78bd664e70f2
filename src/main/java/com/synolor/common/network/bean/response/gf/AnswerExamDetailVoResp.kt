/*
 * Groups the answer records of one exam attempt with its answer ID, duration and score; every
 * field is nullable, and the score is a String.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AnswerExamDetailVoResp(
    /**
     * 用户答题状态信息表格
     */
    val answers : List<Answer>? ,

    /**
     * 用户答题ID
     */
    val examAnswerId : String? ,

    /**
     * 用户答题时长
     */
    val answerTime : Int ?,

    /**
     * 用户得分
     */
    val point : String? ,

): IGsonBean
