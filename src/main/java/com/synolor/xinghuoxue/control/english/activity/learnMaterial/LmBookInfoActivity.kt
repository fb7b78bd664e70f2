/*
 * Shows a read-only detail page for either a single study material or a whole series, chosen by a
 * flag passed in the launching Intent. The static start helper packs a count, the flag and a
 * SeriesDetailResp into extras, and initData copies them into fields. initializeViews then fills
 * every bound view once, relying on initData having run first. It branches on the flag for title,
 * badge, cover and format rows, then fills the shared rows with the 暂无 placeholder for missing
 * values. One single-click listener handles back navigation and opening the DOI.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CopyrightEnum
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.LanguageEnum
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.SourceTypeEnum
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.network.bean.gf.TagList
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.SystemUIUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ActivityLmBookInfoBinding

class LmBookInfoActivity : CommonDataBindingActivity<ActivityLmBookInfoBinding>() {

    companion object {
        const val KEY_BOOK_INFO = "key_book_info"
        const val KEY_NUM_COUNT = "key_num_count"
        const val KEY_IS_SERIES = "key_is_series"
        /**
         * The response object goes in as an extra, and initData reads it back with
         * getSerializableExtra, so it has to arrive as a Serializable for the page to show any
         * data.
         */
        fun start(context: Context, numCount:Int,isSeries:Boolean, bookInfo: SeriesDetailResp?) {
            val intent = Intent(context, LmBookInfoActivity::class.java)
            intent.putExtra(KEY_NUM_COUNT, numCount)
            intent.putExtra(KEY_BOOK_INFO, bookInfo)
            intent.putExtra(KEY_IS_SERIES, isSeries)
            context.startActivity(intent)
        }
    }

    /**
     * Only the book branch uses this, to build the badge text, so a series launch can pass any
     * value; it stays 0 when the extra is absent.
     */
    private var numCount: Int = 0
    private var bookInfo: SeriesDetailResp? = null
    private var isSeries: Boolean = false

    override fun getDataBindingLayoutId(): Int = R.layout.activity_lm_book_info
    override fun getStatisticTag(): String = "LmBookInfoActivity"
    override fun isFullScreen() = true
    override fun isContentFillStatusbar() = true
    override fun isCutoutEnable(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        numCount = intent.getIntExtra(KEY_NUM_COUNT, 0)
        // The safe cast turns a missing or mismatched extra into null instead of throwing, and
        // every later read goes through safe calls, so such a page renders placeholders rather
        // than crashing.
        bookInfo = intent.getSerializableExtra(KEY_BOOK_INFO) as? SeriesDetailResp
        isSeries = intent.getBooleanExtra(KEY_IS_SERIES, false)
    }

    override fun initializeViews() {
        SystemUIUtil.setStatusBarsTextColor(window, true)
        val binding = mDataBinding
        // This holds whether the ISBN is missing, not the ISBN itself; it picks the placeholder
        // below.
        val isbn = bookInfo?.isbn.isNullOrEmpty()
        if (!isSeries) {
            // 图书信息
            binding.tvTitle.text = "图书信息"
            binding.book1.ivBgSingle.setImageResource(R.drawable.lm_book_materials_bg)
            binding.book1.tvTagNumSingle.text = "${numCount}集"
            binding.book1.tvTagNumSingle.setSolid(Color.parseColor("#80000000"))
            binding.book1.tvNameSingle.text = bookInfo?.informationName ?: ""
            binding.tvInformationName.text = bookInfo?.informationName ?: ""
            // 封面加载
            if (bookInfo?.coverImageUrl.isNullOrEmpty()) {
                // Picks a default cover by material type: text gets the book cover, audio the
                // audio cover, and any other value, including a null type, falls through to the
                // video cover.
                val resId = when (bookInfo?.type) {
                    StudyMaterialEnum.TEXT.type -> R.drawable.lm_book_default_coverimg
                    StudyMaterialEnum.AUDIO.type -> R.drawable.lm_audio_default_coverimg
                    else -> R.drawable.lm_video_default_coverimg
                }
                binding.book1.ivCoverImgSingle.setImageResource(resId)
            } else {
                loadCoverImage(bookInfo?.coverImageUrl, binding.book1.ivCoverImgSingle)
            }
            binding.tvFileFormatValue.text =
                FileFormatEnum.fromCode(bookInfo?.fileFormat)?.desc ?: ""
            binding.tvFileFormat.visible()
            binding.tvFileFormatValue.visible()
            binding.tvSeriesName.visible()
            // The series-name line exists only in book mode; the series branch hides this view
            // instead.
            setIntroText("丛书：", binding.tvSeriesName, bookInfo?.seriesName)
        } else {
            // 系列信息
            binding.tvTitle.text = "系列信息"
            binding.book1.ivBgSingle.setImageResource(R.drawable.lm_book_series_bg)
            // In series mode the badge shows the series type name rather than an episode count.
            binding.book1.tvTagNumSingle.text = ResultType.SERIES.typeName
            binding.book1.tvTagNumSingle.setSolid(Color.parseColor("#FF8600"))
            binding.book1.tvNameSingle.text = bookInfo?.seriesName ?: ""
            binding.tvInformationName.text = bookInfo?.seriesName ?: ""
            if (bookInfo?.coverImageUrl.isNullOrEmpty()) {
                binding.book1.ivCoverImgSingle.setImageResource(R.drawable.lm_series_default_coverimg)
            } else {
                loadCoverImage(bookInfo?.coverImageUrl, binding.book1.ivCoverImgSingle)
            }
            binding.tvFileFormat.gone()
            binding.tvFileFormatValue.gone()
            binding.tvSeriesName.gone()
        }
        // The type icon is hidden in both modes.
        binding.book1.ivType.gone()
        binding.tvLanguageValue.text = LanguageEnum.fromCode(bookInfo?.language)?.desc ?: ""
        binding.tvIsbnValue.text = if (isbn) "暂无" else bookInfo?.isbn
        binding.tvDoiValue.text = bookInfo?.doi.takeOrEmpty()
        binding.tvAuthor.text = bookInfo?.author.takeOrEmpty()
        binding.tvPublishYear.text = bookInfo?.publishYear.takeOrEmpty()
        binding.tvPublisher.text = bookInfo?.publisher.takeOrEmpty()
        // 版权类型
        val copyright = CopyrightEnum.fromCode(bookInfo?.copyright)
        // A NOT_COPYRIGHT code shows the placeholder, but an unrecognised code gives null and
        // shows an empty string.
        binding.tvCopyright.text = if (copyright == CopyrightEnum.NOT_COPYRIGHT) "暂无" else copyright?.desc.orEmpty()
        // 资源来源
        val sourceType = SourceTypeEnum.fromCode(bookInfo?.sourceType)
        // Example: a known source type with remark "X" shows desc（X） with full-width brackets. An
        // empty remark shows desc alone. A null or NOT_SOURSE type shows the placeholder.
        binding.tvSourceType.text = when {
            sourceType == SourceTypeEnum.NOT_SOURSE || sourceType == null -> "暂无"
            bookInfo?.sourceRemark.isNullOrEmpty() -> sourceType.desc
            else -> "${sourceType.desc}（${bookInfo?.sourceRemark}）"
        }
        // 简介
        setIntroText("简介：", binding.tvIntroduction, bookInfo?.introduction)
        // 标签
        if ((bookInfo?.tagList?.size ?: 0) > 0) {
            binding.mFlTypeList.visibility = View.VISIBLE
            addTagViews(bookInfo?.tagList, binding.mFlTypeList)
        } else {
            binding.mFlTypeList.visibility = View.GONE
        }
    }

    /**
     * Declared as a member extension, so it is usable only inside this activity; both null and ""
     * map to the default.
     */
    fun String?.takeOrEmpty(default: String = "暂无"): String = if (this.isNullOrEmpty()) default else this

    private fun loadCoverImage(url: String?, imageView: ImageView) {
        // The stored URL is passed through getFileCompleteUrl before Glide loads it into the view.
        GlideLoader.get(this).displayImage(getFileCompleteUrl(url), imageView, GlideLoader.DEFAULT_OPTIONS_NORMAL )
    }

    fun setIntroText(key: String, textView: TextView, content: String?) {
        // Example: key "简介：" with null content gives "简介：暂无". The bold and colour spans cover only
        // indices 0 to key.length, so only the label is styled, and EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at its edges unstyled.
        val intro = "$key${content ?: "暂无"}"
        val span = SpannableStringBuilder(intro)
        span.setSpan(StyleSpan(Typeface.BOLD), 0, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#33364B")), 0, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
    }

    private fun addTagViews(categoryList: List<TagList>?, flexboxLayout: FlexboxLayout) {
        // Clearing first means a second call replaces the tags instead of appending duplicates.
        flexboxLayout.removeAllViews()
        categoryList?.forEach {
            flexboxLayout.addView(createTagView(it.tagName))
        }
    }

    private fun createTagView(text: String?) =
        (View.inflate(this, R.layout.lm_books_info_tag_layout, null) as TextView).apply {
            this.text = text
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = DisplayUtil.dp2px(this@LmBookInfoActivity, 5f)
                bottomMargin = DisplayUtil.dp2px(this@LmBookInfoActivity, 5f)
            }
        }

    override fun setViewListeners() {
        // Both views share one listener that dispatches by view id.
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.tvDoiValue.setOnClickListener(clickListener)
    }

    private fun openDoiLink() {
        val doi = bookInfo?.doi.orEmpty()
        // The placeholder shown in the DOI field is not the value read here, so this reads the raw
        // DOI and returns early on empty or placeholder text, leaving the tap with no effect.
        if (doi.isEmpty() || doi.startsWith("暂无")) return
        LmDoiWebActivity.start(this, doi)
    }

    /**
     * Property initialisers run when the activity is constructed, before any lifecycle call, so
     * this is already set when setViewListeners uses it despite being declared below it.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.tv_doi_value -> openDoiLink()
            }
        }
    }

}
