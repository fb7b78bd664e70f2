/*
 * Answer submission parameters with time spent, answering records, question type and related ids.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewUserAnswerParam(
        val answerTime: Long,  //答题耗时
        val answeringRecordDto: List<Answering1RecordDto>,
        val examAnswerId: String,
        //题目类型
        val type: String,
        val studentAnswerId: String,  //  考试答题记录id
        val questionId: String,
        val answerType: String? = null  //  可不传
): IGsonBean
