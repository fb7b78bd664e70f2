package unnamed

/** Device's Udn (Unique Device Name) This class is used to identify the device. */
data class DeviceUdn(val value: String) {

  fun toList(): List<Any> {
    return listOf(value)
  }

  companion object {

    /**
     * Only index zero is read, and further elements are ignored. A null throws.
     */
    fun fromList(pigeonVar_list: List<Any?>): DeviceUdn {
      val value = pigeonVar_list[0] as String
      return DeviceUdn(value)
    }
  }
}
