/*
 * Request bean wrapping a single non-null grade id string.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class GradeIdParam(
    val gradeId: String
) : IGsonBean
