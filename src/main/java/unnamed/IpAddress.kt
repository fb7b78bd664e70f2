/*
 * Wraps one address string and converts it to and from the one-item list the message codec sends.
 */
package unnamed

data class IpAddress(
val value: kotlin.String
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any>): IpAddress {
      val value = pigeonVar_list[0] as kotlin.String
      return IpAddress(value)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      value,
    )
  }
}
