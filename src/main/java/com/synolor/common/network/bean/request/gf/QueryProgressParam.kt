/*
 * Wraps a single non-null textbookExerciseResourceId in an IGsonBean data class.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QueryProgressParam(val textbookExerciseResourceId: String):IGsonBean
