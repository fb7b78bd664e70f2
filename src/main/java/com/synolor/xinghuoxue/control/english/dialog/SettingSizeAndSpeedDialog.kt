/*
 * A full-width dialog anchored to the bottom of the screen lets the user pick a playback speed and
 * an English text size from two radio groups. On view creation it reads the current values from
 * FollowKtUtils and pre-checks the matching buttons. It then adds listeners that save each new
 * choice through SpDurationUtils, under keys chosen by isSpeech.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.util.CommonUtils
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.TextReadSettingDialogBinding
import com.synolor.xinghuoxue.util.SpDurationUtils

/**
 * isSpeech picks which keys are stored ("speed2"/"en_size2" versus "speed"/"en_size") and which
 * size table is used.
 */
class SettingSizeAndSpeedDialog(
    private val mContext: Context = CommonUtils.getContext(),
    private val isSpeech: Boolean = true
) : BaseDialogFragment() {

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusBar(): Boolean = true


    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var mBinding: TextReadSettingDialogBinding


    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.text_read_setting_dialog,
            container, false
        )
        return mBinding.root
    }

    /**
     * Window layout is set here, after the dialog and its window exist, so that the bottom gravity
     * and full width take effect.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog

        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)

            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setCanceledOnTouchOutside(true) // 外部是否可以点击关闭
            // Back presses also dismiss the dialog.
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }

        //倍速
        val speedStrId = if (isSpeech) "speed2" else "speed"
        // Maps each speed radio button id to the rate saved when that button is checked.
        val selectSpeedMap = mapOf(
            R.id.mRbSpeed06 to 0.6f,
            R.id.mRbSpeed10 to 1.0f,
            R.id.mRbSpeed14 to 1.4f
        )
        val speed = FollowKtUtils.getSpeechAudioSpeed(mContext, isSpeech)

        // Floats are compared exactly, so a stored speed other than 0.6, 1.0 or 1.4 leaves no
        // button checked.
        val speedSelection = selectSpeedMap.entries.firstOrNull {
            it.value == speed
        }
        if (speedSelection != null) {
            // This runs before the listener below is attached, so the initial check does not save
            // the value again.
            mBinding.mRdSpeed.check(speedSelection.key)
        }


        mBinding.mRdSpeed.setOnCheckedChangeListener { group, checkedId ->
            FTAutoTrack.trackRadioGroup(group, checkedId)

            val speedSetting = selectSpeedMap[checkedId]
            if (speedSetting != null) {
                SpDurationUtils.setFloat(mContext, speedStrId, speedSetting)
            }
        }


        //字号
        val isPad = DisplayUtil.isPad(mContext)
        // The Triple holds the storage key, the current size, and a table of (pad, phone) sizes
        // for each button.
        val (
            textSizeStrId,
            sizeToSet, sizeSelectionMap
        ) = if (isSpeech) {
            Triple(
                "en_size2",
                FollowKtUtils.getSpeechTextSize(mContext, true),
                mapOf(
                    R.id.mRbSizeSmall to (20 to 17),
                    R.id.mRbSizeMiddle to (22 to 19),
                    R.id.mRbSizeLarge to (24 to 21)
                )
            )
        } else {
            Triple(
                "en_size",
                FollowKtUtils.getSpeechTextSize(mContext, false),
                mapOf(
                    R.id.mRbSizeSmall to (26 to 19),
                    R.id.mRbSizeMiddle to (30 to 22),
                    R.id.mRbSizeLarge to (35 to 25)
                )
            )
        }

        val selectedSizeResId = sizeSelectionMap.entries.firstOrNull {
            // Either column may match, so a value saved on a pad or a phone restores the
            // selection. For example, a non-speech value of 22 checks mRbSizeMiddle.
            it.value.first == sizeToSet || it.value.second == sizeToSet
        }
        if (selectedSizeResId != null) {
            // As with speed, this is checked before the listener is attached so nothing is
            // rewritten.
            mBinding.mRgTextSize.check(selectedSizeResId.key)
        }

        mBinding.mRgTextSize.setOnCheckedChangeListener { group, checkedId ->
            FTAutoTrack.trackRadioGroup(group, checkedId)

            val pair = sizeSelectionMap[checkedId]
            if (pair != null) {
                // first is the pad size, second the phone size
                val (padSize, phoneSize) = pair
                // Only the size for this device type is saved. For example, a speech dialog on a
                // phone with Large checked stores 21 under "en_size2".
                val value = if (isPad) padSize else phoneSize
                SpDurationUtils.setInt(mContext, textSizeStrId, value)
            }
        }
    }


}
