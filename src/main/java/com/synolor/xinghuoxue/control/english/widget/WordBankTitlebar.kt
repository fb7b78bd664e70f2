/*
 * A RelativeLayout title bar that inflates its data-binding layout into itself during
 * construction, then lets callers set the title text and get the back view to attach their own
 * click handling.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WordBankTitleBarViewBinding

class WordBankTitlebar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val context: Context = getContext()
    private lateinit var mBinding: WordBankTitleBarViewBinding

    /**
     * Inflation runs in init so mBinding, a lateinit, is assigned before getIvBack or setTitls can
     * read it; passing true attaches the inflated layout as a child of this view.
     */
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.word_bank_title_bar_view, this, true)
    }

    fun getIvBack(): View {
        return mBinding.ivBack
    }

    fun setTitls(title: String) {
        mBinding.tvTitle.text = title
    }
}
