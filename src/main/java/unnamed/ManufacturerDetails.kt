/*
 * Holds a manufacturer name and an optional Url. toList flattens it into [manufacturer, uri], and
 * fromList rebuilds it, so the list must hold both slots even when uri is null.
 */
package unnamed

data class ManufacturerDetails (
  val manufacturer: kotlin.String,
  val manufacturerUri: Url? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any>): ManufacturerDetails {
      val manufacturer = pigeonVar_list[0] as kotlin.String
      val manufacturerUri = pigeonVar_list[1] as Url?
      return ManufacturerDetails(manufacturer, manufacturerUri)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      manufacturer,
      manufacturerUri,
    )
  }
}
