@file:Suppress("INVISIBLE_REFERENCE")
package okio

import java.io.Closeable

fun blackholeSink(): Sink = BlackholeSink()

fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

fun Source.buffer(): BufferedSource = RealBufferedSource(this)

/**
 * Runs [block] on this closeable and closes it afterwards. A failure in [block] wins over a
 * failure while closing, which is attached as suppressed.
 */
inline fun <T : Closeable?, R : Any?> T.use(block: (T) -> R): R {
  val closeable = this
  val result = try {
    block(closeable)
  } catch (thisException: Throwable) {
    if (closeable != null) {
      try {
        closeable.close()
      } catch (closeException: Throwable) {
        thisException.addSuppressed(closeException)
      }
    }

    throw thisException
  }
  // On success, a failure from close is not caught and propagates; a null receiver is never
  // closed.
  closeable?.close()
  return result
}
