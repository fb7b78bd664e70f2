/*
 * Bottom sheet for choosing a playback speed and an English text size, both stored through
 * SpDurationUtils under "speed" and "en_size". onViewCreated first reads the stored values and
 * checks the matching radio buttons. Only after that does it attach the change listeners, so
 * restoring the selection writes nothing back. Each later change persists the new value at once,
 * and fontSize and speed just hold the last value read or written.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.TextReadSettingDialogBinding
import com.synolor.xinghuoxue.util.SpDurationUtils

public class TextReadSettingDialog() : BaseDialogFragment() {

    private var binding: TextReadSettingDialogBinding? = null

    /**
     * These defaults are overwritten in onViewCreated before they are used.
     */
    private var fontSize = 26
    private var speed = 1.0f

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return  true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.text_read_setting_dialog,
            container,
            false
        )
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Docks the dialog at the bottom at full width and content height, and lets it close
            // by back press or by a touch outside.
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivClose.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                dismiss()
            }
            // The stored float is compared exactly with the same literals the listener saves, so a
            // stored value other than 0.6, 1.0 or 1.4 leaves no speed button checked.
            speed = SpDurationUtils.getFloat(context, "speed", 1.0f)
            if(speed == 0.6f){
                mRdSpeed.check(R.id.mRbSpeed06)
            }else if(speed == 1.0f){
                mRdSpeed.check(R.id.mRbSpeed10)
            }else if(speed == 1.4f){
                mRdSpeed.check(R.id.mRbSpeed14)
            }
            // With nothing stored, the size defaults to the middle option for the device: 30 on a
            // pad and 22 otherwise.
            var pad = 22
            if(DisplayUtil.isPad(context)){
                pad = 30
            }
            fontSize = SpDurationUtils.getInt(context, "en_size", pad)
            TrackLog.e("mCurrentSize", "onViewCreated mCurrentSize: $fontSize")
            // Phone sizes are 19, 22 and 25 and pad sizes are 26, 30 and 35, so each value maps
            // back to small, middle or large; for example, a stored 35 checks large. Any other
            // value leaves the group unchecked.
            when(fontSize){
                19 -> mRgTextSize.check(R.id.mRbSizeSmall)
                22, 30 -> mRgTextSize.check(R.id.mRbSizeMiddle)

                35, 25 -> mRgTextSize.check(R.id.mRbSizeLarge)
                26  -> mRgTextSize.check(R.id.mRbSizeSmall)
            }
            mRdSpeed.setOnCheckedChangeListener { group, checkedId ->
                FTAutoTrack.trackRadioGroup(group, checkedId)
                if (checkedId == R.id.mRbSpeed06) {
                    speed = 0.6f
                } else if (checkedId == R.id.mRbSpeed10) {
                    speed = 1.0f
                } else if (checkedId == R.id.mRbSpeed14) {
                    speed = 1.4f
                }
                SpDurationUtils.setFloat(context, "speed", speed)
            }
            mRgTextSize.setOnCheckedChangeListener { group, checkedId ->
                FTAutoTrack.trackRadioGroup(group, checkedId)
                if (checkedId == R.id.mRbSizeSmall) {
                    // The saved size depends on the device type at click time; for example, large
                    // saves 35 on a pad and 25 on a phone.
                    fontSize =  if(DisplayUtil.isPad(context)) 26 else 19
                } else if (checkedId == R.id.mRbSizeMiddle) {
                    fontSize = if(DisplayUtil.isPad(context)) 30 else 22
                } else if (checkedId == R.id.mRbSizeLarge) {
                    fontSize = if(DisplayUtil.isPad(context)) 35 else 25
                }
                SpDurationUtils.setInt(context, "en_size", fontSize)
            }
        }
    }
}
