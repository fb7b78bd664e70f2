/*
 * Shows a course name split over two text views, plus a subject label. setCurriculumName stores
 * the name. Until both widths are known, it waits via post for layout, then caches the usable text
 * widths and the first view's paint in companion fields shared by every instance. splitAndShowText
 * puts the first line in the first view and the rest in the second view, or hides the second view
 * when one line fits.
 */
package com.synolor.xinghuoxue.control.curriculum.mine.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synolor.common.util.StringUtil
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R

class MyCurriculumTitleView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Read when the posted block runs, so a name set again before layout replaces the earlier one.
     */
    var mCurriculumName: String = ""

    /**
     * Shared by all instances and measured once. A width still zero after measuring makes the next
     * setCurriculumName measure again.
     */
    companion object {
        var sCurriculumName1Width = 0
        var sCurriculumName2Width = 0
        var sCurriculumPaint = Paint()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_curriculum_title, this, true)
    }

    private fun splitAndShowText() {
        // The result is read as newline-separated lines and only the first is used here. A null
        // result throws at the !!.
        val text1s = StringUtil.autoSplitText(mCurriculumName, sCurriculumName1Width.toFloat(), sCurriculumPaint)!!.split("\n")
        findCurriculumName1Tv().text = text1s[0]
        if (text1s.size == 1) {
            findCurriculumName2Tv().gone()
        } else {
            findCurriculumName2Tv().visible()
            // Drops the first occurrence of the first line to get the rest, e.g. ABCDEF with first
            // line ABC leaves DEF.
            val text2 = mCurriculumName.replaceFirst(text1s[0], "")
            findCurriculumName2Tv().text = StringUtil.autoSplitText(text2, sCurriculumName2Width.toFloat(), sCurriculumPaint)
        }
    }

    fun setCurriculumName(curriculumName: String) {
        mCurriculumName = curriculumName
        if (sCurriculumName1Width == 0 || sCurriculumName2Width == 0) {
            post {
                // Padding is subtracted so only the area the text can use is measured.
                sCurriculumName1Width = findCurriculumName1Tv().width - findCurriculumName1Tv().paddingStart - findCurriculumName1Tv().paddingEnd
                sCurriculumName2Width = findCurriculumName2Tv().width - findCurriculumName2Tv().paddingStart - findCurriculumName2Tv().paddingEnd
                sCurriculumPaint.set(findCurriculumName1Tv().paint)
                splitAndShowText()
            }
        } else {
            splitAndShowText()
        }
    }

    fun setSubjectName(subjectName: String) {
        findSubjectTypeTv().text = subjectName
    }
}
