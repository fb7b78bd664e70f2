/*
 * Wraps a mute request as a one-item list; fromList fails if slot 0 is null or not a Boolean.
 */
package unnamed

/** Mute/unmute operation parameters */
data class MuteOperation (
  val shouldMute: Boolean
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any>): MuteOperation {
      val shouldMute = pigeonVar_list[0] as Boolean
      return MuteOperation(shouldMute)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      shouldMute,
    )
  }
}
