/*
 * Highlights a ClickableSpan under the finger in a TextView and fires its click when the finger
 * lifts. Each touch is mapped to a character offset, and the first ClickableSpan at that offset
 * gets a RadiusBackgroundSpan over its exact range. On down the link's text is also selected. On
 * move the matching backgrounds are replaced by one with first argument 0 and the selection is
 * cleared. On up the span's onClick runs and a background with first argument 0 is added. The
 * object is a single shared instance and never calls the superclass's onTouchEvent.
 */
package com.synolor.common.widget.textview.clickablespan

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

import com.synolor.common.widget.textview.RadiusBackgroundSpan

object CircleTouchMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {

                // The next steps turn view coordinates into layout coordinates: padding is removed
                // and scroll is added, so a touch at x=120 with totalPaddingLeft=20 and scrollX=0
                // gives x=100.
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                var layout = widget.layout
                var line = layout.getLineForVertical(y)
                // getOffsetForHorizontal returns the character nearest to x on that line, so a
                // touch past the end of a line maps to that line's last offset.
                var off = layout.getOffsetForHorizontal(line, x.toFloat())

                // A zero-length range returns spans that touch the offset, including at their
                // boundaries; when several spans match, only links[0] is used below.
                var links: Array<ClickableSpan> =
                    buffer.getSpans(off, off, ClickableSpan::class.java)

                if (links.isNotEmpty()) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            buffer.setSpan(
                                RadiusBackgroundSpan(
                                    Color.RED,
                                    Color.parseColor("#A075EB"),
                                    8,
                                    13
                                ),
                                buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0]),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            Selection.setSelection(
                                buffer,
                                buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0])
                            )
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val start = buffer.getSpanStart(links[0])
                            val end = buffer.getSpanEnd(links[0])
                            // Only backgrounds whose range equals this link's range exactly are
                            // removed, so backgrounds on overlapping or nested ranges stay in
                            // place.
                            buffer.getSpans(start, end, RadiusBackgroundSpan::class.java)
                                .filter { buffer.getSpanStart(it) == start && buffer.getSpanEnd(it) == end }
                                .forEach { buffer.removeSpan(it) }
                            buffer.setSpan(
                                RadiusBackgroundSpan(
                                    0,
                                    Color.parseColor("#A075EB"),
                                    8,
                                    13
                                ),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            Selection.removeSelection(buffer)

                        }
                        MotionEvent.ACTION_UP -> {
                            // The click fires only if the finger lifts over a link; lifting
                            // elsewhere leaves links empty, so the selection is cleared and no
                            // click happens.
                            links[0].onClick(widget)
                            buffer.setSpan(
                                RadiusBackgroundSpan(
                                    0,
                                    Color.parseColor("#A075EB"),
                                    8,
                                    13
                                ),
                                buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0]),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            Selection.removeSelection(buffer)
                        }
                    }
                    // Returning true consumes every down, move or up over a link, so the TextView
                    // does not handle it further.
                    return true

                } else {
                    Selection.removeSelection(buffer)
                }
            }
        }

        // ACTION_CANCEL and any other action, as well as touches outside links, reach this point
        // and are reported as unhandled.
        return false
    }

}
