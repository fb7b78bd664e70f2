/*
 * Inflates one ranking poster card, keeps references to its child views and lets the caller fill
 * and highlight it. setData picks the poster image and the class-name color from the card's index.
 * refreshState shows or hides the check mark and the border together to mark the selected card.
 * root exposes the card's ConstraintLayout to the host.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.synolor.xinghuoxue.R

class RankingPosterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var ivPoster: ImageView? = null
    private var clRoot: ConstraintLayout? = null
    /**
     * Non-null access to mClRoot; throws if the inflated layout lacks that id.
     */
    val root: ConstraintLayout
        get() = clRoot!!
    private var ivPosterChecked: ImageView? = null
    private var stvBorder: SuperTextView? = null
    private var tvClassName: TextView? = null
    private var tvDesc: TextView? = null

    init {
        // Every lookup runs on the inflated view_ranking_poster_item, so each id must exist in
        // that layout or its field stays null.
        LayoutInflater.from(context).inflate(R.layout.view_ranking_poster_item, this, true).also { root ->
            clRoot = root.findViewById(R.id.mClRoot)
            ivPoster = root.findViewById(R.id.mIvPoster)
            ivPosterChecked = root.findViewById(R.id.mIvPosterChecked)
            stvBorder = root.findViewById(R.id.mStvBorder)
            tvClassName = root.findViewById(R.id.mTvClassName)
            tvDesc = root.findViewById(R.id.mTvDesc)
        }
    }

    /**
     * The check mark and border always share one visibility; GONE takes them out of layout instead
     * of only hiding them.
     */
    fun refreshState(selected: Boolean) {
        if (selected) {
            ivPosterChecked?.visibility = View.VISIBLE
            stvBorder?.visibility = View.VISIBLE
        } else {
            ivPosterChecked?.visibility = View.GONE
            stvBorder?.visibility = View.GONE
        }
    }


    /**
     * The texts are set for any index, but only indices 0, 1 and 2 change the color and image; any
     * other index keeps what the view showed before.
     */
    fun setData(
        index: Int,
        className: String,
        spannableString: SpannableString?
    ) {
        tvClassName?.text = className
        tvDesc?.text = spannableString
        when(index) {
            0 -> {
                // Index 0 is the only case with a non-white class-name color.
                tvClassName?.setTextColor(Color.parseColor("#ff3f809e"))
                ivPoster?.setImageResource(R.drawable.ranking_share_poster_one)
            }
            1 -> {
                tvClassName?.setTextColor(Color.parseColor("#ffffffff"))
                ivPoster?.setImageResource(R.drawable.ranking_share_poster_two)
            }
            2 -> {
                tvClassName?.setTextColor(Color.parseColor("#ffffffff"))
                ivPoster?.setImageResource(R.drawable.ranking_share_poster_three)
            }
        }
    }
}
