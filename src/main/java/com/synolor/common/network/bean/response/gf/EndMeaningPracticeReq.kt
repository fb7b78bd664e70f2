/*
 * Holds one mutable recordId, the only field of this request bean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class EndMeaningPracticeReq (
    var recordId: String
) : IGsonBean
