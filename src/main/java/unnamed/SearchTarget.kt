/*
 * Wraps a search target string and round-trips it through a one-element list.
 */
package unnamed

/** Identifier of a search target */
data class SearchTarget (
  val target: String
)
{
  fun toList(): List<Any> {
    return listOf(
      target,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): SearchTarget {
      // A null or non-String element 0 throws.
      val target = pigeonVar_list[0] as String
      return SearchTarget(target)
    }
  }
}
