/*
 * Describes one option by content, alias, id and an Int seq, with every field nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionCorrectOptionVo(
    val content: String?,
    val optionAlias: String?,
    val questionOptionId: String?,
    val seq: Int?
) : IGsonBean
