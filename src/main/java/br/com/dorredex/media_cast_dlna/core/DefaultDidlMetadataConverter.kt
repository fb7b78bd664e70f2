/*
 * Turns a media item's metadata into the DIDL-Lite XML sent with SetAVTransportURI. The result is
 * a single item, a MusicTrack for audio or an ImageItem for images, whose single resource points
 * at the media URI. Optional fields are only set when present, and a given upnpClass replaces the
 * item's default class.
 */
package br.com.dorredex.media_cast_dlna.core

import org.jupnp.support.contentdirectory.DIDLParser
import org.jupnp.support.model.DIDLContent
import org.jupnp.support.model.DIDLObject
import org.jupnp.support.model.ProtocolInfo
import org.jupnp.support.model.Res
import org.jupnp.support.model.item.ImageItem
import org.jupnp.support.model.item.Item
import org.jupnp.support.model.item.MusicTrack
import unnamed.AudioMetadata
import unnamed.ImageMetadata
import unnamed.MediaMetadata
import java.net.URI

/** Writes the metadata as one DIDL-Lite item whose resource is the media URI. */
class DefaultDidlMetadataConverter : DidlMetadataConverter {
    override fun toDidlLite(metadata: MediaMetadata, uri: String): String {
        // This protocol info accepts any HTTP content type, which leaves the format to the
        // renderer; the resource size is left null.
        val res = Res(ProtocolInfo("http-get:*:*:*"), null, uri)
        // The when has no else branch, so it compiles only while these two cases cover every
        // MediaMetadata; without a title, the URI serves as the item's title.
        val item: Item = when (metadata) {
            is AudioMetadata -> MusicTrack(ITEM_ID, PARENT_ID, metadata.title ?: uri, metadata.artist, metadata.album, metadata.artist, res).apply {
                metadata.genre?.let { setGenres(arrayOf(it)) }
                metadata.description?.let { setDescription(it) }
                // The track number is narrowed to Int for the DIDL setter.
                metadata.originalTrackNumber?.let { setOriginalTrackNumber(it.toInt()) }
                // URI(...) throws on a malformed art link, which fails the whole conversion.
                metadata.albumArtUri?.let { addProperty(DIDLObject.Property.UPNP.ALBUM_ART_URI(URI(it.value))) }
                // The duration goes on the resource rather than the item, formatted as H:MM:SS:
                // 3725 seconds becomes 1:02:05.
                metadata.duration?.let { res.duration = formatDuration(it.seconds) }
                metadata.upnpClass?.let { clazz = DIDLObject.Class(it) }
            }
            is ImageMetadata -> ImageItem(ITEM_ID, PARENT_ID, metadata.title ?: uri, null, res).apply {
                metadata.description?.let { setDescription(it) }
                metadata.date?.let { setDate(it) }
                metadata.thumbnailUri?.let { addProperty(DIDLObject.Property.UPNP.ALBUM_ART_URI(URI(it.value))) }
                metadata.resolution?.let { res.resolution = it }
                metadata.upnpClass?.let { clazz = DIDLObject.Class(it) }
            }
        }
        return DIDLParser().generate(DIDLContent().addItem(item))
    }

    /** DIDL-Lite durations are H:MM:SS. */
    private fun formatDuration(seconds: Long): String =
        "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)

    private companion object {
        // Every generated document uses these same item and parent ids.
        const val ITEM_ID = "1"
        const val PARENT_ID = "0"
    }
}
