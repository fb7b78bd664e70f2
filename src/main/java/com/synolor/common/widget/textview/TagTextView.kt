/*
 * Compound view that shows an optional tag label and a title split across two text views, with the
 * first line in one view and the remainder in the other. The constructor inflates the layout and
 * applies styled attributes, falling back to the companion defaults, to the tag and both title
 * views. setTitleName stores the text and sets the first view's start padding from the tag's
 * visibility. It then posts a step that records both usable widths and the paint, which
 * updateTitleLines uses to split the title. Call setTagName before setTitleName, because the
 * padding reads the tag's visibility at the time of the call.
 */
package com.synolor.common.widget.textview

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.synolor.common.R
import com.synolor.common.util.StringUtil
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.isVisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil

class TagTextView : FrameLayout {

    companion object {
        val DEFAULT_TAG_BACKGROUND = R.drawable.bg_tag_textview_normal_tag
        const val DEFAULT_TAG_WIDTH = RelativeLayout.LayoutParams.WRAP_CONTENT
        const val DEFAULT_TAG_HEIGHT = RelativeLayout.LayoutParams.WRAP_CONTENT
        const val DEFAULT_TAG_TEXT_SIZE = 11
        const val DEFAULT_TAG_TEXT_COLOR = "#FFFFFF"

        const val DEFAULT_TITLE_TEXT_SIZE = 16
        const val DEFAULT_TITLE1_MARGIN_START = 8
        const val DEFAULT_TITLE_TEXT_COLOR = "#232533"
        const val DEFAULT_TITLE_LINE_SPACING = 2
        /**
         * Zero leaves the second title view's line count unlimited, because the constructor acts
         * only on values of 1 or more.
         */
        const val DEFAULT_TITLE_LIMIT_LINE_COUNT = 0
        const val DEFAULT_TITLE_TEXT_STYLE = Typeface.BOLD
    }

