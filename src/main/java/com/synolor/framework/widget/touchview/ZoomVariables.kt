/*
 * Holds a zoom request's scale, focus ratios, scale type and rotation; SyncImageView keeps one
 * until its first draw.
 */
package com.synolor.framework.widget.touchview

import android.widget.ImageView

data class ZoomVariables(var scale: Float,
                         var focusX: Float,
                         var focusY: Float,
                         var scaleType: ImageView.ScaleType?,
                         var rotate: Float = 0f)
