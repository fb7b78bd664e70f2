/*
 * Runs the online check under a shorter 5-second limit and reports through the callback. A timeout
 * is sent as success(false), so callers see a slow device as offline rather than as an error.
 */
package br.com.dorredex.media_cast_dlna

import unnamed.DeviceUdn

suspend fun deviceOnlineTask(
    callback: (Result<Boolean>) -> Unit,
    plugin: MediaCastDlnaPlugin,
    udn: DeviceUdn,
) {
    try {
        val result =
            kotlinx.coroutines.withTimeout(
                5000L,
            ) {
                deviceOnlineCall(
                    plugin = plugin,
                    udn = udn,
                )
            }
        callback(Result.success(result))
    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
        // Timeout on device online check: report device as offline
        callback(Result.success(false))
    } catch (e: Exception) {
        callback(Result.failure(e))
    }
}
