package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

/**
 * 锁屏
 */

data class IMCustomHdLockScreenBean(
    val extension: String?,
    val lockScreen: Boolean?
):IGsonBean
