/*
 * Describes one laboratory subject by name, an Int icon value and a type string.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class LaboratorySubjectBean(
    val subjectName: String,
    val subjectIcon: Int,
    val subjectType:String
): IGsonBean
