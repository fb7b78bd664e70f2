/*
 * Empty subclass of the androidx FileProvider that inherits all its file-sharing behaviour
 * unchanged.
 */
package com.synolor.common

import androidx.core.content.FileProvider

class CommonFileProvider : FileProvider()
