/*
 * Carries one sync step that SyncImageView.syncImage applies: an action code, center ratios, scale
 * and angle.
 */
package com.synolor.framework.widget.touchview

data class SyncImageData(val action: Int, val centerXRatio: Float, val centerYRatio: Float, val scale: Float, val angle: Float) {

    companion object {
        val ACTION_RESET = 4
        val ACTION_DRAG = 1
        val ACTION_SCALE = 2
        val ACTION_ROTATE = 3
    }
}
