/*
 * Holds a playback speed and round-trips it through a one-element list.
 */
package unnamed

data class PlaybackSpeed (
  val value: Double
)
{
  fun toList(): List<Any> {
    return listOf(
      value,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PlaybackSpeed {
      // A null or non-Double element 0 throws.
      val value = pigeonVar_list[0] as Double
      return PlaybackSpeed(value)
    }
  }
}
