/*
 * A callback with a single no-argument onZoomFinished notification.
 */
package com.synolor.framework.widget.touchview

interface OnZoomFinishedListener {
    fun onZoomFinished()
}
