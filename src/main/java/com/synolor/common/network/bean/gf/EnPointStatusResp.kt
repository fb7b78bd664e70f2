/*
 * Response bean holding two Boolean flags: whether the point type works under any course, and the
 * daily limit for the small class.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EnPointStatusResp(
    val pointStatus: Boolean, //  点类型是否可在任意课程下使用（true-是，false-否）
    val todayPointStatus: Boolean, //  小班课每日点限制（true-是，false-否）
):IGsonBean
