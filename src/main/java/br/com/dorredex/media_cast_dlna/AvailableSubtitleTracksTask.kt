/*
 * Runs the subtitle-track lookup under a 10-second limit (10000 ms) and reports through the
 * callback instead of throwing. A timeout gives an empty list, and any other exception gives a
 * failure.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn
import unnamed.SubtitleTrack

suspend fun availableSubtitleTracksTask(
    callback: (Result<List<SubtitleTrack>>) -> Unit,
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
) {
    try {
        val result =
            kotlinx.coroutines.withTimeout(
                10000L,
            ) {
                availableSubtitleTracksCall(
                    plugin = plugin,
                    udn = udn,
                )
            }
        callback(Result.success(result))
    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
        // Timeout on subtitle tracks: return empty list
        callback(Result.success(emptyList()))
    } catch (e: Exception) {
        // The timeout clause must stay above this one: TimeoutCancellationException is itself an
        // Exception and would otherwise be reported as a failure.
        callback(Result.failure(e))
    }
}
