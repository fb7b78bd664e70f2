/*
 * Shows a full-screen dialog with a ranking poster the student can share, made of a class-name
 * label, a rich-text congratulation line and three selectable poster styles. The class name, rank,
 * read count and tab types are passed in through the constructor. onViewCreated builds the
 * description span first, then hands the same span to the three item views and to the description
 * text. Tapping an item stores its index in selectedTab and restyles the poster through
 * refreshPosterState. The share buttons render the poster view to a bitmap, pass it to
 * WXShardProxy and close the dialog.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.gf.RichTextBean
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.CommonUtils
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.DialogShareRankingPosterBinding

class RankingSharePosterDialog(
    context: Context = CommonUtils.getContext(),
    private val className: String = "",
    private val courseNum: Int = 0,
    private val firstTabType: Int = 0,
    private val secondTbaType: Int = 0,
    private val myRank: Int = 0,
    private val readCount: Int = 0,
    private val mineIsInRank: Boolean = false
) : BaseDialogFragment() {

    /**
     * Nullable because it is only assigned in onCreateView, so every later access goes through a
     * safe call.
     */
    private var binding: DialogShareRankingPosterBinding? = null

    /**
     * Index of the chosen poster style; only 0, 1 or 2 are ever assigned, and 0 is the style shown
     * first.
     */
    private var selectedTab = 0 // 当前选中的

    /**
     * Built once by bindDescription and shared by the description text and all three item views.
     */
    private var descriptionSpan: SpannableString? = null

    override fun isCutoutEnable(): Boolean = true

    override fun isContentFillStatusBar(): Boolean = true

    override fun getNavigationBarColor(): Int? = Color.TRANSPARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogShareRankingPosterBinding>(
            inflater,
            R.layout.dialog_share_ranking_poster,
            container,
            false
        )
        // Stored on the field so that onViewCreated and the click handlers, which run later, can
        // reach the views.
        this.binding = binding
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window is resized here, after super.onStart, so the dialog covers the whole screen
        // on a transparent background instead of the default framed window.
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindDescription must run before the setData calls; otherwise descriptionSpan would still
        // be null when it is passed to the item views.
        binding?.let {
            it.mTvClassName.text = className
            bindDescription()
            it.mRankingPosterItemViewOne.setData(0, className, descriptionSpan)
            it.mRankingPosterItemViewTwo.setData(1, className, descriptionSpan)
            it.mRankingPosterItemViewThree.setData(2, className, descriptionSpan)
            refreshPosterState()
            it.mIvClose.setOnClickListener(shareClickListener)
            it.mLlShareWx.setOnClickListener(shareClickListener)
            it.mLlSharePyq.setOnClickListener(shareClickListener)
            it.mRankingPosterItemViewOne.root.setOnClickListener {
                selectedTab = 0
                refreshPosterState()
            }
            it.mRankingPosterItemViewTwo.root.setOnClickListener {
                selectedTab = 1
                refreshPosterState()
            }
            it.mRankingPosterItemViewThree.root.setOnClickListener {
                selectedTab = 2
                refreshPosterState()
            }
        }
    }

    /**
     * One listener serves close and both share targets and dispatches on the clicked view id. Ids
     * other than those three do nothing.
     */
    private val shareClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v.id == R.id.mLlShareWx) {
                // Captures whatever mPosterView currently shows, so the shared image matches the
                // style chosen through refreshPosterState.
                val bmp = ImageUtil.convertView2Bitmap(binding?.mPosterView)
                // The only difference between the two share branches is this boolean: true for
                // mLlShareWx and false for mLlSharePyq.
                WXShardProxy.sharedImage(context, bmp, null, 4, true)
                dismiss()
            } else if (v.id == R.id.mLlSharePyq) {
                val bmp = ImageUtil.convertView2Bitmap(binding?.mPosterView)
                WXShardProxy.sharedImage(context, bmp, null, 4, false)
                dismiss()
            } else if (v.id == R.id.mIvClose) {
                dismiss()
            }
        }
    }

    /**
     * Each item view is told whether its own index equals selectedTab, so exactly one item is
     * marked at a time. The when block then swaps the class-name text colour and the poster
     * background to match that style.
     */
    private fun refreshPosterState() {
        binding?.let {
            it.mRankingPosterItemViewOne?.refreshState(selectedTab == 0)
            it.mRankingPosterItemViewTwo?.refreshState(selectedTab == 1)
            it.mRankingPosterItemViewThree?.refreshState(selectedTab == 2)
            when (selectedTab) {
                0 -> {
                    it.mTvClassName?.setTextColor(Color.parseColor("#ff3f809e"))
                    it.mIvPoster?.setImageResource(R.drawable.ranking_share_poster_one)
                }
                1 -> {
                    it.mTvClassName?.setTextColor(Color.parseColor("#ffffffff"))
                    it.mIvPoster?.setImageResource(R.drawable.ranking_share_poster_two)
                }
                2 -> {
                    it.mTvClassName?.setTextColor(Color.parseColor("#ffffffff"))
                    it.mIvPoster?.setImageResource(R.drawable.ranking_share_poster_three)
                }
            }
        }
    }

    /**
     * Builds the congratulation text as an ordered list of segments. Each segment carries a flag
     * saying whether it is drawn in colorBlue or colorBlack. The text is the segments joined with
     * no separator, and a colour span is then laid over each segment's range.
     */
    private fun bindDescription() {
        val studentName = LoginPreferences.getLoginStudent(context).name
        val colorBlack = Color.parseColor("#000000")
        val colorBlue = Color.parseColor("#A35EFF")

        // 恭喜
        var beanList = arrayListOf<RichTextBean>().apply {
            add(RichTextBean("恭喜！", false))
            add(RichTextBean(studentName!!, true))
            add(RichTextBean("同学在", false))
            add(RichTextBean("第${courseNum}讲", true))
            add(RichTextBean("次完成", false))
            // A secondTbaType of 0 picks the first phrase; any other value picks the second.
            add(RichTextBean(if (secondTbaType == 0) "课文跟读" else "单词跟读", false))
            add(RichTextBean("${readCount}次", true))
            add(RichTextBean("，本讲次排名", false))
            add(RichTextBean("第${myRank}", true))
            // Ranks 1 to 3 get one closing phrase and every higher rank gets the other.
            add(RichTextBean(if (myRank <= 3) "哦！继续保持哦！" else "哦！继续加油哦！", false))
        }
        // A firstTabType of 0 gives the per-lesson text, which includes courseNum. Any other value
        // rebuilds the list without the lesson number, for the overall ranking.
        if (firstTabType == 0) {
            descriptionSpan = SpannableString(beanList.joinToString("") { it.value })
            var start = 0
            var end: Int
            beanList.forEach { richText ->
                end = start + richText.value.length
                setSpan(descriptionSpan!!, if (richText.isLight) colorBlue else colorBlack, start, end)
                start = end
            }
            // 本讲次排名
            binding?.mTvDesc?.text = descriptionSpan
        } else {
            // 总排名
            beanList = arrayListOf<RichTextBean>().apply {
                add(RichTextBean("恭喜！", false))
                add(RichTextBean(studentName!!, true))
                add(RichTextBean("同学总共完成", false))
                add(RichTextBean("${readCount}次", true))
                add(RichTextBean(if (secondTbaType == 0) "课文跟读" else "单词跟读", false))
                add(RichTextBean("，班级总排名", false))
                add(RichTextBean("第${myRank}", true))
                add(RichTextBean(if (myRank <= 3) "哦！继续保持哦！" else "哦！继续加油哦！", false))
            }
            descriptionSpan = SpannableString(beanList.joinToString("") { it.value })
            var start = 0
            var end: Int
            beanList.forEach { richText ->
                end = start + richText.value.length
                setSpan(descriptionSpan!!, if (richText.isLight) colorBlue else colorBlack, start, end)
                start = end
            }
            binding?.mTvDesc?.text = descriptionSpan
        }

    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range from taking on that
     * range's colour.
     */
    fun setSpan(spannableString:SpannableString,color:Int,startLength:Int,endLength:Int){
        spannableString.setSpan(ForegroundColorSpan(color), startLength, endLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
