/*
 * Wraps one informationId string as the body of a detail request.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class InformationDetailReq(val informationId: String) : IGsonBean
