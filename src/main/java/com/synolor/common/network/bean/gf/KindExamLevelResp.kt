/*
 * Exam level record whose checked flag is mutable, unlike its other fields.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class KindExamLevelResp(
    val examLevelId: String,
    val examLevelName: String,
    val sort:Int,
    var checked: Boolean,
): IGsonBean
