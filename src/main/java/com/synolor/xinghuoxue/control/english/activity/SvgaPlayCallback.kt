package com.synolor.xinghuoxue.control.english.activity

import com.opensource.svgaplayer.SVGACallback

/**
 * Callback of the result screens' looping SVGA animation: it loops until the screen closes, so no
 * playback event needs handling.
 */
class SvgaPlayCallback : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
