/*
 * Holds a discovery timeout in seconds and converts it to and from a one-element list.
 */
package unnamed

/** Timeout settings for discovery operations. */
data class DiscoveryTimeout(
  val seconds: Long
) {
  fun toList(): List<Any> {
    return listOf<Any>(
      seconds,
    )
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): DiscoveryTimeout {
      // Index 0 must hold a Long; anything else, including null, throws ClassCastException.
      val seconds = pigeonVar_list[0] as Long
      return DiscoveryTimeout(seconds)
    }
  }
}
