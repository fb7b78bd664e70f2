package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//需要同步的ai练习录音bean文件
data class AudioFileBean(
    val channel: String,
    val control: String,
    val type: String,
    val fileName: String,
    val original: String,
    val fileSize: Long,
    val duration: Int
) : IGsonBean
