/*
 * Hosts SpeechLibraryFragment, created with newInstance(true), inside the fl_content container of
 * a full-screen layout. It has no listeners or view setup of its own.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.fragment.SpeechLibraryFragment
import com.synolor.xinghuoxue.databinding.ActivitySpeechAiLibraryBinding

class SpeechAiLibraryActivity : CommonDataBindingActivity<ActivitySpeechAiLibraryBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SpeechAiLibraryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingLayoutId() = R.layout.activity_speech_ai_library

    override fun getStatisticTag() = "SpeechAiLibraryActivity"

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun setViewListeners() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when no saved state exists keeps a second copy from stacking in fl_content.
        if (savedInstanceState == null) {
            val fragment = SpeechLibraryFragment().newInstance(true)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit()
        }
    }

    override fun initializeViews() {

    }
}
