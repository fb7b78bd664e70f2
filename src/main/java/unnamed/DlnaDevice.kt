package unnamed

/** Represents a DLNA/UPnP device discovered on the network. */
data class DlnaDevice(
  /** Unique Device Name - unique identifier of the device (required). */
  val udn: DeviceUdn,
  /** Human-readable device name (required). */
  val friendlyName: String,
  /** UPnP device type (required). */
  val deviceType: String,
  /** Manufacturer details (required). */
  val manufacturerDetails: ManufacturerDetails,
  /** Model details (required). */
  val modelDetails: ModelDetails,
  /** Network address of the device (required). */
  val ipAddress: IpAddress,
  /** Service port (required). */
  val port: NetworkPort,
  /** URL to device presentation page (optional). */
  val presentationUrl: Url? = null,
  /** List of device icons (optional). */
  val icons: List<DeviceIcon>? = null
) {
  /**
   * Positional layout: the order here must match the fromList indices, so adding or reordering a
   * field means changing both.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      udn,
      friendlyName,
      deviceType,
      manufacturerDetails,
      modelDetails,
      ipAddress,
      port,
      presentationUrl,
      icons,
    )
  }

  companion object {
    /**
     * The icons cast is unchecked, so element types are not verified here and a wrong element
     * fails only when read.
     */
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): DlnaDevice {
      // Indices 0 to 6 are required; a null or mistyped entry throws instead of yielding a
      // default.
      val udn = pigeonVar_list[0] as DeviceUdn
      val friendlyName = pigeonVar_list[1] as String
      val deviceType = pigeonVar_list[2] as String
      val manufacturerDetails = pigeonVar_list[3] as ManufacturerDetails
      val modelDetails = pigeonVar_list[4] as ModelDetails
      val ipAddress = pigeonVar_list[5] as IpAddress
      val port = pigeonVar_list[6] as NetworkPort
      // Only the last two slots may be null, giving the same result as the constructor defaults.
      val presentationUrl = pigeonVar_list[7] as Url?
      val icons = pigeonVar_list[8] as List<DeviceIcon>?
      return DlnaDevice(udn, friendlyName, deviceType, manufacturerDetails, modelDetails, ipAddress, port, presentationUrl, icons)
    }
  }
}
