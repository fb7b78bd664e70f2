/*
 * Opens the zip at zipPath as a file system, passing this file system to the internal openZip.
 */
package okio

import java.io.IOException
import okio.internal.openZip

@Throws(IOException::class)
fun FileSystem.openZip(zipPath: Path): FileSystem = openZip(zipPath, this)
