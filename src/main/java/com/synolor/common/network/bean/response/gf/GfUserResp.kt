package com.synolor.common.network.bean.response.gf

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Answer of the Gf OAuth token endpoint (UseApi.getGfToken / refreshGfTokenAPI), with the
 * OAuth 2.0 token response names.
 */
class GfUserResp : IGsonBean {
    @SerializedName("access_token")
    val accessToken: String? = null

    @SerializedName("refresh_token")
    val refreshToken: String? = null

    @SerializedName("user_id")
    val userId: String? = null
}
