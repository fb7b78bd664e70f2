/*
 * A callback with a single no-argument onMove notification.
 */
package com.synolor.framework.widget.touchview

interface OnTouchImageViewListener {
    fun onMove()
}
