package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 切换 当前错题本的 下一道题
 */
data class QbMistakeNotebookSwitchResp(
    val mistakeNotebookId:String?,
    val questionInfo:QuestionInfoVoResp?
):IGsonBean
