/*
 * Shows a full-screen consent dialog that back press and outside touches cannot close. It lists
 * the user agreement, the privacy policy and the children's privacy policy as tappable links
 * inside one block of text. initViews builds a SpannableString from a string resource and attaches
 * a click span over each bracketed title, and each span opens its own activity. Declining
 * dismisses the dialog and calls clearAll on ActivityManager. Agreeing stores consent in
 * CommonPreferences, sets the flag returned by isAgree and dismisses. The three TextViews are
 * reached through extension properties that look up the fragment's view on every access.
 */
package com.synolor.xinghuoxue

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.view.UserAgreementActivity
import com.synolor.common.biz.user.view.UserChildPrivacyActivity
import com.synolor.common.biz.user.view.UserPrivacyActivity
import com.synolor.common.widget.textview.clickablespan.CustomClickSpan
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.control.preferences.CommonPreferences
import android.os.Bundle

class LoginProtocolDialog : BaseDialogFragment() {

    /**
     * Set only by the positive button, so it stays false if the dialog is declined or closed any
     * other way.
     */
    private var agreed = false

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_login_protocol, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews reaches its TextViews through requireView(), so it can only run after
        // onCreateView has returned the view, as it does here.
        initViews()
    }

    private fun initViews() {
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }

        // 协议内容
        val contentString = getString(R.string.login_protocol_content)

        // 用户协议、隐私政策、儿童隐私政策 文本颜色
        val protocolTextColor = resources.getColor(R.color.theme)

        // SpannableString keeps the text while letting click spans be attached over chosen ranges.
        val content = SpannableString(contentString)
        var len: Int
        var start: Int
        var end: Int
        // 用户协议
        len = "《用户协议》".length
        // Each span covers exactly the marker text found by indexOf, so the string resource must
        // contain every marker, or start becomes -1. For example, if "《用户协议》" starts at index 10,
        // its length of 6 gives end 16. Only the first occurrence of a title is linked.
        start = contentString.indexOf("《用户协议》")
        end = start + len
        val agreementSpan = CustomClickSpan(
            protocolTextColor,
            protocolTextColor,
            0,
            mAgreementClickListener,
            false
        )
        content.setSpan(agreementSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私政策
        len = "《隐私政策》".length
        start = contentString.indexOf("《隐私政策》")
        end = start + len
        val privacySpan = CustomClickSpan(
            protocolTextColor,
            protocolTextColor,
            0,
            mPrivacyClickListener,
            false
        )
        content.setSpan(privacySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 儿童隐私政策
        len = "《儿童隐私政策》".length
        // This marker is 8 characters long, against 6 for the two titles above, so end is computed
        // from this title's own length.
        start = contentString.indexOf("《儿童隐私政策》")
        end = start + len
        val childPrivacySpan = CustomClickSpan(
            protocolTextColor,
            protocolTextColor,
            0,
            mChildPrivacyClickListener,
            false
        )
        content.setSpan(childPrivacySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mContentTv.text = content
        // Without LinkMovementMethod the click spans get no taps, so the titles would show in
        // colour but open nothing.
        mContentTv.movementMethod = LinkMovementMethod.getInstance()

        mNegativeTv.setOnClickListener(mSingleClickListener)
        mPositiveTv.setOnClickListener(mSingleClickListener)
    }

    private val mSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v) {
                // Declining stores no consent and leaves agreed false before clearing the
                // activities.
                mNegativeTv -> {
                    dismiss()

                    ActivityManager.getInstance().clearAll()
                }

                mPositiveTv -> {
                    // The flag covers only this instance, while the preference keeps the consent
                    // beyond it.
                    agreed = true

                    // 设置同意
                    CommonPreferences.getInstance().setLoginProtocolConfirm(true)

                    dismiss()
                }
            }
        }
    }

    /**
     * Each link listener starts its page from the clicked view's context, and nothing opens if the
     * view or its context is null.
     */
    private val mAgreementClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            v?.context?.let {
                it.startActivity(Intent(v.context, UserAgreementActivity::class.java))
            }
        }
    }

    private val mPrivacyClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            v?.context?.let {
                it.startActivity(Intent(v.context, UserPrivacyActivity::class.java))
            }
        }
    }

    private val mChildPrivacyClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            v?.context?.let {
                it.startActivity(Intent(v.context, UserChildPrivacyActivity::class.java))
            }
        }
    }

    /**
     * Returns true only after the positive button was tapped on this instance.
     */
    fun isAgree(): Boolean {
        return agreed
    }
}

/**
 * Each access calls requireView(), so using these before onCreateView or after the view is
 * destroyed throws IllegalStateException.
 */
private val LoginProtocolDialog.mContentTv: TextView
    get() = requireView().findViewById(R.id.mContentTv)

private val LoginProtocolDialog.mNegativeTv: TextView
    get() = requireView().findViewById(R.id.mNegativeTv)

private val LoginProtocolDialog.mPositiveTv: TextView
    get() = requireView().findViewById(R.id.mPositiveTv)
