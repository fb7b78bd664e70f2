/*
 * Request to enter a room, identified only by the mini-class course id.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EnterRoomParmas (
    val miniClassCourseId: String
) : IGsonBean
