/*
 * Acts only when an SVGA animation finishes: it hides the view, clears the view's callback so this
 * runs once, and then calls the optional action.
 */
package com.synolor.xinghuoxue.control.english.spell

import androidx.core.view.isVisible
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

class SvgaOnceCallback(
    private val view: SVGAImageView,
    private val function: (() -> Unit)?
) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        view.isVisible = false
        view.callback = null
        function?.invoke()
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
