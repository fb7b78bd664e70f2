/*
 * Room entry response: room id, RTC app id and room token, private map key, IM token, app and
 * group ids, and user id.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EnterRoomResp(
    val courseRoomId: String,
    val rtcAppId: String,
    val roomToken: String,
    val privateMapKey: String,
    val imToken: String,
    val imAppId: String,
    val imGroupId: String,
    val userId: String
) : IGsonBean
