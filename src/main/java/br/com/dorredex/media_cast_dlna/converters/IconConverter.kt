package br.com.dorredex.media_cast_dlna.converters

import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_MIME_TYPE
import br.com.dorredex.media_cast_dlna.utils.UrlUtils
import org.jupnp.model.meta.Icon
import unnamed.DeviceIcon
import unnamed.Url

/**
 * Utility class for converting jUPnP Icon objects to DTOs.
 */
class IconConverter {
    /**
     * Absolute URIs pass through unchanged. Relative ones are joined onto the device base URL.
     */
    private fun resolveIconUri(iconUri: String, baseUrl: String): String {
        return if (UrlUtils.isFullUrl(iconUri)) {
            iconUri
        } else {
            UrlUtils.buildFullUrl(baseUrl, iconUri)
        }
    }

    /**
     * Convert a jUPnP Icon to DeviceIcon
     * @param icon The jUPnP Icon to convert
     * @param baseUrl The base URL to resolve relative icon URIs
     * @return DeviceIcon with resolved absolute URL
     */
    fun convertIcon(icon: Icon, baseUrl: String): DeviceIcon {
        val resolvedUri = resolveIconUri(icon.uri.toString(), baseUrl)
        return DeviceIcon(
            icon.mimeType?.toString() ?: DEFAULT_MIME_TYPE,
            icon.width.toLong(),
            icon.height.toLong(),
            Url(resolvedUri),
        )
    }
}
