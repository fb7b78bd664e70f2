package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * <pre>
 *
 *     desc   : 强化练习，开始答题返回信息
 *
 * </pre>
 */
data class StartGkPracticeInfo(
    //练习记录ID
    override val activityDetailRecordId: String,
    //"活动详情ID",
    override val activityDetailId: String,
    //"任务列表名",
    val activityDetailName: String,
    //"轮次，从1开始",
    val roundNo: Int,
    //"活动ID"
    override val activityId: String,
    //"当前学习到第几个单词，默认为该任务起始单词进度开始答题"
    var currentStudyIndex: Int = 0,
    val wordList: List<WordListInfo>?
) : HasActivityDetailId, HasActivityDetailRecordId, IGsonBean
