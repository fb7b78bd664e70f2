package unnamed

data class SubtitleTrack (
  /** Subtitle track identifier */
  val id: String,
  /** The URL of the subtitles file */
  val uri: Url,
  /** The subtitle MIME type */
  val mimeType: String,
  /** Subtitle language code */
  val language: String,
  /** Human-readable title for the subtitle track */
  val title: String? = null,
  /** Whether this is the default subtitle track */
  val isDefault: Boolean? = null
)
{
  /**
   * Order must match the indices fromList reads; uri goes in as a Url object.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      uri,
      mimeType,
      language,
      title,
      isDefault,
    )
  }
  companion object {
    /**
     * Needs six entries; the first four must be non-null, or the cast throws.
     */
    fun fromList(pigeonVar_list: List<Any?>): SubtitleTrack {
      val id = pigeonVar_list[0] as String
      val uri = pigeonVar_list[1] as Url
      val mimeType = pigeonVar_list[2] as String
      val language = pigeonVar_list[3] as String
      val title = pigeonVar_list[4] as String?
      val isDefault = pigeonVar_list[5] as Boolean?
      return SubtitleTrack(id, uri, mimeType, language, title, isDefault)
    }
  }
}
