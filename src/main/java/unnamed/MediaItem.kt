package unnamed

/**
 * Represents a media item in the DLNA network.
 *
 * @param id Unique identifier for the media item.
 * @param title Title of the media item.
 * @param uri URI to retrieve the media item.
 * @param mimeType MIME type of the media item (e.g., "video/mp4", "audio/mp3").
 * @param metadata Additional metadata for the media item.
 * @param size Size of the media item in bytes, or null.
 * @param subtitleTracks List of subtitle tracks available for the media item, or null.
 */
data class MediaItem (
  val id: kotlin.String,
  val title: kotlin.String,
  val uri: Url,
  val mimeType: kotlin.String,
  val metadata: MediaMetadata? = null,
  val size: kotlin.Long? = null,
  val subtitleTracks: List<SubtitleTrack>? = null
)
 {
  companion object {
    /**
     * Indices 0-6 must follow the field order used by toList; reordering only one side breaks
     * round trips.
     */
    fun fromList(pigeonVar_list: List<Any>): MediaItem {
      val id = pigeonVar_list[0] as kotlin.String
      val title = pigeonVar_list[1] as kotlin.String
      val uri = pigeonVar_list[2] as Url
      val mimeType = pigeonVar_list[3] as kotlin.String
      // From index 4 on, entries may be null, but all seven slots must be present.
      val metadata = pigeonVar_list[4] as MediaMetadata?
      val size = pigeonVar_list[5] as kotlin.Long?
      val subtitleTracks = pigeonVar_list[6] as List<SubtitleTrack>?
      return MediaItem(id, title, uri, mimeType, metadata, size, subtitleTracks)
    }
  }
  /**
   * Nulls are kept in place so positions stay fixed.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      id,
      title,
      uri,
      mimeType,
      metadata,
      size,
      subtitleTracks,
    )
  }
}
