/*
 * Carries device search options as a two-entry positional list shared by toList and fromList.
 */
package unnamed

/** Options for searching a device */
data class DiscoveryOptions(val searchTarget: SearchTarget? = null, val timeout: DiscoveryTimeout) {

  fun toList(): List<Any?> {
    return listOf(searchTarget, timeout)
  }

  companion object {

    fun fromList(pigeonVar_list: List<Any?>): DiscoveryOptions {
      // Index 0 may be null; index 1 must hold a non-null DiscoveryTimeout.
      val searchTarget = pigeonVar_list[0] as SearchTarget?
      val timeout = pigeonVar_list[1] as DiscoveryTimeout
      return DiscoveryOptions(
          searchTarget,
          timeout)
    }
  }
}
