/*
 * Runs the current-track lookup under a 10-second limit and reports through the callback. A
 * timeout is sent as success with null, which callers cannot tell apart from having no active
 * track.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn
import unnamed.SubtitleTrack

suspend fun currentSubtitleTrackTask(
    callback: (Result<SubtitleTrack?>) -> Unit,
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
) {
    try {
        val result =
            kotlinx.coroutines.withTimeout(
                10000L,
            ) {
                currentSubtitleTrackCall(
                    plugin = plugin,
                    udn = udn,
                )
            }
        callback(Result.success(result))
    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
        // Timeout on current subtitle track: return null
        callback(Result.success(null))
    } catch (e: Exception) {
        // Errors from the manager other than the timeout come back as failure.
        callback(Result.failure(e))
    }
}
