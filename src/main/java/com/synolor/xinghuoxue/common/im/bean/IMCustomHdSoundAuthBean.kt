package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

//收发音许可
data class IMCustomHdSoundAuthBean(
    val extension: String?,
    val soundEffect: Boolean?
):IGsonBean
