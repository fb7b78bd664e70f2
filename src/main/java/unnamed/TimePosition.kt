package unnamed

data class TimePosition (
  /** Amount of seconds since the start of the track */
  val seconds: Long
)
{
  fun toList(): List<Any> {
    return listOf(
      seconds,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TimePosition {
      // Seconds must arrive as a Long; an Int value throws ClassCastException.
      val seconds = pigeonVar_list[0] as Long
      return TimePosition(seconds)
    }
  }
}
