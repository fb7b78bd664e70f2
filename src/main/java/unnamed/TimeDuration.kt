/*
 * Holds a duration in whole seconds and round-trips it through a one-element list.
 */
package unnamed

data class TimeDuration (
  /** Duration in seconds */
  val seconds: Long
)
{
  fun toList(): List<Any> {
    return listOf(
      seconds,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TimeDuration {
      // A boxed Integer at element 0, rather than a Long, throws a ClassCastException.
      val seconds = pigeonVar_list[0] as Long
      return TimeDuration(seconds)
    }
  }
}
