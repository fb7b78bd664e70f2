/*
 * A second empty FileProvider subclass that adds no behaviour of its own.
 */
package com.synolor.common

import androidx.core.content.FileProvider

class XhxDownloadFileProvider : FileProvider()
