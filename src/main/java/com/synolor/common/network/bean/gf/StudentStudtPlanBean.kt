/*
 * Carries one student's word study plan from the server, with the planned count and tallies of
 * learned, new and unfamiliar words.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentStudtPlanBean(
    val wordPlanId: String, //Id
    val appStudentId: String, //学生id
    val planCount: Int, //计划数量
    val learnedWords: Int,
    val learnedNewWords: Int, //新学单词
    var unfamiliarWordCont: Int, //不熟悉单词
    val learnedUnfamiliarWords: Int//已学不熟悉单词
) : IGsonBean {
}
