package com.synolor.common.update

/**
 * Arguments of the update page's JS messages: close (isDoNotShowAgain), navigate (type "get" and
 * the APK url) and resize (the page's width and height).
 */
data class UpdateSizeInfo(
    val isDoNotShowAgain: Boolean = false,
    val type: String = "",
    val url: String? = null,
    val width: Double = 0.0,
    val height: Double = 0.0
)
