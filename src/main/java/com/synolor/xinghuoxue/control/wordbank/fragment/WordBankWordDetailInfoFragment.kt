/*
 * Shows one word's detail page: it reads a word id from the arguments, asks WordBankViewModel for
 * that word and the user's own recording, and fills the views from two LiveData observers.
 * Pronunciation auto-play needs three conditions: isShown, set by onShow and onHide;
 * isAutoPlayPaused, set by the page-change methods that outside code calls; and a pronunciation
 * URL from the response. Auto-play runs 300 ms after it is scheduled, through a main-looper
 * Handler. playRequestId goes up on every schedule and cancel, so a posted Runnable whose request
 * was replaced does nothing. Since the response may arrive before or after onShow, both places try
 * to schedule.
 */
package com.synolor.xinghuoxue.control.wordbank.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.network.bean.gf.PartOfSpeechListBean
import com.synolor.common.network.bean.gf.UnfamiliarWordRecords
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.databinding.FragmentWordBankWordDetailInfoBinding

class WordBankWordDetailInfoFragment : BaseDataBindingFragment<FragmentWordBankWordDetailInfoBinding>() {

    /**
     * Each factory stores its bean under its own key together with the "isUnfamiliad" flag, and
     * initData reads those same keys, so the key strings must stay in step.
     */
    companion object {

        /**
         * 创建实例的方法。用于生词的
         *
         */
        @JvmStatic
        fun newInstance(wordinfo: UnfamiliarWordRecords): WordBankWordDetailInfoFragment {
            val fm = WordBankWordDetailInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("wordinfo", wordinfo)
            bundle.putBoolean("isUnfamiliad", true)
            fm.arguments = bundle
            return fm
        }

        /**
         * 根据 DetailListBean 创建实例
         *
         */
        @JvmStatic
        fun newInstance2(detailListBean: DetailListBean): WordBankWordDetailInfoFragment {
            val fm = WordBankWordDetailInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("detailListBean", detailListBean)
            bundle.putBoolean("isUnfamiliad", false)
            fm.arguments = bundle
            return fm
        }
    }

    private var wordInfo: UnfamiliarWordRecords? = null
    private var detailListBean: DetailListBean? = null
    /**
     * Chooses which argument supplies the word id, and stays false when there are no arguments.
     */
    private var isUnfamiliar: Boolean = false
    /**
     * Null until the word info response arrives, and schedulePlayWordAudio returns early while it
     * is empty.
     */
    private var pronunciationUrl: String? = null
    /**
     * Set only when the recording URL is non-empty, and a later empty result only hides the row
     * without clearing this value.
     */
    private var myAudioUrl: String? = null
    private var isShown: Boolean = false
    /**
     * Set by a page-change cancel and cleared only by playAutoAudioAfterPageIdle or by
     * setAutoPlayPausedForPageChange(false).
     */
    private var isAutoPlayPaused: Boolean = false
    private var pendingPlayRunnable: Runnable? = null
    /**
     * Starting from 0, scheduling runs cancelPendingPlay (1) and then increments again (2), and
     * the Runnable captures 2. A later onHide makes it 3, so that Runnable returns if it still
     * runs.
     */
    private var playRequestId: Int = 0
    /**
     * The Handler uses the main looper, so the delayed Runnable runs on the UI thread, where it
     * can touch the views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Because the ViewModel is scoped to this fragment, each page's fragment has its own ViewModel
     * and LiveData.
     */
    private val viewModel: WordBankViewModel by lazy {
        ViewModelProvider(this).get(WordBankViewModel::class.java)
    }


    override fun initListener() {
        mDataBinding.mClNoSeeView.setOnClickListener {
            mDataBinding.mClNoSeeView.gone()
        }
        mDataBinding.playWord.setOnClickListener {
            // A tap cancels any pending auto-play so the word does not start again 300 ms later,
            // and it ignores isShown and isAutoPlayPaused.
            cancelPendingPlay()
            mDataBinding.playWord.playWithUrl(pronunciationUrl.getFileCompleteUrl(), false, false)
        }
        mDataBinding.llMyAudio.setOnClickListener {
            mDataBinding.playMyAudio.playWithUrl(myAudioUrl.getFileCompleteUrl(), false, false)
        }
    }

