/*
 * Holds access and refresh tokens, their expiry times and a web office URL from a response. All
 * fields are read-only and nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class Office(
    val accessToken: String?,
    val accessTokenExpiredTime: String?,
    val refreshToken: String?,
    val refreshTokenExpiredTime: String?,
    val requestId: String?,
    val webofficeURL: String?
) : IGsonBean, Serializable
