package unnamed

data class PlaybackInfo (
  /** Current transport state */
  val state: TransportState,
  /** Playback position (current position from the start of the track) */
  val position: TimePosition,
  /** Currently playing track duration */
  val duration: TimeDuration,
  /** URI of the currently playing track */
  val currentTrackUri: String? = null,
  val currentTrackMetadata: MediaMetadata? = null
)
{
  /**
   * Element order must match the indices fromList reads; changing one side alone breaks the round
   * trip.
   */
  fun toList(): List<Any?> {
    return listOf(
      state,
      position,
      duration,
      currentTrackUri,
      currentTrackMetadata,
    )
  }
  companion object {
    /**
     * Throws on a wrong type at any index; only the last two entries may be null.
     */
    fun fromList(pigeonVar_list: List<Any?>): PlaybackInfo {
      val state = pigeonVar_list[0] as TransportState
      val position = pigeonVar_list[1] as TimePosition
      val duration = pigeonVar_list[2] as TimeDuration
      val currentTrackUri = pigeonVar_list[3] as String?
      val currentTrackMetadata = pigeonVar_list[4] as MediaMetadata?
      return PlaybackInfo(state, position, duration, currentTrackUri, currentTrackMetadata)
    }
  }
}
