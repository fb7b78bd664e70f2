/*
 * Wraps a URL string and round-trips it through a one-element list.
 */
package unnamed

data class Url (
  val value: String
)
{
  fun toList(): List<Any> {
    return listOf(
      value,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): Url {
      // The string is kept as given, with no parsing here.
      val value = pigeonVar_list[0] as String
      return Url(value)
    }
  }
}
