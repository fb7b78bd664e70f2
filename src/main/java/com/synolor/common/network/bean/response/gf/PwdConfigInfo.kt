/*
 * Password setting flag and unlock time, defaulting to false and zero.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class PwdConfigInfo(val isSetting: Boolean = false, val unlockTime: Long = 0) : IGsonBean
