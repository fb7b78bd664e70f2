/*
 * Settings screen with two radio groups, one for audio playback speed and one for English text
 * size, each backed by a preference read and written through SpDurationUtils. initializeViews
 * reads the stored values and checks the matching buttons. The listeners from setViewListeners
 * then write every new choice straight back, so there is no separate save step when the screen is
 * closed.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ActivitySetAudioSpeedBinding
import com.synolor.xinghuoxue.util.SpDurationUtils

class SetAudioSpeedActivity : CommonDataBindingActivity<ActivitySetAudioSpeedBinding>() {
    private var speed = 1.0f
    private var textSize = 26

    override fun initializeViews() {
        speed = SpDurationUtils.getFloat(this, "speed", 1.0f)

        // Only the three speeds the listener can write get a button checked; any other stored
        // value leaves the group with nothing selected.
        if (speed == 0.6f) {
            mDataBinding.mRdSpeed.check(R.id.mRbSpeed06)
        } else if (speed == 1.0f) {
            mDataBinding.mRdSpeed.check(R.id.mRbSpeed10)
        } else if (speed == 1.4f) {
            mDataBinding.mRdSpeed.check(R.id.mRbSpeed14)
        }

        textSize = SpDurationUtils.getInt(this, "en_size", 26)

        // The same holds for size: 26, 30 and 35 are the only values the size listener writes, and
        // any other number checks no button.
        when (textSize) {
            26 -> {
                mDataBinding.mRgTextSize.check(R.id.mRbSizeSmall)
            }

            30 -> {
                mDataBinding.mRgTextSize.check(R.id.mRbSizeMiddle)
            }

            35 -> {
                mDataBinding.mRgTextSize.check(R.id.mRbSizeLarge)
            }
        }

    }

    override fun setViewListeners() {
        mDataBinding.mTitleView.leftImageView.setOnClickListener { view: View ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }

        mDataBinding.mRdSpeed.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            FTAutoTrack.trackRadioGroup(group, checkedId)
            if (checkedId == R.id.mRbSpeed06) {
                speed = 0.6f
            } else if (checkedId == R.id.mRbSpeed10) {
                speed = 1.0f
            } else if (checkedId == R.id.mRbSpeed14) {
                speed = 1.4f
            }
            // An id outside the three buttons leaves speed unchanged, so the same value is saved
            // again.
            SpDurationUtils.setFloat(this, "speed", speed)
        }

        mDataBinding.mRgTextSize.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            FTAutoTrack.trackRadioGroup(group, checkedId)
            if (checkedId == R.id.mRbSizeSmall) {
                textSize = 26
            } else if (checkedId == R.id.mRbSizeMiddle) {
                textSize = 30
            } else if (checkedId == R.id.mRbSizeLarge) {
                textSize = 35
            }
            SpDurationUtils.setInt(this, "en_size", textSize)
        }
    }


    override fun getStatisticTag(): String {
        return "SetAudioSpeedActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_set_audio_speed
    }
}
