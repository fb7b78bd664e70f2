/*
 * Tells the media control manager to start playback on the device with this UDN.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn

suspend fun playCall(
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
) {
    plugin.mediaControlManager().play(udn.value)
}
