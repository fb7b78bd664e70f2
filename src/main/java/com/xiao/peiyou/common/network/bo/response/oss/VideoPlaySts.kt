/*
 * Immutable holder for an access key id, key secret, security token and expiration string.
 */
package com.xiao.peiyou.common.network.bo.response.oss

data class VideoPlaySts(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
