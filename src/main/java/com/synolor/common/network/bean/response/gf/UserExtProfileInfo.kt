/*
 * Links a user id to a resource password and a resource lock flag.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class UserExtProfileInfo(
    val userId: String,
    val resourcePassWord: String,
    val resourceLockFlag: Boolean,
) : IGsonBean
