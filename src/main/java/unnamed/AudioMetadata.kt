/*
 * Holds optional media metadata and converts it to and from a positional list. toList and fromList
 * share one fixed index order, so a field added or moved must change in both at the same index.
 */
package unnamed

data class AudioMetadata(
    val artist: String? = null,
    val album: String? = null,
    val genre: String? = null,
    val duration: TimeDuration? = null,
    val albumArtUri: Url? = null,
    val description: String? = null,
    val originalTrackNumber: Long? = null,
    val upnpClass: String? = null,
    val title: String? = null
) : MediaMetadata() {

  /**
   * Every field may be null, so the list always has nine entries, with nulls kept in their slots.
   */
  fun toList(): List<Any?> {
    return listOf(
        artist,
        album,
        genre,
        duration,
        albumArtUri,
        description,
        originalTrackNumber,
        upnpClass,
        title)
  }

  companion object {

    /**
     * Reads indices 0 to 8 by position. A list shorter than nine throws IndexOutOfBoundsException,
     * a wrongly typed entry throws ClassCastException, and extra entries are ignored.
     */
    fun fromList(pigeonVar_list: List<Any?>): AudioMetadata {
      val artist = pigeonVar_list[0] as String?
      val album = pigeonVar_list[1] as String?
      val genre = pigeonVar_list[2] as String?
      val duration = pigeonVar_list[3] as TimeDuration?
      val albumArtUri = pigeonVar_list[4] as Url?
      val description = pigeonVar_list[5] as String?
      val originalTrackNumber = pigeonVar_list[6] as Long?
      val upnpClass = pigeonVar_list[7] as String?
      val title = pigeonVar_list[8] as String?
      return AudioMetadata(
          artist,
          album,
          genre,
          duration,
          albumArtUri,
          description,
          originalTrackNumber,
          upnpClass,
          title)
    }
  }
}
