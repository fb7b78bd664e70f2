/*
 * Mutable record of a follow-read start: IDs, statuses and an optional content list, with defaults
 * on every field.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StartFollowReadBean (
    var completionStatus: String? = "",
    var recordId: String = "",
    var textbookWordExerciseId: String = "",
    var studentSentenceReadTopicId: String = "",
    var sentenceReadTopicId: String = "",
    var readConfigId: String = "",
    var answerStatus: String = "",
    var contentList: List<StartFollowReadListBean> ?= null,
) : IGsonBean
