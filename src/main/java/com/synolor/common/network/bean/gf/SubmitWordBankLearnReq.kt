/*
 * Holds a word's study progress for one study record detail: today's seconds, completion count,
 * first-try correctness, completion and audio addresses.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubmitWordBankLearnReq(
    var wordStudyRecordDetailId: String,
    var studyDuration: Int,//单词今日累计学习时长(单位:秒)
    var completionCount: Int,//单词完成次数
    var firstTimeCorrect: Boolean,//首次跟读是否正确
    var completed: Boolean,//是否完成
    var audioUrl: String,//音频地址
    var studentAudioUrl: String,//学生音频地址，跟读时才填
) : IGsonBean
