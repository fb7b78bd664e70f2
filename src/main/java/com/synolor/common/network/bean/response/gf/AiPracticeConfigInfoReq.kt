package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @describe AI诵读练习配置获取
 */
data class AiPracticeConfigInfoReq(
    val textbookContentResourceId :String//教材练习资源
) : IGsonBean
