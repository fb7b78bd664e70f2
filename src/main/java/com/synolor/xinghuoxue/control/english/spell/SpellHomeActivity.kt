/*
 * Entry screen for spelling: four clickable views either close the screen, open letters practice
 * or the level list, or ask SpellViewModel for letters info. The result of that request arrives
 * through mLettersEnlightenmentInfoLiveData, which is observed from initializeViews.
 * handleLettersInfo then opens the series detail page when an id is present, and otherwise shows a
 * toast.
 */
package com.synolor.xinghuoxue.control.english.spell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.LettersEnlightenmentInfo
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmSeriesDetailActivity
import com.synolor.xinghuoxue.control.english.viewModel.SpellViewModel
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.databinding.ActivitySpellHomeBinding

class SpellHomeActivity : CommonDataBindingActivity<ActivitySpellHomeBinding>() {
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SpellHomeActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Created on first access through ViewModelProvider, which hands back the same instance to
     * this activity across configuration changes.
     */
    private val viewModel by lazy { createViewModel(this) }

    override fun getDataBindingLayoutId() = R.layout.activity_spell_home

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initializeViews() {
        TrackLog.e("token", "initializeViews")
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the activity is at least started, and the observer is removed on destroy.
        viewModel.mLettersEnlightenmentInfoLiveData.observe(this) {
            handleLettersInfo(this, it)
        }
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.ivLetters.setOnClickListener(clickListener)
        mDataBinding.ivProduence.setOnClickListener(clickListener)
        mDataBinding.ivLettersPractice.setOnClickListener(clickListener)
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    /**
     * Each click is reported to FTAutoTrack before the view is matched by identity against the
     * bound views; any other view does nothing.
     */
    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v) {
                mDataBinding.ivBack -> finish()
                mDataBinding.ivLetters -> viewModel.getLettersEnlightenmentInfo()
                mDataBinding.ivLettersPractice -> SpellLettersPracticeActivity.start(this@SpellHomeActivity)
                mDataBinding.ivProduence -> SpellGkListActivity.start(this@SpellHomeActivity)
            }
        }
    }

    /**
     * The pair holds either info or an error message. A null info shows the message. Info with a
     * null or empty informationSeriesId shows a fixed toast instead of navigating.
     */
    private fun handleLettersInfo(
        activity: SpellHomeActivity,
        it: Pair<LettersEnlightenmentInfo?, String?>
    ) {
        val info = it.first
        if (info != null) {
            if (!info.informationSeriesId.isNullOrEmpty()) {
                LmSeriesDetailActivity.start(activity, info.informationSeriesId ?: "")
            } else {
                activity.showToast("暂无未配置内容")
            }
        } else {
            activity.showToast(it.second)
        }
    }

    private fun createViewModel(activity: SpellHomeActivity) =
        ViewModelProvider(activity).get(SpellViewModel::class.java)

    override fun getStatisticTag() = SpellHomeActivity::class.java.simpleName
}
