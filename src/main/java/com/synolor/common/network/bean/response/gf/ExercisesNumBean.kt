/*
 * Holds one exam question's index, id and status for Gson mapping, plus mutable per-question state
 * for checking, timing, submission and answer ids.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 试题
 *
 */
data class ExercisesNumBean(val index: Int, var questionId: String, var examStatus: String) : IGsonBean {
    /**
     * Body properties like this are left out of the data class's equals, hashCode and copy, which
     * use only index, questionId and examStatus.
     */
    var status: String? = null
    var isCheck: Boolean = false
    var time: Long = 0
    var isSubmit: Boolean = false
    var isPreSubmit: Boolean = false
    //是否是原卷
    var isOriginExam = true

    //考试答题ID
    var examAnswerId: String = ""
    //学生答题ID
    var studentAnswerId: String = ""

    //正确率
    var correctRatio : Int = -1

}
