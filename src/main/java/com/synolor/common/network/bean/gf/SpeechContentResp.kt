/*
 * Summary of one speech script for list display, exposing its fields through the ISpeechBaseItem
 * getters.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Only selected is var and defaults to false, so selection can be flipped in place; it still
 * counts in equals and hashCode.
 */
data class SpeechContentResp(
    /*话术ID*/
    val speechContentId: String,
    /*标题*/
    val title: String,
    /*字数*/
    val wordCount: Int,
    /*分类名称*/
    val categoryName: String,
    /*主题名称*/
    val topicName: String,
    /*是否完成*/
    val isCompleted: Boolean,
    /*选择*/
    var selected: Boolean = false,
) : IGsonBean, ISpeechBaseItem {
    override fun getDisplayId(): String = speechContentId

    override fun getDisplayTitle(): String = title

    override fun getDisplayCategory(): String = categoryName

    override fun getDisplayTopic(): String = topicName

    override fun getDisplayComplete(): Boolean = isCompleted

    override fun getDisplaySelected(): Boolean = selected
}
