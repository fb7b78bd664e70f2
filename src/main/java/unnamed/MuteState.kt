/*
 * Reports whether a device is muted, carried as a one-item list whose slot 0 must be a non-null
 * Boolean.
 */
package unnamed

/** Mute state of the device */
data class MuteState (
  val isMuted: Boolean
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any>): MuteState {
      val isMuted = pigeonVar_list[0] as Boolean
      return MuteState(isMuted)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      isMuted,
    )
  }
}
