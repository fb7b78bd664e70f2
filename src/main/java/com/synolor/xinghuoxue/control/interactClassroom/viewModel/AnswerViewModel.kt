package com.synolor.xinghuoxue.control.interactClassroom.viewModel

import com.synolor.common.network.bean.response.gf.QuestionCorrectOptionVo
import com.synolor.common.network.bean.response.gf.QuestionDataResp
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.QuestionOption
import com.synolor.common.network.bean.response.gf.QuestionOptionVo

/**
 * 把选项下标转为字母，如 0 -> "A", 25 -> "Z", 26 -> "AA"
 */
private fun indexToLetter(index: Int): String {
    if (index < 26) return ('A' + index).toString()
    val sb = StringBuilder()
    var num = index
    while (num >= 0) {
        sb.insert(0, ('A' + (num % 26)))
        num = num / 26 - 1
    }
    return sb.toString()
}

/**
 * 将试题 [QuestionInfoVoResp] 转为 [QuestionDataResp]
 *
 * @param examAnswerId 作答记录 ID
 */
internal fun QuestionInfoVoResp.toQuestionDataResp(
    examAnswerId: String,
): QuestionDataResp {
    val questionOptionList: List<QuestionOption> = this.questionOptionList ?: emptyList()
    val analysis = this.analysis
    val difficulty = this.difficulty
    // 正确答案：找出 isCorrect == "1" 的选项，并填充 selectKey
    val correctOptionVos = questionOptionList
        .mapIndexedNotNull { index, option ->
            if (option.isCorrect == "1") {
                QuestionCorrectOptionVo(
                    content = option.content ?: option.correctContent ?: "",
                    selectKey = indexToLetter(index),
                    questionOptionId = option.questionOptionId,
                    seq = option.seq,
                )
            } else null
        }
        .takeIf { it.isNotEmpty() }
    // 试题 id
    val questionId = this.questionId
    // 选项列表：映射为 QuestionOptionVo，填充 selectKey
    val optionVos = questionOptionList
        .mapIndexed { index, option ->
            QuestionOptionVo(
                content = option.content ?: option.correctContent ?: "",
                isCorrect = option.isCorrect,
                selectKey = indexToLetter(index),
                questionOptionId = option.questionOptionId,
                seq = option.seq,
            )
        }
        .takeIf { it.isNotEmpty() }
    // 试题题干
    val questionStem = this.questionStem
    // 试题类型
    val type = this.type

    return QuestionDataResp(
        analysis = analysis,
        difficulty = difficulty,
        knowledgePointVos = null,
        correctOptionVos = correctOptionVos,
        questionId = questionId,
        optionVos = optionVos,
        questionStem = questionStem,
        questionVideo = null,
        questionImg = null,
        type = type,
    ).apply { this.examAnswerId = examAnswerId }
}
