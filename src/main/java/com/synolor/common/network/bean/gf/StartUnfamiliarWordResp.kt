/*
 * Gson response for starting unfamiliar-word study: the library, the student, the total word
 * count, two selection-mode switches and the word list.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StartUnfamiliarWordResp(
    val wordLibraryId: String,//词库ID
    val appStudentId: String,//学生ID
    val totalWords: Int,//词库总单词数
    val graphicSelectionSwitch: String, //看图选词开关
    val translationSelectionSwitch: String,//看词选义开关
    val unfamiliarWordList: List<UnfamiliarWordListInfo>
) : IGsonBean
