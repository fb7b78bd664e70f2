package unnamed

/** Represents a UPnP service available on a device. */
data class DlnaService(
  /** Service type identifier (required). */
  val serviceType: String,
  /** Service ID (required). */
  val serviceId: String,
  /** URL to the service description document (SCPD). */
  val scpdUrl: Url,
  /** URL for service control - used for sending commands. */
  val controlUrl: Url,
  /** URL for event subscription. */
  val eventSubUrl: Url
) {
  /**
   * All five fields are non-null, so the list holds no nulls; the order must match the fromList
   * indices.
   */
  fun toList(): List<Any> {
    return listOf<Any>(
      serviceType,
      serviceId,
      scpdUrl,
      controlUrl,
      eventSubUrl,
    )
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): DlnaService {
      // Every slot is required; a null or mistyped entry throws.
      val serviceType = pigeonVar_list[0] as String
      val serviceId = pigeonVar_list[1] as String
      val scpdUrl = pigeonVar_list[2] as Url
      val controlUrl = pigeonVar_list[3] as Url
      val eventSubUrl = pigeonVar_list[4] as Url
      return DlnaService(serviceType, serviceId, scpdUrl, controlUrl, eventSubUrl)
    }
  }
}
