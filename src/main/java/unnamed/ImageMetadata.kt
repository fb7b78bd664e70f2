package unnamed

/** Metadata for image media items. */
data class ImageMetadata(
  /** Image resolution (optional). */
  val resolution: String? = null,
  /** Image description text (optional). */
  val description: String? = null,
  /** URI to the image thumbnail (optional). */
  val thumbnailUri: Url? = null,
  /** Date of the image (optional). */
  val date: String? = null,
  /** UPnP class (optional). */
  val upnpClass: String? = null,
  /** Title of the image (optional). */
  val title: String? = null
) : MediaMetadata() {
  fun toList(): List<Any?> {
    return listOf<Any?>(
      resolution,
      description,
      thumbnailUri,
      date,
      upnpClass,
      title,
    )
  }

  companion object {
    /**
     * No unchecked-cast suppression is needed because no cast targets a generic type.
     */
    fun fromList(pigeonVar_list: List<Any?>): ImageMetadata {
      // Every field is optional, so null entries are accepted, but the list still needs six
      // entries or indexing throws.
      val resolution = pigeonVar_list[0] as String?
      val description = pigeonVar_list[1] as String?
      val thumbnailUri = pigeonVar_list[2] as Url?
      val date = pigeonVar_list[3] as String?
      val upnpClass = pigeonVar_list[4] as String?
      val title = pigeonVar_list[5] as String?
      return ImageMetadata(resolution, description, thumbnailUri, date, upnpClass, title)
    }
  }
}
