/*
 * Request bean carrying only a miniClassId string, marked IGsonBean like the other beans here.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EnPointRulesDeatilReq(
    val miniClassId:String
) : IGsonBean
