/*
 * Builds a two-tab header, lecture and class, in which each tab has separate selected and normal
 * text views plus an indicator. updateTab switches between the two states purely by visibility.
 * The tab layouts are exposed so the host can attach its own click handling and call updateTab.
 * The view keeps no record of which tab is selected.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.xinghuoxue.R

class RankingTypeTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var lectureTabLayout: ConstraintLayout? = null
    /**
     * Throws if mLectureTabView is missing from the inflated layout.
     */
    val lectureTabView: ConstraintLayout
        get() = lectureTabLayout!!
    private var lectureTabSelected: TextView? = null
    private var lectureTabNormal: TextView? = null
    private var lectureTabIndicator: View? = null

    private var classTabLayout: ConstraintLayout? = null
    val classView: ConstraintLayout
        get() = classTabLayout!!
    private var classTabSelected: TextView? = null
    private var classTabNormal: TextView? = null
    private var classTabIndicator: View? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_ranking_type_tab, this, true)
        lectureTabLayout = rootView.findViewById(R.id.mLectureTabView)
        lectureTabSelected = rootView.findViewById(R.id.mLectureTabSelected)
        lectureTabNormal = rootView.findViewById(R.id.mLectureTabNormal)
        lectureTabIndicator = rootView.findViewById(R.id.mLectureTabIndicator)

        classTabLayout = rootView.findViewById(R.id.mClassTabView)
        classTabSelected = rootView.findViewById(R.id.mClassTabSelected)
        // The id is spelled mClassTabNoraml and must match the layout as written.
        classTabNormal = rootView.findViewById(R.id.mClassTabNoraml)
        classTabIndicator = rootView.findViewById(R.id.mClassTabIndicator)



        // setOnClickListener also makes the container clickable, so taps on its empty areas are
        // consumed here instead of reaching views behind it.
        setOnClickListener(null)
    }

    /**
     * The selected and normal texts use GONE so that only one takes space, while the idle
     * indicator uses INVISIBLE and keeps its layout space.
     */
    fun updateTab(isSelectedLecture: Boolean) {
        if (isSelectedLecture) {
            lectureTabSelected?.visibility = View.VISIBLE
            lectureTabNormal?.visibility = View.GONE
            classTabSelected?.visibility = View.GONE
            classTabNormal?.visibility = View.VISIBLE

            //指示器
            lectureTabIndicator?.visibility = View.VISIBLE
            classTabIndicator?.visibility = View.INVISIBLE
        } else {
            lectureTabSelected?.visibility = View.GONE
            lectureTabNormal?.visibility = View.VISIBLE
            classTabSelected?.visibility = View.VISIBLE
            classTabNormal?.visibility = View.GONE

            lectureTabIndicator?.visibility = View.INVISIBLE
            classTabIndicator?.visibility = View.VISIBLE
        }
    }
}
