/*
 * Gson parameters that start word study for a chosen date and student, with a make-up sign-in
 * flag.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StartStudyWordParmas(
    val studyDate: String, //当前选中的日期
    val studentName: String,
    val isMakeUpSignIn: Boolean
) : IGsonBean
