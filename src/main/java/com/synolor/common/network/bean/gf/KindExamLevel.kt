/*
 * Holds only an informationKindId String and implements IGsonBean like the other classes here.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class KindExamLevel(
    val informationKindId: String,
) : IGsonBean
