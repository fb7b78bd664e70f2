/*
 * Pairs a resource password with a lock flag; with no SerializedName, Gson uses property names as
 * keys.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddOrUpdateUserExtProfileInfoParmas(
    val resourcePassWord:String,
    val resourceLockFlag:Boolean
):IGsonBean
