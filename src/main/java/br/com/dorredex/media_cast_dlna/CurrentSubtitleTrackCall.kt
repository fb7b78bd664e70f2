/*
 * Asks the media control manager for a device's active subtitle track, or null, by its raw UDN.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn
import unnamed.SubtitleTrack

suspend fun currentSubtitleTrackCall(
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
): SubtitleTrack? {
    return plugin.mediaControlManager().getCurrentSubtitleTrack(udn.value)
}
