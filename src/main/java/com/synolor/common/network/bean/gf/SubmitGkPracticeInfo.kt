/*
 * Holds a star count and a completed flag, "1" done, "0" not.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubmitGkPracticeInfo(
    val starCount: Int,
    val completed: String //是否完成 1-是 0-否
) : IGsonBean
