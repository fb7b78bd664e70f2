/*
 * Immutable data class carrying one mini-class identifier, typed as an IGsonBean.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class RankingClassParmas(val miniClassId: String) : IGsonBean
