/*
 * Contract for rendering media metadata and its URI into a DIDL-Lite string.
 */
package br.com.dorredex.media_cast_dlna.core

import unnamed.MediaMetadata

interface DidlMetadataConverter {
    fun toDidlLite(metadata: MediaMetadata, uri: String): String
}
