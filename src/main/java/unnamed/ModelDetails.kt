/*
 * Converts model details to and from a four-item list in field order.
 */
package unnamed

/** Device model details */
data class ModelDetails (
  val modelName: kotlin.String,
  val modelDescription: kotlin.String? = null,
  val modelNumber: kotlin.String? = null,
  val modelUri: Url? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any>): ModelDetails {
      val modelName = pigeonVar_list[0] as kotlin.String
      // The optional fields use nullable casts, so a null slot gives null. The list must still
      // hold all four slots, as toList writes.
      val modelDescription = pigeonVar_list[1] as kotlin.String?
      val modelNumber = pigeonVar_list[2] as kotlin.String?
      val modelUri = pigeonVar_list[3] as Url?
      return ModelDetails(modelName, modelDescription, modelNumber, modelUri)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      modelName,
      modelDescription,
      modelNumber,
      modelUri,
    )
  }
}
