/*
 * Drives the plugin inside a Robolectric FlutterEngine through the same Pigeon message channels
 * Dart uses. It works against a renderer device put straight into the plugin's UPnP registry. The
 * first test follows one device from discovery through setting a media item, playing it and
 * reading its subtitle tracks, then removes the device and checks that it reports offline and that
 * play fails. The second test checks how the icon converter joins a relative path onto a base URL.
 */
package br.com.dorredex.media_cast_dlna

import br.com.dorredex.media_cast_dlna.converters.IconConverter
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import org.jupnp.model.meta.Icon
import org.jupnp.support.model.TransportState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.dlna.StandInMediaRenderer
import unnamed.AudioMetadata
import unnamed.DlnaDevice
import unnamed.MediaCastDlnaApi
import unnamed.MediaItem
import unnamed.SubtitleTrack
import unnamed.TimeDuration
import unnamed.Url
import java.net.URI
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MediaCastDlnaPluginTest {
    private lateinit var engine: FlutterEngine

    /** Sends one Pigeon call from the Dart end of the engine's messenger and returns the reply list. */
    private fun call(method: String, vararg args: Any?): List<*> {
        // The reply comes on a callback, and the future lets the test block on it. The 10-second
        // cap makes a missing reply fail the test instead of hanging it.
        val reply = CompletableFuture<Any?>()
        BasicMessageChannel(engine.dartExecutor.dartMessenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.$method", MediaCastDlnaApi.codec)
            .send(args.toList()) { reply.complete(it) }
        // A Pigeon reply is a list: the return value alone on success, or error code, message and
        // details on failure.
        return reply.get(10, TimeUnit.SECONDS) as List<*>
    }

    @After
    fun tearDown() {
        // Only the first test creates the engine, so without this check the second would touch an
        // uninitialized lateinit.
        if (::engine.isInitialized) {
            engine.plugins.remove(MediaCastDlnaPlugin::class.java)
        }
    }

    @Test
    fun reportsRendererOnlineAndPlaysUrlOnIt() {
        // No network interface for jUPnP: the renderer lives in this process, nothing is sent on any network.
        System.setProperty("org.jupnp.network.useInterfaces", "lo")
        engine = FlutterEngine(RuntimeEnvironment.getApplication())
        val plugin = MediaCastDlnaPlugin()
        engine.plugins.add(plugin)
        val renderer = StandInMediaRenderer("Living room TV")
        // Adding the device to the registry skips network discovery.
        plugin.upnpService().registry.addDevice(renderer.device)

        val devices = call("getDiscoveredDevices")[0] as List<*>
        val tv = devices.filterIsInstance<DlnaDevice>().single { it.deviceType.contains("MediaRenderer") }
        assertEquals("Living room TV", tv.friendlyName)
        assertEquals(listOf(true), call("isDeviceOnline", tv.udn))

        val lyrics = SubtitleTrack("en", Url("http://media.example/song.en.srt"), "text/srt", "en", "English", true)
        val metadata = AudioMetadata(artist = "The Band", duration = TimeDuration(185), title = "Song")
        val song = MediaItem("1", "Song", Url("http://media.example/song.mp3"), "audio/mpeg", metadata, subtitleTracks = listOf(lyrics))
        // setMediaItem and play return nothing, so a successful reply is a list holding null.
        assertEquals(listOf(null), call("setMediaItem", tv.udn, song))
        assertEquals(listOf(null), call("play", tv.udn))
        assertEquals("http://media.example/song.mp3", renderer.currentUri)
        // The item's metadata reaches the renderer as DIDL text that includes the title.
        assertTrue(renderer.currentUriMetaData.contains("<dc:title>Song</dc:title>"))
        assertEquals(TransportState.PLAYING, renderer.transportState)
        // The tracks come back as one list, so the reply wraps a list inside a list.
        assertEquals(listOf(listOf(lyrics)), call("getAvailableSubtitleTracks", tv.udn))
        assertEquals(listOf(lyrics), call("getCurrentSubtitleTrack", tv.udn))

        plugin.upnpService().registry.removeDevice(renderer.device)
        assertEquals(listOf(false), call("isDeviceOnline", tv.udn))
        val error = call("play", tv.udn)
        // After removal, play fails with the exception's class name as the error code and a
        // non-null message.
        assertEquals("IllegalArgumentException", error[0])
        assertNotNull(error[1])
    }

    @Test
    fun joinsARelativeIconPathOntoTheDeviceBaseUrlWithOneSlash() {
        val icon = Icon("image/png", 48, 48, 24, URI.create("/icons/tv.png"))
        // The base has no trailing slash and the path starts with one, so the join gives exactly
        // one slash between port and path.
        assertEquals(Url("http://192.168.1.20:49152/icons/tv.png"), IconConverter().convertIcon(icon, "http://192.168.1.20:49152").uri)
    }
}
