package br.com.dorredex.media_cast_dlna.constants

/**
 * Constants related to device configuration and defaults.
 */
object DeviceConstants {
    // Default values for device fields
    const val DEFAULT_DEVICE_NAME = "Unknown Device"
    /**
     * Substituted when manufacturer details, or their name, are missing.
     */
    const val DEFAULT_MANUFACTURER = "Unknown Manufacturer"
    const val DEFAULT_MODEL_NAME = "Unknown Model"
    const val DEFAULT_LOCAL_DEVICE_NAME = "Unknown Local Device"
    /**
     * Icon type used when an icon reports no MIME type.
     */
    const val DEFAULT_MIME_TYPE = "image/png"

    // Protocol constants
    const val HTTP_PROTOCOL = "http"
    const val HTTPS_PROTOCOL = "https"

    // Localhost IP
    const val LOCALHOST_IP = "127.0.0.1"

    // Default port (HTTP standard)
    const val DEFAULT_PORT = 80L

    // Default port for local device server
    const val DEFAULT_LOCAL_PORT = 0L
}
