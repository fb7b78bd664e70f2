/*
 * Small string helpers that build and test URLs without parsing them.
 */
package br.com.dorredex.media_cast_dlna.utils

import kotlin.text.startsWith
import kotlin.text.trimEnd
import kotlin.text.trimStart

object UrlUtils {
    fun constructBaseUrl(protocol: String, host: String, port: Int): String {
        return "$protocol://$host:$port"
    }

    fun isFullUrl(uri: String): Boolean {
        return uri.startsWith("http://") || uri.startsWith("https://")
    }

    fun buildFullUrl(baseUrl: String, relativePath: String): String {
        return "${baseUrl.trimEnd('/')}/${relativePath.trimStart('/')}"
    }
}
