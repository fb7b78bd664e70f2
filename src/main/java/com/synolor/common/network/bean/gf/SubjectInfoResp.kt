/*
 * Holds one information subject; its sort key is kept as a String, and checked is mutable.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubjectInfoResp(
    val informationSubjectId: String,
    val subjectName: String,
    val sort: String,
    var checked: Boolean,
) : IGsonBean
