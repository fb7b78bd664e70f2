/*
 * Asks the discovery manager whether the device with this raw UDN is online.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn

suspend fun deviceOnlineCall(
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
): Boolean {
    return plugin.deviceDiscoveryManager().isDeviceOnline(udn.value)
}
