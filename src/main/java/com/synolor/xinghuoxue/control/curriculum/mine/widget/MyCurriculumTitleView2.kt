/*
 * Shows a course name split over two text views, plus a colored category tag. setCurriculumName
 * records the name. Until both widths are cached, it defers work to post so the views are
 * measured, then stores the text widths and the first view's paint in companion fields shared by
 * every instance. splitAndShowText puts the first line in the first view and the rest in the
 * second view, or hides the second view. setSubjectName maps a category code to a label and a text
 * and fill color pair on the tag.
 */
package com.synolor.xinghuoxue.control.curriculum.mine.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synolor.common.util.StringUtil
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R

class MyCurriculumTitleView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * The posted block reads this when it runs, so the most recent name wins if it is set again
     * before layout.
     */
    var mCurriculumName: String = ""

    /**
     * Cached across all instances. While either width is zero, every setCurriculumName measures
     * again after layout.
     */
    companion object {
        var sCurriculumName1Width = 0
        var sCurriculumName2Width = 0
        var sCurriculumPaint = Paint()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_curriculum_title2, this, true)
    }

    private fun splitAndShowText() {
        // Lines come back newline-separated and only the first is kept here. A null result throws
        // at the !!.
        val text1s = StringUtil.autoSplitText(mCurriculumName, sCurriculumName1Width.toFloat(), sCurriculumPaint)!!.split("\n")
        findView2CurriculumName1Tv().text = text1s[0]
        if (text1s.size == 1) {
            findView2CurriculumName2Tv().gone()
        } else {
            findView2CurriculumName2Tv().visible()
            // Strips the first line only when the name starts with it, e.g. ABCDEF with first line
            // ABC leaves DEF. Otherwise the whole name goes to the second view.
            val text2 = mCurriculumName.removePrefix(text1s[0])
            findView2CurriculumName2Tv().text = StringUtil.autoSplitText(text2, sCurriculumName2Width.toFloat(), sCurriculumPaint)
        }
    }

    fun setCurriculumName(curriculumName: String) {
        mCurriculumName = curriculumName
        if (sCurriculumName1Width == 0 || sCurriculumName2Width == 0) {
            post {
                // Widths are valid only after layout, which is why this runs inside post. Padding
                // is subtracted so only the text area counts.
                sCurriculumName1Width = findView2CurriculumName1Tv().width - findView2CurriculumName1Tv().paddingStart - findView2CurriculumName1Tv().paddingEnd
                sCurriculumName2Width = findView2CurriculumName2Tv().width - findView2CurriculumName2Tv().paddingStart - findView2CurriculumName2Tv().paddingEnd
                sCurriculumPaint.set(findView2CurriculumName1Tv().paint)
                splitAndShowText()
            }
        } else {
            splitAndShowText()
        }
    }

    fun setSubjectName(category: Int) {
        // Codes 0 to 2 share one label and color pair, and 3 and 4 share another. Code 5 has its
        // own label with the same colors as 3 and 4. Any other code leaves the tag unchanged.
        when (category) {
            0 -> {
                findStvCategory().text = "积分获取"
                findStvCategory().setTextColor(Color.parseColor("#A35EFF"))
                findStvCategory().setSolid(Color.parseColor("#F3E9FF"))
            }
            1 -> {
                findStvCategory().text = "积分获取"
                findStvCategory().setTextColor(Color.parseColor("#A35EFF"))
                findStvCategory().setSolid(Color.parseColor("#F3E9FF"))
            }
            2 -> {
                findStvCategory().text = "积分获取"
                findStvCategory().setTextColor(Color.parseColor("#A35EFF"))
                findStvCategory().setSolid(Color.parseColor("#F3E9FF"))
            }
            3 -> {
                findStvCategory().text = "积分减少"
                findStvCategory().setTextColor(Color.parseColor("#7C7F8D"))
                findStvCategory().setSolid(Color.parseColor("#F0F1F5"))
            }
            4 -> {
                findStvCategory().text = "积分减少"
                findStvCategory().setTextColor(Color.parseColor("#7C7F8D"))
                findStvCategory().setSolid(Color.parseColor("#F0F1F5"))
            }
            5 -> {
                findStvCategory().text = "积分失效"
                findStvCategory().setTextColor(Color.parseColor("#7C7F8D"))
                findStvCategory().setSolid(Color.parseColor("#F0F1F5"))
            }
        }
    }
}
