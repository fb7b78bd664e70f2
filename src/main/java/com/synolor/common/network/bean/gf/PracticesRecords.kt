/*
 * Maps one completed speech-practice record from JSON and exposes it through ISpeechBaseItem, so
 * list code can read id, title, topic, category, selection and completion without knowing these
 * field names.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class PracticesRecords(
    val speechRecordCompletionId:String,
    val speechPracticeId:String,
    val speechContentId:String,
    val title:String,
    val content:String,
    val speechCategoryId:String,
    val categoryName: String,
    val speechTopicId:String,
    val topicName: String,
    val status: String,
    var selected:Boolean=false
):IGsonBean,ISpeechBaseItem {
    /**
     * The completion record id, not the practice or content id, identifies the item.
     */
    override fun getDisplayId() = speechRecordCompletionId

    override fun getDisplayTitle() = title

    override fun getDisplayTopic() = topicName

    override fun getDisplayCategory() =categoryName

    /**
     * Selection is mutable, so it lives outside the JSON-derived values.
     */
    override fun getDisplaySelected() =selected

    /**
     * Only the exact string "1" counts as complete, so "0", an empty string or any other value
     * reads as not complete.
     */
    override fun getDisplayComplete()=status=="1"
}
