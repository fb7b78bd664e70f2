/*
 * Wraps a single cardCodeId string in a data class implementing IGsonBean.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GetCardPoint(val cardCodeId: String) : IGsonBean
