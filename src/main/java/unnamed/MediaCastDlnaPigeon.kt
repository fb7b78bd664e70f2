/*
 * Carries the plugin's calls and data between Dart and the host over Flutter platform channels.
 * The codec writes each data class as a type byte from 129 to 141 followed by its toList() list,
 * and reads it back through the matching fromList. setUp binds one channel per API method. Each
 * handler unpacks the argument list, calls the MediaCastDlnaApi implementation, and answers
 * through wrapResult or wrapError.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Builds the three-item error reply. A FlutterError keeps its own code, message and details; any
 * other throwable gives its class name, its text, and its cause with its stack trace.
 */
private fun wrapError(exception: Throwable): List<Any?> {
  return if (exception is FlutterError) {
    listOf(
      exception.code,
      exception.message,
      exception.details
    )
  } else {
    listOf(
      exception.javaClass.simpleName,
      exception.toString(),
      "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
    )
  }
}
/**
 * A success reply is a one-item list, so a null result still goes out as [null].
 */
private fun wrapResult(result: Any?): List<Any?> {
  return listOf(result)
}

/** Writes the plugin's data classes as their lists, each after a type byte of its own. */
private class MediaCastDlnaPigeonCodec : StandardMessageCodec() {
  @Suppress("UNCHECKED_CAST")
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    // The mask undoes Byte's sign: the tag 0x81 reads as -127, and -127 and 0xFF gives 129, which
    // selects DeviceUdn.
    val fromList: ((List<Any?>) -> Any)? = when (type.toInt() and 0xFF) {
      129 -> { list -> DeviceUdn.fromList(list) }
      130 -> { list -> IpAddress.fromList(list as List<Any>) }
      131 -> { list -> NetworkPort.fromList(list as List<Any>) }
      132 -> { list -> Url.fromList(list) }
      133 -> { list -> TimeDuration.fromList(list) }
      134 -> { list -> ManufacturerDetails.fromList(list as List<Any>) }
      135 -> { list -> ModelDetails.fromList(list as List<Any>) }
      136 -> { list -> DeviceIcon.fromList(list) }
      137 -> { list -> DlnaDevice.fromList(list) }
      138 -> { list -> SubtitleTrack.fromList(list) }
      139 -> { list -> AudioMetadata.fromList(list) }
      140 -> { list -> ImageMetadata.fromList(list) }
      141 -> { list -> MediaItem.fromList(list as List<Any>) }
      else -> null
    }
    // Bytes outside 129–141 belong to the standard codec's own types.
    if (fromList == null) return super.readValueOfType(type, buffer)
    // The field list follows the tag; a value that is not a list yields null instead of an
    // exception.
    return (readValue(buffer) as? List<Any?>)?.let(fromList)
  }

  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    val (type, list) = when (value) {
      is DeviceUdn -> 129 to value.toList()
      is IpAddress -> 130 to value.toList()
      is NetworkPort -> 131 to value.toList()
      is Url -> 132 to value.toList()
      is TimeDuration -> 133 to value.toList()
      is ManufacturerDetails -> 134 to value.toList()
      is ModelDetails -> 135 to value.toList()
      is DeviceIcon -> 136 to value.toList()
      is DlnaDevice -> 137 to value.toList()
      is SubtitleTrack -> 138 to value.toList()
      is AudioMetadata -> 139 to value.toList()
      is ImageMetadata -> 140 to value.toList()
      is MediaItem -> 141 to value.toList()
      else -> return super.writeValue(stream, value)
    }
    // write keeps only the low eight bits, so 129 goes out as 0x81. The tag must come before the
    // list because readValueOfType reads in that order.
    stream.write(type)
    // Recursing through this override gives nested fields, such as a Url inside
    // ManufacturerDetails, their own tags.
    writeValue(stream, list)
  }
}

/** The calls the Dart side of media_cast_dlna makes to the host. */
interface MediaCastDlnaApi {
  /** The devices the UPnP registry holds now, renderers among them. */
  fun getDiscoveredDevices(): List<DlnaDevice>
  fun isDeviceOnline(deviceUdn: DeviceUdn, callback: (Result<Boolean>) -> Unit)
  /** Loads the item's URI (with its metadata as DIDL-Lite) into the device's AVTransport. */
  fun setMediaItem(deviceUdn: DeviceUdn, mediaItem: MediaItem, callback: (Result<Unit>) -> Unit)
  fun play(deviceUdn: DeviceUdn, callback: (Result<Unit>) -> Unit)
  fun getAvailableSubtitleTracks(deviceUdn: DeviceUdn, callback: (Result<List<SubtitleTrack>>) -> Unit)
  fun getCurrentSubtitleTrack(deviceUdn: DeviceUdn, callback: (Result<SubtitleTrack?>) -> Unit)

  companion object {
    /** The codec of the API's messages. */
    val codec: MessageCodec<Any?> by lazy { MediaCastDlnaPigeonCodec() }

    /** Sets up an instance of `MediaCastDlnaApi` to handle messages through the `binaryMessenger`; a null api removes the handlers. */
    fun setUp(binaryMessenger: BinaryMessenger, api: MediaCastDlnaApi?, messageChannelSuffix: String = "") {
      // With the suffix "tv", play listens on
      // dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.play.tv; an empty suffix adds nothing.
      val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      // Registers the handler for one method's channel, or clears it when api is null. call gets
      // the api, the decoded arguments and a completion callback.
      fun <T> handle(method: String, call: (MediaCastDlnaApi, List<Any?>, (Result<T>) -> Unit) -> Unit) {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.$method$suffix", codec)
        if (api == null) {
          channel.setMessageHandler(null)
          return
        }
        channel.setMessageHandler { message, reply ->
          try {
            // A message that is not a list becomes empty, so args[0] throws and the catch replies
            // with an error. Unit results are sent as null.
            call(api, message as? List<Any?> ?: emptyList()) { result ->
              reply.reply(result.fold({ wrapResult(it.takeUnless { it == Unit }) }, ::wrapError))
            }
          } catch (exception: Throwable) {
            // Only exceptions thrown before call returns are caught here; an error reported later
            // reaches Dart only as a failed Result.
            reply.reply(wrapError(exception))
          }
        }
      }
      // getDiscoveredDevices returns at once, so its list is wrapped into a success Result on the
      // spot.
      handle<List<DlnaDevice>>("getDiscoveredDevices") { api, _, done -> done(Result.success(api.getDiscoveredDevices())) }
      handle<Boolean>("isDeviceOnline") { api, args, done -> api.isDeviceOnline(args[0] as DeviceUdn, done) }
      handle<Unit>("setMediaItem") { api, args, done -> api.setMediaItem(args[0] as DeviceUdn, args[1] as MediaItem, done) }
      handle<Unit>("play") { api, args, done -> api.play(args[0] as DeviceUdn, done) }
      handle<List<SubtitleTrack>>("getAvailableSubtitleTracks") { api, args, done -> api.getAvailableSubtitleTracks(args[0] as DeviceUdn, done) }
      handle<SubtitleTrack?>("getCurrentSubtitleTrack") { api, args, done -> api.getCurrentSubtitleTrack(args[0] as DeviceUdn, done) }
    }
  }
}
