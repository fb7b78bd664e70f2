/*
 * Shows a poster-style dialog with a student's word-learning stats, which the user can share as an
 * image or close. newInstance packs the six values into the fragment arguments. onCreate reads
 * them back into fields, and onCreateView inflates the data-binding layout. onViewCreated then
 * fills the texts and wires the three buttons to one click listener. Sharing renders the poster
 * view into a bitmap, hands it to WXShardProxy and dismisses. Because the values come from
 * arguments rather than constructor fields, they return when the system recreates the fragment.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.ImageUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.databinding.DialogWordBankShareBinding

class WordbankShareDialog : BaseDialogFragment() {
    private var binding: DialogWordBankShareBinding? = null

    /**
     * When true, the sentence shows thisLearnedWord instead of totalLearnedWord.
     */
    private var isReport = false
    private var thisLearnedWord = 0
    private var totalLearnedWord = 0
    private var consecutiveDays = 0
    private var maxConsecutiveDays = 0
    private var totalSignInDays = 0

    companion object {
        /**
         * Use this factory rather than the constructor. Each key written here must match the key
         * read in onCreate exactly, or that field keeps its default.
         */
        fun newInstance(
            isReport: Boolean,
            thisLearnedWord: Int,
            totalLearnedWord: Int,
            consecutiveDays: Int,
            maxConsecutiveDays: Int,
            totalSignInDays: Int,
        ): WordbankShareDialog {
            val fragment = WordbankShareDialog()
            val args = Bundle()
            args.putBoolean("isReport", isReport)
            args.putInt("thisLearnedWord", thisLearnedWord)
            args.putInt("totalLearnedWord", totalLearnedWord)
            args.putInt("consecutiveDays", consecutiveDays)
            args.putInt("maxConsecutiveDays", maxConsecutiveDays)
            args.putInt("totalSignInDays", totalSignInDays)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field stays false or 0.
        arguments?.let {
            isReport = it.getBoolean("isReport", false)
            thisLearnedWord = it.getInt("thisLearnedWord", 0)
            totalLearnedWord = it.getInt("totalLearnedWord", 0)
            consecutiveDays = it.getInt("consecutiveDays", 0)
            maxConsecutiveDays = it.getInt("maxConsecutiveDays", 0)
            totalSignInDays = it.getInt("totalSignInDays", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_word_bank_share, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes a logged-in student. The name's length drives every span offset below.
        val studentName = AccountManager.getInstance().loginStudent.name

        val consecutiveDaysStr = "${maxConsecutiveDays}天"
        var totalLearnedWordsStr = "${totalLearnedWord}个"

        if (isReport) {
            totalLearnedWordsStr = "${thisLearnedWord}个"
        }

        // The fixed Chinese pieces between the values are 8, 10 and 2 characters long, which is
        // where those constants in the span offsets come from. Changing this text means updating
        // them.
        val content = "${studentName}同学最高连续完成${consecutiveDaysStr}的单词学习已经学习了${totalLearnedWordsStr}单词"

        val ssb = SpannableString(content)
        // Six back-to-back spans alternate red values and black fixed text. For example, a name of
        // length 2, maxConsecutiveDays 5 giving "5天" (2) and totalLearnedWord 120 giving "120个"
        // (4) produce red 0–2, black 2–10, red 10–12, black 12–22, red 22–26 and black 26–28,
        // ending exactly at the string's length of 28.
        setSpan(ssb, redColor, 0, studentName.length)
        setSpan(ssb, blackColor, studentName.length, studentName.length + 8)
        setSpan(ssb, redColor, studentName.length + 8, studentName.length + 8 + consecutiveDaysStr.length)
        setSpan(ssb, blackColor, studentName.length + 8 + consecutiveDaysStr.length, studentName.length + 8 + consecutiveDaysStr.length + 10)
        setSpan(ssb, redColor, studentName.length + 8 + consecutiveDaysStr.length + 10, studentName.length + 8 + consecutiveDaysStr.length + 10 + totalLearnedWordsStr.length)
        setSpan(ssb, blackColor, studentName.length + 8 + consecutiveDaysStr.length + 10 + totalLearnedWordsStr.length, studentName.length + 8 + consecutiveDaysStr.length + 10 + totalLearnedWordsStr.length + 2)

        binding?.tvDesc?.text = ssb

        // These views get plain strings with no spans, and this one always shows the total count
        // whatever isReport is.
        binding?.tvTotalLearnedWord2?.text = "$totalLearnedWord"
        binding?.tvMaxConsecutiveDays?.text = "$totalSignInDays"

        // All three views share one listener, which tells them apart by comparing the clicked view
        // with the bound views.
        binding?.llShareWx?.setOnClickListener(clickListener)
        binding?.llSharePyq?.setOnClickListener(clickListener)

        binding?.tvCancel?.setOnClickListener(clickListener)

    }

    private val clickListener: OnSingleClickWordbankListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            if (v == binding?.llShareWx) {
                // Captures the poster as currently drawn. The two share branches differ only in
                // the last boolean argument.
                val bitmap = ImageUtil.convertView2Bitmap(binding?.rlPosterView)
                WXShardProxy.sharedImage(requireContext(), bitmap, null, 4, true)
                dismiss()
            } else if (v == binding?.llSharePyq) {
                val bitmap = ImageUtil.convertView2Bitmap(binding?.rlPosterView)
                WXShardProxy.sharedImage(requireContext(), bitmap, null, 4, false)
                dismiss()
            } else if (v == binding?.tvCancel) {
                dismiss()
            }
        }
    }

    val blackColor: Int
        get() {
            return Color.parseColor("#000000")
        }

    val redColor: Int
        get() {
            return Color.parseColor("#FF5C4A")
        }

    /**
     * EXCLUSIVE_EXCLUSIVE stops a span from growing when text is inserted at its edges. Offsets
     * must satisfy 0 ≤ start ≤ end ≤ length, or setSpan throws.
     */
    fun setSpan(spannableString: SpannableString, color: Int, startLength: Int, endLength: Int) {
        val colorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(colorSpan, startLength, endLength, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }
}
