/*
 * Shows a full-screen rules dialog with four numbered lines, three of them with a phrase
 * highlighted in one color, plus a confirm button and a close icon. newInstance stores the options
 * in the arguments bundle, onCreate reads them back into fields, and onStart and the mask view's
 * click handler apply them. The binding is created in onCreateView, filled in onViewCreated and
 * cleared in onDestroyView. Confirm dismisses and then notifies the listener; the close icon only
 * dismisses.
 */
package com.synolor.xinghuoxue.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.util.ext.highlightNumber
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.PreviewHdDialogRulesLayoutBinding

class PreviewHdRulesDialog : BaseDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView; every use goes through safe calls.
     */
    private var binding: PreviewHdDialogRulesLayoutBinding? = null

    private var confirmBtnText: String = "我知道了"

    private var listener: PreviewHdRulesDialog.OnClickListener? = null

    private var cancelable: Boolean = true

    private var canceledOnTouchOutside: Boolean = true

    companion object {
        private fun buildArguments(
            confirmBtnText: String,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean
        ) = Bundle().apply {
            putString("confirmBtnText", confirmBtnText)
            putBoolean("cancelable", cancelable)
            putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
        }

        /**
         * Options go through arguments rather than fields so that a recreated fragment reads the
         * same values in onCreate.
         */
        fun newInstance(
            confirmBtnText: String = "我知道了",
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true
        ): PreviewHdRulesDialog {
            val fragment = PreviewHdRulesDialog()
            fragment.arguments = buildArguments(confirmBtnText, cancelable, canceledOnTouchOutside)
            return fragment
        }

        private val rewardTitle = "获得积分奖励"
        private val myPointsTitle = "【我的积分】"
        private val challengeRankTitle = "【预习挑战完成榜】"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing or empty string falls back to the default label, so
            // newInstance(confirmBtnText = "") still shows text.
            val str = getString("confirmBtnText") ?: ""
            confirmBtnText = if (str.isEmpty()) "我知道了" else str
            cancelable = getBoolean("cancelable", true)
            canceledOnTouchOutside = getBoolean("canceledOnTouchOutside", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.preview_hd_dialog_rules_layout,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window fills the whole screen, so no area lies outside it; outside taps land on
            // mMaskView and are handled in bindViews.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // This runs on every onStart, after the dialog exists, so the flags read in onCreate
        // always reach it.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.setCancelable(cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        // This guard skips the view setup when no view has been inflated.
        binding ?: return
        val highlightColor = Color.parseColor("#A35EFF")
        // Each line passes its own phrase from the companion object, with the same color, to
        // highlightNumber.
        binding?.tvContent1?.text = "1、在限时时间内容完成当前班级的所有讲次即可获得积分奖励。".highlightNumber(rewardTitle, highlightColor)
        binding?.tvContent2?.text = "2、积分会自动发送到个人积分库内，可在【我的积分】查询。".highlightNumber(myPointsTitle, highlightColor)
        binding?.tvContent3?.text = "3、【预习挑战完成榜】需完成挑战后才可上榜，排名根据完成时间进行排名。".highlightNumber(challengeRankTitle, highlightColor)
        binding?.tvContent4?.text = "4、活动结束后，未在限时时间内完成挑战内容的不能获得积分奖励哦！"

        binding?.mPositiveTv?.setText(confirmBtnText)
        binding?.mPositiveTv?.setOnClickListener(mSingleClickListener)
        binding?.ivClose?.setOnClickListener(mSingleClickListener)
        // The mask honours the same flag as the dialog, so with canceledOnTouchOutside = false a
        // tap on the background does nothing.
        binding?.mMaskView?.setOnClickListener {
            if (canceledOnTouchOutside) dismiss()
        }
    }

    /**
     * The listener lives only in this field and is not in the arguments, so a recreated instance
     * has none until this is called again.
     */
    fun setOnClickListener(listener: PreviewHdRulesDialog.OnClickListener) {
        this@PreviewHdRulesDialog.listener = listener
    }

    interface OnClickListener {
        fun onConfirm()
    }

    /**
     * Both clickable views share this one handler, which tells them apart by view id.
     */
    private val mSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.mPositiveTv -> {
                    // Dismissal comes first, so onConfirm runs after the dismissal has been
                    // requested.
                    dismiss()
                    listener?.onConfirm()
                }
                R.id.iv_close -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * These three overrides let the content draw under the status bar and cutout with a
     * transparent navigation bar, matching the full-screen window.
     */
    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }
}
