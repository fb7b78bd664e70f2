package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//保存录音结果，返回录音结果查看
data class SaveAiRecordResp(
    val audioUrl: String,
    val aiReadRecordDetailId: String
):IGsonBean
