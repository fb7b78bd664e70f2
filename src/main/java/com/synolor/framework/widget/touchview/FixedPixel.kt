/*
 * Names three anchor points: center, top-left corner and bottom-right corner.
 */
package com.synolor.framework.widget.touchview

enum class FixedPixel {
    CENTER,
    TOP_LEFT,
    BOTTOM_RIGHT
}
