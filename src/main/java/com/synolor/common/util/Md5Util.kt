/*
 * Computes the MD5 digest of a string's bytes in the default charset and returns it as lowercase
 * hex.
 */
package com.synolor.common.util

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Md5摘要工具类
 */
object Md5Util {
    fun toMD5String(input: String): String {
        var md5Str = ""
        try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(input.toByteArray())
            // BigInteger drops leading zeros, so the result can be shorter than 32 characters.
            md5Str = BigInteger(1, instance.digest()).toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Empty if the digest could not be computed.
        return md5Str
    }

}