    /**
     * 获取是显示的内容
     */
    override fun initData() {

        // Without arguments the fields stay null, isUnfamiliar stays false, and no request is made
        // below.
        arguments?.apply {
            wordInfo = getSerializable("wordinfo") as UnfamiliarWordRecords?
            detailListBean = getSerializable("detailListBean") as DetailListBean?
            isUnfamiliar = getBoolean("isUnfamiliad")
        }

        mDataBinding.playWord.apply {
            bindLifecycle(lifecycle)
        }
        mDataBinding.playMyAudio.apply {
            bindLifecycle(lifecycle)
        }

        //观察数据
        observeViewModel()

        // When the chosen bean is null, no request is sent and the page stays unfilled.
        if (isUnfamiliar) {
            wordInfo?.apply {
                viewModel.getWordInfo(wordId)
            }
        } else {
            detailListBean?.apply {
                viewModel.getWordInfo(word.wordId)
            }
        }
    }

    /**
     * Each pair holds the result in first and a message in second, and the message is shown as a
     * toast when first is null.
     */
    private fun observeViewModel() {
        //列表词或单词信息获取
        viewModel.mWordInfoLiveData.observe(viewLifecycleOwner) { pair ->
            val word = pair.first
            if (word != null) {
                // Each successful word response starts the recording request, and the second
                // observer below handles its result.
                viewModel.getWordRecordAudioUrl(word.wordId)//获取我的录音

                mDataBinding.tvWord.text = word.name
                if (TextUtils.isEmpty(word.phonetic)) {
                    mDataBinding.tvPhonetic.visibility = View.GONE
                } else {
                    mDataBinding.tvPhonetic.visibility = View.VISIBLE
                    // Only the leading slash is checked, so "ab" becomes "/ab/" while "/ab/" and
                    // "/ab" are left as they are.
                    if (word.phonetic.startsWith("/"))
                        mDataBinding.tvPhonetic.text = word.phonetic
                    else
                        mDataBinding.tvPhonetic.text = "/" + word.phonetic + "/"
                }

                if (TextUtils.isEmpty(word.imageUrl)) {
                    mDataBinding.ivWord.visibility = View.GONE
                } else {
                    mDataBinding.ivWord.visibility = View.VISIBLE
                    GlideLoader.get(mContext).displayImage(
                        word.imageUrl.getFileCompleteUrl(),
                        mDataBinding.ivWord,
                        GlideLoader.DEFAULT_OPTIONS_NORMAL
                    )
                }

                pronunciationUrl = word.pronunciationMp3Url
                // This covers a response that arrives after onShow, when onShow found no URL to
                // play.
                if (isShown && !TextUtils.isEmpty(pronunciationUrl)) {
                    schedulePlayWordAudio()
                }


                // One part-of-speech entry can go into several lists. For example, an entry with a
                // Chinese meaning and an English example lands in both listZh and listSentence. A
                // null partOfSpeechList leaves all three lists empty.
                val listZh = java.util.ArrayList<PartOfSpeechListBean>()
                val listEn = java.util.ArrayList<PartOfSpeechListBean>()
                val listSentence = java.util.ArrayList<PartOfSpeechListBean>()
                if (word.partOfSpeechList != null) {
                    for (partOfSpeech in word.partOfSpeechList) {
                        if (!TextUtils.isEmpty(partOfSpeech.chineseMeaning)) {
                            listZh.add(partOfSpeech)
                        }
                        if (!TextUtils.isEmpty(partOfSpeech.englishMeaning)) {
                            listEn.add(partOfSpeech)
                        }
                        if (!TextUtils.isEmpty(partOfSpeech.englishExample)) {
                            listSentence.add(partOfSpeech)
                        }
                    }
                }

                // Only the English and example-sentence headings are hidden when their list is
                // empty. The Chinese list has no heading toggle here.
                if (listEn.size > 0) {
                    mDataBinding.tvParaphraseEn.visibility = View.VISIBLE
                    mDataBinding.ivParaphraseEn.visibility = View.VISIBLE
                } else {
                    mDataBinding.tvParaphraseEn.visibility = View.GONE
                    mDataBinding.ivParaphraseEn.visibility = View.GONE
                }

                if (listSentence.size > 0) {
                    mDataBinding.tvExampleSentence.visibility = View.VISIBLE
                    mDataBinding.ivExampleSentence.visibility = View.VISIBLE
                } else {
                    mDataBinding.tvExampleSentence.visibility = View.GONE
                    mDataBinding.ivExampleSentence.visibility = View.GONE
                }

                // setData is called even with empty lists, so a repeated response replaces what
                // the views showed before.
                mDataBinding.paraphraseViewZh.setData(listZh, true)
                mDataBinding.paraphraseViewEN.setData(listEn, false)
                mDataBinding.exampleSentenceView.setData(listSentence, lifecycle)
            } else {
                XToast.show(context, pair.second, null)
            }
        }

        // A null or empty URL hides the recording row.
        viewModel.mMyWordRecordAudioUrlLiveData.observe(viewLifecycleOwner) { pair ->
            if (pair.first != null) {
                if (!TextUtils.isEmpty(pair.first)) {
                    mDataBinding.llMyAudio.visibility = View.VISIBLE
                    myAudioUrl = pair.first
                } else {
                    mDataBinding.llMyAudio.visibility = View.GONE
                }

            } else {
                mDataBinding.llMyAudio.visibility = View.GONE
            }
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.fragment_word_bank_word_detail_info
    }

    override fun getStatisticTag(): String {
        return "WordDetailInfoFragment"
    }

    override fun getFragmentVisibleType(): Int {
        return 12
    }

    /**
     * 页面隐藏时取消等待中的播放并停止播放
     */
    override fun onHide() {
        super.onHide()
        isShown = false
        cancelPendingPlay()
        mDataBinding.playWord.stopPlay()
    }

    /**
     * Scheduling does nothing while isAutoPlayPaused is set or the view is missing.
     */
    override fun onShow() {
        super.onShow()
        isShown = true
        if (!TextUtils.isEmpty(pronunciationUrl)) {
            schedulePlayWordAudio()
        }
    }

    /**
     * 页面滑动进入当前单词时，等待短暂空闲后自动播放
     */
    fun playAutoAudioAfterPageIdle() {
        isAutoPlayPaused = false
        if (view == null) {
            return
        }
        schedulePlayWordAudio()
    }

    /**
     * 记录当前页面是否处于可以自动播放的状态
     */
    fun setAutoPlayPausedForPageChange(paused: Boolean) {
        isAutoPlayPaused = paused
        if (paused) {
            cancelAutoPlayForPageChange()
        }
    }

    /**
     * 页面切换时取消等待中的自动播放并停止当前播放
     */
    fun cancelAutoPlayForPageChange() {
        isAutoPlayPaused = true
        cancelPendingPlay()
        if (view == null) {
            return
        }
        mDataBinding.playWord.stopPlay()
    }

    /**
     * The pending Runnable is removed before the view is torn down, so it cannot fire against a
     * destroyed binding.
     */
    override fun onDestroyView() {
        cancelPendingPlay()
        super.onDestroyView()
    }

    /**
     * 延迟 300ms 播放详情单词音频
     */
    private fun schedulePlayWordAudio() {
        val currentPronunciationUrl = pronunciationUrl
        if (isAutoPlayPaused || !isShown || TextUtils.isEmpty(currentPronunciationUrl) || view == null || !isAdded) {
            return
        }
        cancelPendingPlay()
        val currentPlayRequestId = ++playRequestId
        val runnable = Runnable {
            if (currentPlayRequestId != playRequestId || !isShown || view == null || !isAdded) {
                return@Runnable
            }
            mDataBinding.playWord.playWithUrl(currentPronunciationUrl.getFileCompleteUrl(), false, false)
        }
        pendingPlayRunnable = runnable
        handler.postDelayed(runnable, 300L)
    }

    /**
     * 取消延迟中的自动播放任务，并让旧的播放请求失效
     */
    private fun cancelPendingPlay() {
        playRequestId++
        pendingPlayRunnable?.let {
            handler.removeCallbacks(it)
        }
        pendingPlayRunnable = null
    }
}