    /**
     * Usable text widths of the two title views, with padding excluded, measured in the posted
     * block of setTitleName. They stay zero until that block runs.
     */
    var mTitleName1Width = 0
    var mTitleName2Width = 0
    /**
     * Full title last passed to setTitleName, which updateTitleLines splits.
     */
    var mTitleName = ""
    /**
     * Copy of the first title view's paint, used to measure where the title breaks.
     */
    var mTitlePaint = Paint()
    /**
     * Gap before the first title line, applied only while the tag is visible.
     */
    var mTitlePaddingStart = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.view_tag_textview, this, true)

        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.TagTextView, defStyleAttr, 0)
        // When the attribute is absent, the WRAP_CONTENT default is returned unchanged, so the
        // layout param keeps its wrap-content meaning.
        val tagWidth =
            array.getDimensionPixelSize(R.styleable.TagTextView_tag_width, DEFAULT_TAG_WIDTH)
        val tagHeight = array.getDimensionPixelSize(R.styleable.TagTextView_tag_height, DEFAULT_TAG_HEIGHT)
        val tagBackground = array.getResourceId(R.styleable.TagTextView_tag_background, DEFAULT_TAG_BACKGROUND)
        // getDimensionPixelSize returns pixels, so every size below is applied with
        // COMPLEX_UNIT_PX.
        val tagTextSizple = array.getDimensionPixelSize(R.styleable.TagTextView_tag_text_size, DisplayUtil.dp2px(context, DEFAULT_TAG_TEXT_SIZE.toFloat()))
        val tagTextColor = array.getColor(R.styleable.TagTextView_tag_text_color, Color.parseColor(DEFAULT_TAG_TEXT_COLOR))

        mTitlePaddingStart = array.getDimensionPixelSize(R.styleable.TagTextView_title1_padding_start, DisplayUtil.dp2px(context, DEFAULT_TITLE1_MARGIN_START.toFloat()) )
        val titleTextColor = array.getColor(R.styleable.TagTextView_title_text_color, Color.parseColor(DEFAULT_TITLE_TEXT_COLOR))
        val titleLineSpacing = array.getDimensionPixelSize(R.styleable.TagTextView_title_line_spacing_extra, DisplayUtil.dp2px(context, DEFAULT_TITLE_LINE_SPACING.toFloat()))
        val titleTextSize = array.getDimensionPixelSize(R.styleable.TagTextView_title_text_size, DisplayUtil.dp2px(context, DEFAULT_TITLE_TEXT_SIZE.toFloat()))
        val lineLimitCount = array.getInt(R.styleable.TagTextView_LineLimitCount, DEFAULT_TITLE_LIMIT_LINE_COUNT)
        // The integer is passed to Typeface.defaultFromStyle, so it takes the Typeface style
        // values such as NORMAL, BOLD or ITALIC.
        val titleTextStyle = array.getInteger(R.styleable.TagTextView_title_text_style, Typeface.BOLD)
        // Recycle only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        array.recycle()

        val tagParams = findTagText().layoutParams
        tagParams.width = tagWidth
        tagParams.height = tagHeight

        findTagText().layoutParams = tagParams
        findTagText().setBackgroundResource(tagBackground)
        findTagText().setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSizple * 1.0f)
        findTagText().setTextColor(tagTextColor)

        findTitle1Text().setPadding(mTitlePaddingStart, 0, 0, 0)
        findTitle1Text().setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize * 1.0f)
        findTitle2Text().setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize * 1.0f)
        // Top padding equal to the line spacing separates the second title view from the first.
        findTitle2Text().setPadding(0, titleLineSpacing, 0, 0)

        findTitle1Text().setTextColor(titleTextColor)
        findTitle2Text().setTextColor(titleTextColor)
        // Half of the spacing is added between lines inside the second view, with a multiplier of
        // 1.
        findTitle2Text().setLineSpacing(titleLineSpacing * 0.5f, 1.0f)

        // The limit counts all title lines. For example, 1 hides the second view and 3 leaves it 2
        // lines, while 0 or a negative value leaves it unrestricted.
        if (lineLimitCount == 1) {
            findTitle2Text().gone()
        } else if(lineLimitCount > 1){
            findTitle2Text().maxLines = lineLimitCount - 1
            // A total limit of 2 leaves the second view a single line.
            if (lineLimitCount - 1 == 1) {
                findTitle2Text().isSingleLine = true
            }
        }

        findTitle1Text().typeface = Typeface.defaultFromStyle(titleTextStyle)
        findTitle2Text().typeface = Typeface.defaultFromStyle(titleTextStyle)
    }

    fun setTagBackgroundDrawable(bgDrawable: Drawable) {
        findTagText().background = bgDrawable
    }

    fun setTagName(tagName: String) {
        findTagText().text = tagName

        // The text is set even when empty, and an empty name then hides the tag.
        if (tagName.isEmpty()) {
            findTagText().gone()
            return
        }
        findTagText().visible()
    }

    fun setTagTextSizeSp(tagTextSizeSp: Int) {
        // The single-argument setTextSize reads the value as sp, unlike the pixel sizes used in
        // the constructor.
        findTagText().setTextSize(tagTextSizeSp * 1.0f)
    }

    fun setTitleName(titleName: String) {
        mTitleName = titleName

        // The padding follows the tag's current visibility, so the tag name has to be set first.
        if (findTagText().isVisible()) {
            findTitle1Text().setPadding(mTitlePaddingStart, 0, 0, 0)
        } else {
            findTitle1Text().setPadding(0, 0, 0, 0)
        }

        // measure after layout so the text views have their final widths
        this.post {
            mTitleName1Width =
                findTitle1Text().width - findTitle1Text().paddingStart - findTitle1Text().paddingEnd
            mTitleName2Width =
                findTitle2Text().width - findTitle2Text().paddingStart - findTitle2Text().paddingEnd
            // Copy the paint so the measurement uses the first title's current text size and
            // typeface.
            mTitlePaint.set(findTitle1Text().paint)

            updateTitleLines()
        }
    }

    private fun updateTitleLines() {
        // The split result is broken on newline characters, and the first piece goes to the first
        // title view. The !! throws if autoSplitText returns null.
        val autoName = StringUtil.autoSplitText(mTitleName, mTitleName1Width.toFloat(), mTitlePaint)!!
        val autoArray = autoName.split("\n")
        findTitle1Text().text = autoArray[0]
        // A single piece means the whole title fit in the first view's width.
        if (autoArray.size == 1) {
            findTitle2Text().gone()
        } else {
            findTitle2Text().visible()
            // The remainder is the title with the first occurrence of the first piece removed. For
            // example, if "Hello world" first yields "Hello ", "world" remains and is split again
            // for the second view's width.
            val surplus = mTitleName.replaceFirst(autoArray[0], "")
            findTitle2Text().text = StringUtil.autoSplitText(surplus, mTitleName2Width.toFloat(), mTitlePaint)
        }
    }

}
