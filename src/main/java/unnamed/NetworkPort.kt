/*
 * Wraps a port number as a Long in a one-item list for the message codec.
 */
package unnamed

data class NetworkPort(
val value: Long
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any>): NetworkPort {
      val value = pigeonVar_list[0] as Long
      return NetworkPort(value)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      value,
    )
  }
}
