/*
 * Lists gesture states; SyncImageView records NONE and ANIMATE_ZOOM around animated zooms.
 */
package com.synolor.framework.widget.touchview

enum class ImageActionState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
