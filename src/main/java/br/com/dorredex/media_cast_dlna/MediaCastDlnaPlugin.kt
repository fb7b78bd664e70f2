/*
 * Bridges the Dart side's MediaCastDlnaApi calls to a jUPnP stack that exists only while the
 * plugin is attached to an engine. Attaching starts the UPnP service, builds the discovery and
 * control managers over it, opens an IO coroutine scope and only then registers the plugin as the
 * channel handler. Detaching undoes these steps, starting with the handler. getDiscoveredDevices
 * answers on the calling thread, while each callback-style call is launched on the scope together
 * with its callback. Every accessor, and launch, throws NOT_ATTACHED while the plugin is detached.
 */
package br.com.dorredex.media_cast_dlna

import br.com.dorredex.media_cast_dlna.core.DefaultDeviceServiceManager
import br.com.dorredex.media_cast_dlna.core.DefaultDidlMetadataConverter
import br.com.dorredex.media_cast_dlna.core.DeviceDiscoveryManager
import br.com.dorredex.media_cast_dlna.core.MediaControlManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jupnp.DefaultUpnpServiceConfiguration
import org.jupnp.UpnpService
import org.jupnp.UpnpServiceImpl
import unnamed.DeviceUdn
import unnamed.DlnaDevice
import unnamed.MediaCastDlnaApi
import unnamed.MediaItem
import unnamed.SubtitleTrack

/**
 * Flutter plugin that casts media to DLNA renderers over jUPnP. The engine attaches it (GeneratedPluginRegistrant adds
 * it to the engine's plugins); it then starts a UPnP service and answers the Dart side's MediaCastDlnaApi calls.
 */
class MediaCastDlnaPlugin : FlutterPlugin, MediaCastDlnaApi {
    /**
     * These four fields are set together in onAttachedToEngine and cleared together in
     * onDetachedFromEngine, so null in any of them means the plugin is not attached.
     */
    private var upnpService: UpnpService? = null
    private var discoveryManager: DeviceDiscoveryManager? = null
    private var controlManager: MediaControlManager? = null
    private var scope: CoroutineScope? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Ports 0: the stream server and the search responses take free ports. The jUPnP settings
        // org.jupnp.network.useInterfaces / useAddresses limit the network it binds.
        val service = UpnpServiceImpl(object : DefaultUpnpServiceConfiguration(0, 0, false) {})
        service.startup()
        val discovery = DeviceDiscoveryManager(service)
        upnpService = service
        discoveryManager = discovery
        controlManager = MediaControlManager(service, discovery, DefaultDeviceServiceManager(), DefaultDidlMetadataConverter())
        // SupervisorJob keeps one failed call's coroutine from cancelling the coroutines of other
        // calls still running.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The handler is registered last, so a call can only arrive once every field above is set.
        MediaCastDlnaApi.setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is unregistered first, so no new call reaches a scope or service that is
        // being torn down.
        MediaCastDlnaApi.setUp(binding.binaryMessenger, null)
        scope?.cancel()
        upnpService?.shutdown()
        // With the fields cleared, the accessors and launch fail with NOT_ATTACHED from here on.
        scope = null
        upnpService = null
        discoveryManager = null
        controlManager = null
    }

    /** The UPnP service the plugin runs while attached; its registry holds the devices found and this process's own. */
    fun upnpService(): UpnpService = checkNotNull(upnpService) { NOT_ATTACHED }

    fun deviceDiscoveryManager(): DeviceDiscoveryManager = checkNotNull(discoveryManager) { NOT_ATTACHED }

    fun mediaControlManager(): MediaControlManager = checkNotNull(controlManager) { NOT_ATTACHED }

    /**
     * Answered directly on the calling thread from what the registry holds at that moment.
     */
    override fun getDiscoveredDevices(): List<DlnaDevice> = deviceDiscoveryManager().getDiscoveredDevices()

    override fun isDeviceOnline(deviceUdn: DeviceUdn, callback: (Result<Boolean>) -> Unit) {
        launch { deviceOnlineTask(callback, this, deviceUdn) }
    }

    override fun setMediaItem(deviceUdn: DeviceUdn, mediaItem: MediaItem, callback: (Result<Unit>) -> Unit) {
        launch {
            try {
                mediaControlManager().setMediaItem(deviceUdn.value, mediaItem)
                callback(Result.success(Unit))
            } catch (e: Exception) {
                callback(Result.failure(e))
            }
        }
    }

    override fun play(deviceUdn: DeviceUdn, callback: (Result<Unit>) -> Unit) {
        launch { playTask(callback, this, deviceUdn) }
    }

    override fun getAvailableSubtitleTracks(deviceUdn: DeviceUdn, callback: (Result<List<SubtitleTrack>>) -> Unit) {
        launch { availableSubtitleTracksTask(callback, this, deviceUdn) }
    }

    override fun getCurrentSubtitleTrack(deviceUdn: DeviceUdn, callback: (Result<SubtitleTrack?>) -> Unit) {
        launch { currentSubtitleTrackTask(callback, this, deviceUdn) }
    }

    /**
     * The task runs on Dispatchers.IO with the plugin as receiver. When the plugin is detached,
     * checkNotNull throws on the caller's thread and no coroutine starts.
     */
    private fun launch(task: suspend MediaCastDlnaPlugin.() -> Unit) {
        checkNotNull(scope) { NOT_ATTACHED }.launch { task() }
    }

    private companion object {
        const val NOT_ATTACHED = "MediaCastDlnaPlugin is not attached to an engine"
    }
}
