/*
 * Records the first permission time and whether each of three push permission prompts has been
 * shown.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Every field is mutable and defaults to zero or false, so a new instance means no prompt has been
 * shown yet.
 */
data class PushPermissiomInfo(
    var firstTime: Long = 0L,        // 第一次授权时间
    var firstIsShow: Boolean = false,        // 第一次是否展示过 false没有展示 true展示过
    var secondIsShow: Boolean = false,       // 第二次是否展示过
    var thirdIsShow: Boolean = false         // 第三次是否展示过
) : IGsonBean
