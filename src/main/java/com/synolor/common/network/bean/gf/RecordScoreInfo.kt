/*
 * Score result in which totalScore is required and the three sub-scores may be null.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class RecordScoreInfo(val totalScore: Int, val accuracyScore: Int?, val fluencyScore: Int?, val integrityScore: Int?) : IGsonBean
