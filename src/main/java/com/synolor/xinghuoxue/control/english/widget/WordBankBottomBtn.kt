/*
 * A bottom button bar for word-bank screens that shows one of several button layouts and turns
 * taps into a single boolean callback. setBtnType picks which container is visible and which
 * normal/pressed image pair each button uses. A tap hides the normal image and shows the pressed
 * one, then 200 ms later restores it and calls OnBottomClickListener.onClick with false, or with
 * true for the right button of the two-button row. The error-word button skips this and opens
 * WbErrorWordHomeActivity with the stored library id, so setWordLibraryId and
 * setOnBottomClickListener should be called before the user can tap.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.wordbank.activity.WbErrorWordHomeActivity
import com.synolor.xinghuoxue.databinding.WordBankBottomBtnBinding

class WordBankBottomBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: WordBankBottomBtnBinding
    /**
     * 按钮类型
     */
    var btnType: String? = null
        private set
    /**
     * Only read for the two-button type, where it picks the left and right image pairs.
     */
    private var isSpellingMode = false // 是否是听写模式
    private var context: Context

    /**
     * Stays null until setOnBottomClickListener is called; the restore methods use a safe call, so
     * earlier taps still animate but report nothing.
     */
    private var bottomClickListener: OnBottomClickListener? = null

    /**
     * WbErrorWordHomeActivity.start receives this empty default if setWordLibraryId was never
     * called.
     */
    private var wordLibraryId: String = ""

    /**
     * Declared above the init block so it is already assigned when initViews registers it; below
     * init it would still be null at that point. One instance serves every button, and the tapped
     * view's identity picks the branch.
     */
    private val singleClickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            // 单按钮
            if (v == binding.bottomBtnNormal) {
                binding.bottomBtnNormal.visibility = GONE
                binding.bottomBtnPress.visibility = VISIBLE
                // While the normal image is GONE it cannot take a second tap, so within the 200 ms
                // window a tap on the same button is not handled again. The listener is notified
                // only after the delay, from the restore method.
                Handler().postDelayed({ restoreNormalBtn(this@WordBankBottomBtn) }, 200)
            } else if (v == binding.bottomBtnNormal2) {
                binding.bottomBtnNormal2.visibility = GONE
                binding.bottomBtnPress2.visibility = VISIBLE
                Handler().postDelayed({ restoreNormal2Btn(this@WordBankBottomBtn) }, 200)
            } else if (v == binding.bottomBtnLeftNormal) {
                // 二联按钮，左边
                binding.bottomBtnLeftNormal.visibility = GONE
                binding.bottomBtnLeftPress.visibility = VISIBLE
                Handler().postDelayed({ restoreLeftBtn(this@WordBankBottomBtn) }, 200)
            } else if (v == binding.bottomBtnRightNormal) {
                // 二联按钮，右边
                binding.bottomBtnRightNormal.visibility = GONE
                binding.bottomBtnRightPress.visibility = VISIBLE
                Handler().postDelayed({ restoreRightBtn(this@WordBankBottomBtn) }, 200)
            } else if (v == binding.bottomBtnErrorWord) {
                // Unlike the other buttons, this one shows no pressed state and does not call
                // bottomClickListener.
                WbErrorWordHomeActivity.start(context, wordLibraryId)
            }
        }
    }

    init {
        this.context = context
        initViews()
    }

    private fun initViews() {
        // Inflates the layout attached to this view, so the binding's children sit directly inside
        // this RelativeLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.word_bank_bottom_btn, this, true
        )

        binding.bottomBtnNormal.setOnClickListener(singleClickListener)
        binding.bottomBtnNormal2.setOnClickListener(singleClickListener)
        binding.bottomBtnLeftNormal.setOnClickListener(singleClickListener)
        binding.bottomBtnRightNormal.setOnClickListener(singleClickListener)
        binding.bottomBtnNormal2.setOnClickListener(singleClickListener)
        binding.bottomBtnErrorWord.setOnClickListener(singleClickListener)
    }

    /**
     * 设置按钮类型
     */
    fun setBtnType(
        btnType: String, isShowErrorBtn: Boolean = false, isSpellingMode: Boolean =false
    ) {
        this.btnType = btnType
        this.isSpellingMode = isSpellingMode
        // Error-button visibility is set first, and the only_show_error branch below can override
        // a false value here.
        if (isShowErrorBtn) {
            binding.bottomBtnErrorWord.visible()
        } else {
            binding.bottomBtnErrorWord.gone()
        }

        // The two-button type shows mLlTwoBtn; every other type shows mRlOneBtn, including types
        // handled later by other branches.
        if (btnType == WordBankBtnEnum.two_btn.type) { //两联按钮
            binding.mRlOneBtn.gone()
            binding.mLlTwoBtn.visible()
        } else {
            binding.mRlOneBtn.visible()
            binding.mLlTwoBtn.gone()
        }

        // Example: submit leaves mRlOneBtn visible, shows rlLayout2 with the submit images on
        // bottomBtnNormal2, and a tap shows bottomBtnPress2 for 200 ms before onClick(false).
        if (btnType == WordBankBtnEnum.continute.type) {
            binding.rlLayout1.gone()
            binding.rlLayout2.visible()
            binding.bottomBtnNormal2.setImageResource(R.drawable.btn_continue_normal)
            binding.bottomBtnPress2.setImageResource(R.drawable.btn_continue_press)
        } else if (btnType == WordBankBtnEnum.submit.type) {
            binding.rlLayout1.gone()
            binding.rlLayout2.visible()
            binding.bottomBtnNormal2.setImageResource(R.drawable.btn_submit_normal)
            binding.bottomBtnPress2.setImageResource(R.drawable.btn_submit_press)
        } else if (btnType == WordBankBtnEnum.only_show_error.type) {
            // 只显示错词列表
            binding.bottomBtnErrorWord.visible()
            // Hides both containers, so the error-word button is the only one left showing;
            // rlLayout1 and rlLayout2 keep their earlier visibility.
            binding.mRlOneBtn.gone()
            binding.mLlTwoBtn.gone()
        } else {
            // Every type not matched above ends up here, two_btn included. A type string that
            // matches no inner branch keeps whatever images were set before.
            binding.rlLayout1.visible()
            binding.rlLayout2.gone()
            if (btnType == WordBankBtnEnum.learn_this_book.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_learn_this_book_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_learn_this_book_press)
            } else if (btnType == WordBankBtnEnum.start_study.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_start_study_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_start_study_press)
            } else if (btnType == WordBankBtnEnum.next_word.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_next_word_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_next_word_press)
            } else if (btnType == WordBankBtnEnum.share.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_share_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_share_press)
            } else if (btnType == WordBankBtnEnum.get_report.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_get_report_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_get_report_press)
            } else if (btnType == WordBankBtnEnum.unfamiliar_study.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_unfamiliar_study_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_unfamiliar_study_press)
            } else if (btnType == WordBankBtnEnum.practice_again.type) {
                binding.bottomBtnNormal.setImageResource(R.drawable.btn_practice_again_normal)
                binding.bottomBtnPress.setImageResource(R.drawable.btn_practice_again_press)
            } else if (btnType == WordBankBtnEnum.two_btn.type) {
                // 两联按钮
                if (this.isSpellingMode) {
                    binding.bottomBtnLeftNormal.setImageResource(R.drawable.btn_re_input_normal)
                    binding.bottomBtnLeftPress.setImageResource(R.drawable.btn_re_input_press)
                    binding.bottomBtnRightNormal.setImageResource(R.drawable.btn_next_word_small_normal)
                    binding.bottomBtnRightPress.setImageResource(R.drawable.btn_next_word_small_press)
                } else {
                    binding.bottomBtnLeftNormal.setImageResource(R.drawable.btn_zxyu_normal)
                    binding.bottomBtnLeftPress.setImageResource(R.drawable.btn_zxyu_press)
                    binding.bottomBtnRightNormal.setImageResource(R.drawable.btn_review_normal2)
                    binding.bottomBtnRightPress.setImageResource(R.drawable.btn_review_press2)
                }
            }
        }
    }

    fun setOnBottomClickListener(onBottomClickListener: OnBottomClickListener) {
        bottomClickListener = onBottomClickListener
    }

    fun setWordLibraryId(wordLibraryId: String) {
        this.wordLibraryId = wordLibraryId
    }

    private fun restoreNormalBtn(btn: WordBankBottomBtn) {
        btn.binding.bottomBtnNormal.visibility = VISIBLE
        btn.binding.bottomBtnPress.visibility = GONE
        // Single buttons report false, the same value as the left button, so the receiver tells
        // them apart only by which type is currently set.
        btn.bottomClickListener?.onClick(false)
    }

    private fun restoreNormal2Btn(btn: WordBankBottomBtn) {
        btn.binding.bottomBtnNormal2.visibility = VISIBLE
        btn.binding.bottomBtnPress2.visibility = GONE
        btn.bottomClickListener?.onClick(false)
    }

    private fun restoreLeftBtn(btn: WordBankBottomBtn) {
        btn.binding.bottomBtnLeftNormal.visibility = VISIBLE
        btn.binding.bottomBtnLeftPress.visibility = GONE
        // The left button reports false, so a listener cannot tell it apart from a single button
        // by the argument alone.
        btn.bottomClickListener?.onClick(false)
    }

    private fun restoreRightBtn(btn: WordBankBottomBtn) {
        btn.binding.bottomBtnRightNormal.visibility = VISIBLE
        btn.binding.bottomBtnRightPress.visibility = GONE
        // 传false代表左边按钮，true代表右边按钮
        btn.bottomClickListener?.onClick(true)
    }

    /**
     * The single callback for every button except the error-word button, which opens its activity
     * directly.
     */
    interface OnBottomClickListener {
        /**
         * 按钮点击事件
         * @param isReview true为右边按钮，false为其他按钮
         */
        fun onClick(isReview: Boolean)
    }
}
