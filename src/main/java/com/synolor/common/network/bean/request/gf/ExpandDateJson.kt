/*
 * Pairs a city and a grade, each as nullable id and name.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExpandDateJson(
    val cityId: String?,
    val cityName: String?,
    val gradeId: String?,
    val gradeName: String?
):IGsonBean
