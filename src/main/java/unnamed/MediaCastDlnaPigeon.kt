package unnamed

import android.util.Log

private fun wrapError(exception: Throwable): List<Any?> {
  return if (exception is FlutterError) {
    listOf(
      exception.code,
      exception.message,
      exception.details
    )
  } else {
    // Other exceptions fill the same three slots: class name, text, cause with stack trace.
    listOf(
      exception.javaClass.simpleName,
      exception.toString(),
      "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
    )
  }
}
private fun wrapResult(result: Any?): List<Any?> {
  return listOf(result)
}
