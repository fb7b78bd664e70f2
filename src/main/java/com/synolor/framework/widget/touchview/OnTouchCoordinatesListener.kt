/*
 * A callback that receives the touched view, the motion event and a bitmapPoint position.
 */
package com.synolor.framework.widget.touchview

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

interface OnTouchCoordinatesListener {
    fun onTouchCoordinate(view: View, event: MotionEvent, bitmapPoint: PointF)
}
