/*
 * Integer codes that choose how the player view renders video.
 */
package com.ali.player

object AliPlayerGlobalConfig {
    const val RENDER_TYPE_TEXTURE_VIEW = 1
    const val RENDER_TYPE_SURFACE_VIEW = 2
}
