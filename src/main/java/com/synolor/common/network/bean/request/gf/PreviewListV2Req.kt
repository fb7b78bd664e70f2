package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 新版预览列表 请求参数
 *
 * @property textbookContentId 教材内容ID
 */
data class PreviewListV2Req(
    val textbookContentId: String
) : IGsonBean
