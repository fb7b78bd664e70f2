/*
 * Carries a single mini-class id in an IGsonBean data class.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CourseMaterialCompletionParmas(
    val miniClassId: String,  // 小班id
) : IGsonBean
