/*
 * Maps transport states to integer codes 0 to 4 and back.
 */
package unnamed

enum class TransportState(val raw: Int) {
  STOPPED(0),
  PLAYING(1),
  PAUSED(2),
  TRANSITIONING(3),
  NO_MEDIA_PRESENT(4);

  companion object {
    fun ofRaw(raw: Int): TransportState? {
      // An unknown code, such as 7, gives null.
      return values().firstOrNull { it.raw == raw }
    }
  }
}
