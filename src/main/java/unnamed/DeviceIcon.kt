/*
 * Describes a device icon and converts it to and from a four-entry positional list.
 */
package unnamed

data class DeviceIcon(
    val mimeType: String,
    val width: Long,
    val height: Long,
    val uri: Url
) {

  fun toList(): List<Any> {
    return listOf(
        mimeType,
        width,
        height,
        uri)
  }

  companion object {

    /**
     * The casts are non-null, so a null or mismatched entry at indices 0 to 3 throws.
     */
    fun fromList(pigeonVar_list: List<Any?>): DeviceIcon {
      val mimeType = pigeonVar_list[0] as String
      val width = pigeonVar_list[1] as Long
      val height = pigeonVar_list[2] as Long
      val uri = pigeonVar_list[3] as Url
      return DeviceIcon(mimeType = mimeType, width = width, height = height, uri = uri)
    }
  }
}
