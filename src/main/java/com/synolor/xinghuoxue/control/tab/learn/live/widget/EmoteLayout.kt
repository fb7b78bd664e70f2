/*
 * A frame view that inflates a set of four emote icons into itself and reports which one is
 * tapped. One shared click listener maps each icon's view id to a fixed index and forwards it to
 * whatever listener was last set; setType only swaps the root container's background.
 */
package com.synolor.xinghuoxue.control.tab.learn.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R

class EmoteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnEmoteClickListener {
        /**
         * Index of the clicked emote icon, 0 to 3.
         */
        fun onEmoteClick(index: Int)
    }

    private var rootLayout: LinearLayout
    private var emoteIcon0: ImageView
    private var emoteIcon1: ImageView
    private var emoteIcon2: ImageView
    private var emoteIcon3: ImageView

    /**
     * Null until setOnEmoteClickListener is called, so taps before then are dropped by the safe
     * calls below.
     */
    private var emoteClickListener: OnEmoteClickListener? = null

    /**
     * Because one instance serves all four icons, the index comes only from the clicked view's id;
     * a null view or any other id reports nothing.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.mIvgz -> emoteClickListener?.onEmoteClick(0)
                R.id.mIvdz -> emoteClickListener?.onEmoteClick(1)
                R.id.mIvxh -> emoteClickListener?.onEmoteClick(2)
                R.id.mIvbx -> emoteClickListener?.onEmoteClick(3)
            }
        }
    }

    init {
        // Inflating with attachToRoot true must come before the lookups, since findViewById
        // searches this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_emote, this, true)
        rootLayout = this.findViewById(R.id.root)
        emoteIcon0 = this.findViewById(R.id.mIvgz)
        emoteIcon1 = this.findViewById(R.id.mIvdz)
        emoteIcon2 = this.findViewById(R.id.mIvxh)
        emoteIcon3 = this.findViewById(R.id.mIvbx)
        emoteIcon0.setOnClickListener(singleClickListener)
        emoteIcon1.setOnClickListener(singleClickListener)
        emoteIcon2.setOnClickListener(singleClickListener)
        emoteIcon3.setOnClickListener(singleClickListener)
    }

    fun setOnEmoteClickListener(onEmoteClickListener: OnEmoteClickListener) {
        emoteClickListener = onEmoteClickListener
    }

    /**
     * true selects bg_emote_layout2 and false selects bg_emote_layout.
     */
    fun setType(isPor: Boolean) {
        if (isPor) {
            rootLayout.setBackgroundResource(R.drawable.bg_emote_layout2)
        } else {
            rootLayout.setBackgroundResource(R.drawable.bg_emote_layout)
        }
    }

}
