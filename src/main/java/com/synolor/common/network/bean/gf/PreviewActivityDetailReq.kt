/*
 * Request body naming which mini class's preview detail to fetch.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewActivityDetailReq(val miniClassId: String) : IGsonBean
