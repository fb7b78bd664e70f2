/*
 * Shows a dialog fragment that pages through word detail entries with a ViewPager2, starting at
 * the given position. The entries come from one of two lists chosen by isUnfamiliar: mList when it
 * is true, mList2 when it is false. The chosen list must be non-null because it is read with !!.
 * currentPosition follows the pager through onPageSelected and drives the previous and next
 * arrows, which are hidden on the first and last page, and the adapter's auto-play. The views are
 * wired in onActivityCreated from the layout inflated in onCreateView.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.network.bean.gf.UnfamiliarWordRecords
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.adapter.WordBankWordDetailInfoVpAdapter

class WordDetailInfoDialog(
    private var currentPosition: Int = 0,
    private val mList: List<UnfamiliarWordRecords>? = emptyList(),
    private val mList2: List<DetailListBean>? = null,
    private val isUnfamiliar: Boolean = true
) :
    BaseDialogFragment() {

    private lateinit var contentView: View
    private lateinit var mIvClose: ImageView
    private lateinit var mViewPager2: ViewPager2
    private lateinit var mIvPre: ImageView
    private lateinit var mIvNext: ImageView

    companion object {
        /**
         * Moves back one page from currentPosition and ignores the tap when the pager is already
         * on the first page.
         */
        private fun goToPreviousPage(model: WordDetailInfoDialog, view: View) {
            FTAutoTrack.trackViewOnClick(view)
            if (model.mViewPager2.currentItem > 0) {
                model.mViewPager2.setCurrentItem(model.currentPosition - 1, true)
            }
        }

        private fun goToNextPage(model: WordDetailInfoDialog, view: View) {
            FTAutoTrack.trackViewOnClick(view)
            // Compares against the size of whichever list feeds the pager, so the last page never
            // advances: with three entries, a tap on page 2 does nothing.
            if (!model.isUnfamiliar) {
                if (model.mViewPager2.currentItem < model.mList2!!.size - 1) {
                    model.mViewPager2.setCurrentItem(model.currentPosition + 1, true)
                }
            } else {
                if (model.mViewPager2.currentItem < model.mList!!.size - 1) {
                    model.mViewPager2.setCurrentItem(model.currentPosition + 1, true)
                }
            }
        }
    }

    private fun initView() {
        mIvClose = contentView.findViewById(R.id.iv_close)
        mViewPager2 = contentView.findViewById(R.id.mViewPager2)
        mIvPre = contentView.findViewById(R.id.mIvPre)
        mIvNext = contentView.findViewById(R.id.mIvNext)



        // mList is copied into a mutable list for the adapter, while mList2 is passed as given.
        val adapter = WordBankWordDetailInfoVpAdapter(
            context as FragmentActivity,
            mList?.toMutableList(),
            mList2,
            isUnfamiliar
        )
        mViewPager2.adapter = adapter
        // Jumps without animation so the dialog opens directly on the requested entry.
        mViewPager2.setCurrentItem(currentPosition, false)
        if (!isUnfamiliar) {
            // An empty list hides both arrows. A single entry also hides both, since position 0 is
            // then both first and last.
            if (mList2!!.isEmpty()) {
                mIvPre.gone()
                mIvNext.gone()
            }
            if (currentPosition == 0) {
                mIvPre.gone()
            }
            // With three entries and currentPosition 2, only the next arrow is hidden here and the
            // previous arrow stays visible.
            if (currentPosition == mList2.size - 1) {
                mIvNext.gone()
            }
        } else {
            if (mList!!.isEmpty()) {
                mIvPre.gone()
                mIvNext.gone()
            }
            if (currentPosition == 0) {
                mIvPre.gone()
            }
            if (currentPosition == mList.size - 1) {
                mIvNext.gone()
            }
        }



        mViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Auto-play resumes only once the pager
                // settles, and any drag or settling cancels every page's auto-play.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Resumes auto-play for the page held in currentPosition, which onPageSelected
                    // keeps updated as pages change.
                    adapter.resumeCurrentAutoPlay(currentPosition)
                } else {
                    adapter.cancelAllAutoPlay()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This must stay in sync because the arrow handlers and the auto-play resume work
                // from currentPosition rather than from the pager's current item.
                currentPosition = position
                if (position == 0) {
                    mIvPre.gone()
                } else {
                    mIvPre.visible()
                }

                if (!isUnfamiliar) {
                    if (position == mList2!!.size - 1) {
                        mIvNext.gone()
                    } else {
                        mIvNext.visible()
                    }
                } else {
                    if (position == mList!!.size - 1) {
                        mIvNext.gone()
                    } else {
                        mIvNext.visible()
                    }
                }


            }
        })


        mIvPre.setOnClickListener {
            goToPreviousPage(
                this
                ,
                it
            )

        }

        mIvNext.setOnClickListener {
            goToNextPage(
                this,
                it
            )
        }

        mIvClose.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                dismiss()

                // After dismissal the pager gets a new adapter with no lists, which replaces the
                // one holding the word entries.
                mViewPager2.adapter = WordBankWordDetailInfoVpAdapter(
                    context as FragmentActivity,
                    null,
                    null,
                    isUnfamiliar
                )

            }
        })


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Keeps the inflated view so that initView, called later from onActivityCreated, can look
        // up its children.
        contentView = inflater.inflate(R.layout.dialog_word_detail_info, container)
        return contentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * Fixed values returned to BaseDialogFragment's hooks for navigation bar colour, status bar
     * fill and cutout.
     */
    override fun getNavigationBarColor(): Int? {
        return 0
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }
    override fun isCutoutEnable(): Boolean {
        return true
    }


}
