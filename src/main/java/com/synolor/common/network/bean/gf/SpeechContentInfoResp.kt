/*
 * Holds one speech script's full detail: text, word count, AI and recorded audio URLs, category,
 * topic, matching JSON and detail entries.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Only studentAudioUrl and matchingJson are var, so they can be reassigned after construction.
 */
data class SpeechContentInfoResp(
    /*话术ID*/
    val speechContentId: String,
    /*标题*/
    val title: String,
    /*话术内容*/
    val content: String,
    /*字数*/
    val wordCount: Int,
    /*AI音频地址*/
    val aiAudioUrl: String,
    /*用户录音地址*/
    val userAudioUrl: String?,
    /*学员录音*/
    var studentAudioUrl: String?,
    /*分类ID*/
    val speechCategoryId: String,
    /*话术分类名称*/
    val categoryName: String,
    /*主题ID*/
    val speechTopicId: String,
    /*话术主题名称*/
    val topicName: String,
    /*匹配数据(JSON)*/
    var matchingJson: String = "",
    /*详情*/
    val detailList: MutableList<SpeechContentInfoDetailResp>
) : IGsonBean
