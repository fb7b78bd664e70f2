package br.com.dorredex.media_cast_dlna.core

import kotlinx.coroutines.CompletableDeferred
import org.jupnp.UpnpService
import org.jupnp.controlpoint.ActionCallback
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse
import org.jupnp.model.meta.Service
import org.jupnp.support.avtransport.callback.Play
import org.jupnp.support.avtransport.callback.SetAVTransportURI
import unnamed.MediaItem
import unnamed.SubtitleTrack
import java.util.concurrent.ConcurrentHashMap

/**
 * Drives a renderer's AVTransport through the control point. The subtitle tracks are those of the media item last
 * loaded on each device; DLNA has no action to pick one, so the current track is the item's default.
 */
class MediaControlManager(
    private val upnpService: UpnpService,
    private val discoveryManager: DeviceDiscoveryManager,
    private val serviceManager: DeviceServiceManager,
    private val didlConverter: DidlMetadataConverter,
) {
    private val mediaItems = ConcurrentHashMap<String, MediaItem>()

    suspend fun setMediaItem(udn: String, mediaItem: MediaItem) {
        val uri = mediaItem.uri.value
        val metadata = mediaItem.metadata?.let { didlConverter.toDidlLite(it, uri) }
        execute { done -> object : SetAVTransportURI(avTransport(udn), uri, metadata) {
            override fun success(invocation: ActionInvocation<*>?) = done(null)
            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) = done(defaultMsg)
        } }
        mediaItems[udn] = mediaItem
    }

    suspend fun play(udn: String) {
        execute { done -> object : Play(avTransport(udn)) {
            override fun success(invocation: ActionInvocation<*>?) = done(null)
            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) = done(defaultMsg)
        } }
    }

    fun getAvailableSubtitleTracks(udn: String): List<SubtitleTrack> = mediaItems[udn]?.subtitleTracks.orEmpty()

    fun getCurrentSubtitleTrack(udn: String): SubtitleTrack? =
        getAvailableSubtitleTracks(udn).firstOrNull { it.isDefault == true }

    private fun avTransport(udn: String): Service<*, *> {
        val device = discoveryManager.findDevice(udn) ?: throw IllegalArgumentException("No device $udn")
        return serviceManager.findService(device, AV_TRANSPORT)
            ?: throw IllegalArgumentException("$udn has no $AV_TRANSPORT service")
    }

    /** Runs the action made by [create] and waits for it; its callback hands on null on success, else the failure. */
    private suspend fun execute(create: (done: (String?) -> Unit) -> ActionCallback) {
        val result = CompletableDeferred<Unit>()
        val callback = create { failure ->
            if (failure == null) result.complete(Unit) else result.completeExceptionally(IllegalStateException(failure))
        }
        upnpService.controlPoint.execute(callback)
        result.await()
    }

    private companion object {
        const val AV_TRANSPORT = "AVTransport"
    }
}
