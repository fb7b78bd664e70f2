/*
 * Pairs a tab's icon and name with an optional entry that maps a string key to a list of offline
 * courses.
 */
package com.synolor.common.network.bean.gf

import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.framework.network.bean.IGsonBean

data class MainTabDataBean(
    val tabIcon: Int,
    val tabName: String,
    val entry: Map.Entry<String, List<OfflineCourseResp>>?,
) : IGsonBean
