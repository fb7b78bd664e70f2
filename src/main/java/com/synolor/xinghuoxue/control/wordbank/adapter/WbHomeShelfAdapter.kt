/*
 * Draws a bookshelf where each RecyclerView row is a list of books for one shelf, with slots laid
 * out by shelfColumnCount. Slots are bound by bindBook, and an empty slot is made invisible.
 * Clicks report a flat index, position * shelfColumnCount + slot, which lines up with a flat book
 * list only when every row before the last is full. The book currently being studied gets a tag
 * and an animation, and a progress bar shows for it and for any book with completed words. The
 * last row shows a bottom spacer.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.StripedProgressBarView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.WbUtils
import com.synolor.xinghuoxue.databinding.WbItemHomeBookShelfBinding

/**
 * listener receives the flat book index of the tapped book.
 */
class WbHomeShelfAdapter(
    context: Context,
    dataList: List<List<WordBankInfo>>,
    private val shelfColumnCount: Int,
    private val listener: (Int) -> Unit
) :
    CommomRvBindingAdapter<List<WordBankInfo>, WbItemHomeBookShelfBinding>(context, dataList) {
    private val defaultCovers = intArrayOf(
        R.drawable.wb_book_default_cover1,
        R.drawable.wb_book_default_cover2,
        R.drawable.wb_book_default_cover3,
        R.drawable.wb_book_default_cover4
    )

    override fun fillData(
        binding: WbItemHomeBookShelfBinding,
        position: Int,
        itemData: List<WordBankInfo>
    ) {
        // For example, with shelfColumnCount 3, row 2 gives book indices 6, 7 and 8.
        val firstBookIndex = position * shelfColumnCount
        bindBook(
            binding.mClLeftBook,
            binding.mIvLeftBookBg,
            binding.mIvLeftCover,
            binding.mTvLeftName,
            binding.mIvLeftPointTag,
            binding.mIvLeftCurrent,
            binding.mPbLeftBg,
            binding.mPbLeft,
            binding.mTvLeftProgress,
            itemData.getOrNull(0),
            firstBookIndex
        )

        // The middle views are looked up by id, not through binding fields. If any is not found,
        // findViewById gives null and bindBook skips the middle slot. Any count other than 3 binds
        // only the left and right slots.
        if (shelfColumnCount == 3) {
            // 中间的
            bindBook(
                binding.root.findViewById(R.id.mClMiddleBook),
                binding.root.findViewById(R.id.mIvMiddleBookBg),
                binding.root.findViewById(R.id.mIvMiddleCover),
                binding.root.findViewById(R.id.mTvMiddleName),
                binding.root.findViewById(R.id.mIvMiddlePointTag),
                binding.root.findViewById(R.id.mIvMiddleCurrent),
                binding.root.findViewById(R.id.mPbMiddleBg),
                binding.root.findViewById(R.id.mPbMiddle),
                binding.root.findViewById(R.id.mTvMiddleProgress),
                itemData.getOrNull(1),
                firstBookIndex + 1
            )
            // 右边的。当前行为三个的时候，取下标为 2 的
            bindBook(
                binding.mClRightBook,
                binding.mIvRightBookBg,
                binding.mIvRightCover,
                binding.mTvRightName,
                binding.mIvRightPointTag,
                binding.mIvRightCurrent,
                binding.mPbRightBg,
                binding.mPbRight,
                binding.mTvRightProgress,
                itemData.getOrNull(2),
                firstBookIndex + 2
            )
        } else {
            // 右边的。当前行为两个的时候，取下标为 1 的
            bindBook(
                binding.mClRightBook,
                binding.mIvRightBookBg,
                binding.mIvRightCover,
                binding.mTvRightName,
                binding.mIvRightPointTag,
                binding.mIvRightCurrent,
                binding.mPbRightBg,
                binding.mPbRight,
                binding.mTvRightProgress,
                itemData.getOrNull(1),
                firstBookIndex + 1
            )
        }
        // 最后一行增加一个空白的位置，用来空出下面的边距
        if (position == dataList.size - 1) {
            // Shown only on the last row, so it adds space below the shelf.
            binding.mViewSpzce.visible()
        } else {
            binding.mViewSpzce.gone()
        }
    }

    private fun bindBook(
        bookView: View?,
        coverBgView: ImageView?,
        coverView: ImageView?,
        nameView: TextView?,
        pointTagView: ImageView?,
        currentTagView: View?,
        progressBarBg: View?,
        progressBar: StripedProgressBarView?,
        progressTextView: TextView?,
        itemData: WordBankInfo?,
        bookIndex: Int
    ) {
        // If any view is null, the slot is skipped without touching its visibility or click
        // listener.
        if (bookView == null || coverBgView == null || coverView == null || nameView == null ||
            pointTagView == null || currentTagView == null ||
            progressBarBg == null || progressBar == null || progressTextView == null
        ) {
            return
        }

        if (itemData == null) {
            // invisible keeps the slot's space in the row, while its progress views are removed
            // with gone.
            bookView.invisible()
            // 进度图标
            progressBarBg.gone()
            progressBar.gone()
            progressTextView.gone()
        } else {
            bookView.visible()
            nameView.text = itemData.name
            // 得分图标
            if (itemData.canGetPoint == "1") {
                // canGetPoint is compared as the string "1".
                pointTagView.visible()
            } else {
                pointTagView.gone()
            }
            // The group index must fall within 0..3 to pick a default cover.
            val defaultCover = defaultCovers[WbUtils.getGroupIndex(itemData.wordLibraryId)]
            if (itemData.coverImageUrl.isNullOrBlank()) {
                coverView.gone()
                GlideLoader.get(context).clearView(coverBgView)
                coverBgView.setImageResource(defaultCover)
            } else {
                coverView.visible()
                coverBgView.setImageResource(R.drawable.wb_book_bg)
                val options = DisplayImageOptions(defaultCover, defaultCover, defaultCover)
                GlideLoader.get(context).displayImage(
                    itemData.coverImageUrl.getFileCompleteUrl(),
                    coverView,
                    options
                )
            }

            // 如果是当前学习的单词书，显示当前学习标签
            if (itemData.isCurrentWordLibraryId == 1) {
                // The animation restarts every time a current book is bound.
                currentTagView.visible()
                currentTagView.visible()
                // 开始动画
                startBookAnimation(bookView)
            } else {
                currentTagView.gone()
            }

            // 进度图标
            if (itemData.completeCount > 0 || itemData.isCurrentWordLibraryId == 1) {
                // Shown when the book has progress or is the current one. For example,
                // completeCount 12 and wordCount 40 set max 40, progress 12 and the text "12/40".
                // A current book with no progress shows "0/40".
                progressBarBg.visible()
                progressBar.visible()
                progressTextView.visible()
                progressBar.setMaxProgress(itemData.wordCount.toFloat())
                progressBar.setProgress(itemData.completeCount.toFloat())
                progressTextView.text = itemData.completeCount.toString() + "/" + itemData.wordCount
            } else {
                progressBarBg.gone()
                progressBar.gone()
                progressTextView.gone()
            }

            // The listener is set again on each bind and captures this slot's bookIndex. The click
            // is passed to FTAutoTrack before the callback runs.
            bookView.setOnClickListener(object : OnSingleClickWordbankListener() {
                override fun onSingleClick(v: View) {
                    FTAutoTrack.trackViewOnClick(javaClass, v)
                    listener(bookIndex)
                }
            })
        }
    }

    private fun startBookAnimation(view: View) {
        // The animation resource is loaded afresh for each call.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.word_bank_anim))
    }

    override fun getItemLayoutId(): Int {
        return R.layout.wb_item_home_book_shelf
    }

}
