/*
 * Asks the media control manager for a device's available subtitle tracks, passing the raw UDN
 * string.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn
import unnamed.SubtitleTrack

suspend fun availableSubtitleTracksCall(
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
): List<SubtitleTrack> {
    return plugin.mediaControlManager().getAvailableSubtitleTracks(udn.value)
}
