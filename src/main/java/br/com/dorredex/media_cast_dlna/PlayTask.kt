/*
 * Starts playback under a 30-second limit and reports through the callback. Unlike the lookup
 * tasks, a timeout is reported as a failure carrying the TimeoutCancellationException, not as a
 * default value.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn

suspend fun playTask(
    callback: (Result<Unit>) -> Unit,
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
) {
    try {
        kotlinx.coroutines.withTimeout(
            30000L,
        ) {
            playCall(
                plugin = plugin,
                udn = udn,
            )
        }
        // Success is sent only after play returns within the limit.
        callback(Result.success(Unit))
    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
        // Timeout on play: report as failure
        callback(Result.failure(e))
    } catch (e: Exception) {
        callback(Result.failure(e))
    }
}
