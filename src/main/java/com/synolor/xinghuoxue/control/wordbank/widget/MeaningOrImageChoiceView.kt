/*
 * Shows one word-bank question: the word, its phonetic, an optional picture and four answer
 * choices, and it plays the word's audio. setWordInfo drives each question: it clears the previous
 * state, reads the enabled question types from the start info, builds a plan of four options and
 * renders it as either text cards or picture cards. Options are chosen at random from the other
 * words in the list, and a "none of the above" card may be added. The first tap is marked correct
 * or wrong and reported to the listener once. A shared media player proxy tracks playback through
 * its callbacks and isAudioPlaying, which keeps the play button in step.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.synolor.common.network.bean.gf.StartStudyWordBean
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.loadImage
import com.synolor.common.util.ext.visible
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.databinding.WbViewMeaningOrImageChoiceLayoutBinding
import com.synolor.xinghuoxue.util.SoundUtils

class MeaningOrImageChoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached in the constructor, so every binding view exists before init runs.
     */
    private val binding: WbViewMeaningOrImageChoiceLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.wb_view_meaning_or_image_choice_layout, this, true
        )
    /**
     * The player is created on first access. The init block is that first access, and the same
     * instance is used until it is released on detach.
     */
    private val mediaPlayerLazy =
        lazy { MediaPlayerProxy.newInstance() }
    /**
     * The "none correct" text card is found by id once and cached. It overlays the fourth picture
     * slot in picture mode.
     */
    private val imageNoCorrectViewLazy = lazy {
        findViewById<TextView>(R.id.mIvImageOptionD_allNoCorrect)
    }

    /**
     * Button state follows these callbacks. onStarted turns on the playing look, and any end,
     * stop, pause or error clears isAudioPlaying so the next tap plays again. This listener must
     * be declared above init, which registers it.
     */
    private val mediaPlayerListener: MediaPlayerProxy.IMediaPlayerProxyListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onStarted() {
            binding.mPlayYellowAudioView.onStartPlay()
        }

        override fun onCompleted() {
            isAudioPlaying = false
            stopAudioHighlight()
        }

        override fun onStopped() {
            isAudioPlaying = false
            stopAudioHighlight()
        }

        override fun onPaused() {
            isAudioPlaying = false
            stopAudioHighlight()
        }

        override fun onError() {
            onPlaybackStopped()
            XToast.show(context, "播放错误", null)
        }

        override fun onMediaFormatError() {
            onPlaybackStopped()
            XToast.show(context, "播放错误", null)
        }

        override fun onSeekCompleted() {}

        override fun onPrepared() {}
    }

    /**
     * The word currently being asked. showMeaningOptions reads it to decide whether to show the
     * picture, and onPlayClick reads it to get the audio URL.
     */
    private var currentWord: WordBean? = null
    /**
     * The pool that distractors are drawn from. If it is empty, showOptions fills it with the
     * current word alone, and no distractors can then be drawn.
     */
    private var wordList: List<WordBean> = emptyList()
    private var choiceConfig: ChoiceConfig = ChoiceConfig()
    private var options: List<ChoiceOption> = emptyList()
    /**
     * Non-null once an option has been tapped, which locks the question until resetOptionViews
     * clears it.
     */
    private var selectedOption: ChoiceOption? = null
    private var isAudioPlaying = false

    private var listener: MeaningOrImageChoiceListener? = null

    /**
     * This runs after the property initialisers above, so mediaPlayerLazy and mediaPlayerListener
     * are already set here.
     */
    init {
        mediaPlayer.setListener(mediaPlayerListener)
        setupPlayListener()
    }

    fun setMeaningOrImageChoiceListener(listener: MeaningOrImageChoiceListener) {
        this.listener = listener
    }

    /**
     * Starts a new question. The order of steps matters: the reset clears old audio and the old
     * selection, then wordList and choiceConfig are set before showOptions reads them, and the
     * audio plays last. Each switch counts as on only when its value is exactly "1", so a null
     * startInfo enables nothing and falls back to Chinese options.
     */
    fun setWordInfo(startInfo: StartStudyWordBean?, word: WordBean?) {
        resetOptionViews()
        choiceConfig = ChoiceConfig(
            startInfo?.translationSelectionSwitch == "1",
            startInfo?.englishTranslationSwitch == "1",
            startInfo?.graphicSelectionSwitch == "1",
            startInfo?.noCorrectSwitch == "1"
        )
        // Entries with no word are dropped. For example, three details of which one has a null
        // word give a pool of two words.
        wordList = startInfo
            ?.detailList
            ?.mapNotNull { it.word }
            .orEmpty()

        currentWord = word
        binding.mTvWord.text = word?.name.orEmpty()
        showWordImage(word, true)
        showPhonetic(word)
        showOptions(word)
        playWordAudio(word)
    }

    /**
     * 外部主动暂停音频时，复用和自动播报一致的状态恢复逻辑。
     */
    fun stopAudio() {
        // Uses the same stop path as a new question or a second tap, so the button and
        // isAudioPlaying reset together.
        stopPlayback()
    }

    /**
     * 重置题干和所有选项 UI，确保不同配置之间切换时不会残留旧状态。
     */
    private fun resetOptionViews() {
        stopPlayback()
        currentWord = null
        options = emptyList()
        clearSelection()

        binding.mMeaningChoiceLayout.visible()
        binding.mImageChoiceLayout.gone()

        // Each text and picture card is made visible again and its tag and click handler are
        // removed, so no card keeps the handler or mark from an earlier question.
        getTextOptionViews().forEach {
            it.visible()
            it.tag = null
            it.setOnClickListener(null)
            it.setTextColor(DEFAULT_TEXT_COLOR)
            it.setBackgroundResource(R.drawable.select_options_normal2)
        }

        getImageOptionBgViews().forEach {
            it.visible()
            it.tag = null
            it.setOnClickListener(null)
            it.setImageResource(R.drawable.word_image_bg)
        }
        getImageOptionViews().forEach {
            it.visible()
            it.tag = null
            it.setOnClickListener(null)
        }
        resetNoCorrectView()
    }

    /**
     * 显示题干单词图片；不需要展示或没有图片时隐藏。
     */
    private fun showWordImage(wordBean: WordBean?, defaultShow: Boolean) {
        // Both conditions must hold. Picture mode passes false, so the word's own picture is
        // hidden there and cannot give the answer away.
        val shouldShowImage = defaultShow && !wordBean?.imageUrl.isNullOrEmpty()
        if (shouldShowImage) {
            binding.mIvWordBg.visible()
            binding.mIvWordIcon.visible()
            val url = wordBean?.imageUrl
            binding.mIvWordIcon.loadImage(url.getFileCompleteUrl())
        } else {
            binding.mIvWordBg.gone()
            binding.mIvWordIcon.gone()
        }
    }

    /**
     * 显示音标；接口未返回音标时隐藏音标区域。
     */
    private fun showPhonetic(wordBean: WordBean?) {
        val phonetic = wordBean?.phonetic.orEmpty()
        if (phonetic.isEmpty()) {
            binding.mTvPhonetic.gone()
            return
        }
        binding.mTvPhonetic.visible()
        // Slashes are added only when the value does not start with one: "ə" becomes "/ə/", while
        // "/ə/" is kept as it is.
        binding.mTvPhonetic.text = if (phonetic.startsWith("/")) phonetic else "/$phonetic/"
    }

    /**
     * 按配置生成本题选项，并以文字或图片题型展示。
     */
    private fun showOptions(wordBean: WordBean?) {
        // With no word, every text card is hidden and no option can be tapped.
        if (wordBean == null) {
            options = emptyList()
            binding.mMeaningChoiceLayout.visible()
            binding.mImageChoiceLayout.gone()
            showMeaningOptions(emptyList())
            return
        }

        if (wordList.isEmpty()) {
            wordList = listOf(wordBean)
        }
        // buildChoicePlan falls back to fewer options if it must, so the text path hides any card
        // slots beyond the list's size.
        val choicePlan = buildChoicePlan(wordBean)
        options = choicePlan.options
        if (choicePlan.type == ChoiceType.IMAGE) {
            showImageOptions(choicePlan.options)
        } else {
            showMeaningOptions(choicePlan.options)
        }
    }

    /**
     * 展示文字释义选项，没有对应选项的位置隐藏。
     */
    private fun showMeaningOptions(options: List<ChoiceOption>) {
        binding.mMeaningChoiceLayout.visible()
        binding.mImageChoiceLayout.gone()
        showWordImage(currentWord, true)

        // Cards are filled by position, A to D, so the order of the options list decides which
        // card each answer lands on.
        getTextOptionViews().forEachIndexed { index, optionView ->
            val option = options.getOrNull(index)
            if (option == null) {
                optionView.gone()
                optionView.tag = null
                optionView.setOnClickListener(null)
            } else {
                optionView.visible()
                optionView.tag = option
                optionView.setBackgroundResource(R.drawable.select_options_normal2)
                optionView.setTextColor(DEFAULT_TEXT_COLOR)
                // The card is both the tap target and the view that gets marked.
                setOptionClickListener(optionView, option, optionView)
                optionView.text = if (option.isNoCorrect) {
                    "以上均不对"
                } else {
                    buildMeaningText(option.word, option.type)
                }
            }
        }
    }

    /**
     * 图片选项使用四张图片卡片，第四项为“以上均不对”时改用文字视图展示。
     */
    private fun showImageOptions(options: List<ChoiceOption>) {
        // Options built with "none correct" turned on always end with that option at index 3.
        // withAnswer shuffles only the first three entries, and the "none correct" option is then
        // appended after them.
        binding.mMeaningChoiceLayout.gone()
        binding.mImageChoiceLayout.visible()

        showWordImage(currentWord, false)
        resetNoCorrectView()

        // Each slot has two stacked image views: a background card, which takes taps and shows the
        // result mark, and the option's picture above it.
        getImageOptionBgViews().forEachIndexed { index, bgView ->
            val option = options.getOrNull(index)
            if (option == null) {
                bgView.gone()
                bgView.tag = null
                bgView.setOnClickListener(null)
                bgView.setImageResource(R.drawable.word_image_bg)

                getImageOptionViews()[index].gone()
                getImageOptionViews()[index].tag = null
                getImageOptionViews()[index].setOnClickListener(null)

                if (index == 3) {
                    resetNoCorrectView()
                }
                return@forEachIndexed
            }

            bgView.visible()
            bgView.tag = option
            bgView.setImageResource(R.drawable.word_image_bg)

            // The result mark goes on the text overlay for a "none correct" option, and on the
            // background card for any other option.
            val optionView = if (option.isNoCorrect) getImageNoCorrectView() else bgView
            setOptionClickListener(bgView, option, optionView)
            if (option.isNoCorrect) {
                getImageOptionViews()[index].gone()
                getImageOptionViews()[index].tag = null
                getImageOptionViews()[index].setOnClickListener(null)
                if (index == 3) {
                    resetNoCorrectView()
                    getImageNoCorrectView().visible()
                    getImageNoCorrectView().tag = option
                    getImageNoCorrectView().setTextColor(DEFAULT_TEXT_COLOR)
                    // The overlay uses a two-line label so it fits inside the picture-sized slot.
                    getImageNoCorrectView().text = "以上\n均不对"
                    setOptionClickListener(getImageNoCorrectView(), option, getImageNoCorrectView())
                }
            } else {
                getImageOptionViews()[index].visible()
                getImageOptionViews()[index].tag = option
                val imageUrl = option.word?.imageUrl
                getImageOptionViews()[index].loadImage(imageUrl.getFileCompleteUrl())
                // Taps on the picture itself are sent on, but the mark still goes on bgView,
                // because markCorrect and markError change an ImageView's drawable.
                setOptionClickListener(getImageOptionViews()[index], option, bgView)
                if (index == 3) {
                    resetNoCorrectView()
                }
            }
        }
    }

    /**
     * 清理“以上均不对”图片选项及文字状态，避免图片/文字模式互相污染。
     */
    private fun resetNoCorrectView() {
        // Removing the background also removes any mark that markCorrect or markError left on this
        // view.
        getImageNoCorrectView().gone()
        getImageNoCorrectView().tag = null
        getImageNoCorrectView().setOnClickListener(null)
        getImageNoCorrectView().setTextColor(DEFAULT_TEXT_COLOR)
        getImageNoCorrectView().background = null
    }

    private fun getImageNoCorrectView(): TextView = imageNoCorrectViewLazy.value

    /**
     * 按配置随机选择题型并构造四个选项；图片干扰项不足时改用中文，都凑不齐时兜底为中文或英文。
     */
    private fun buildChoicePlan(wordBean: WordBean?): ChoicePlan {
        // The enabled types are shuffled so each question picks among them at random. Picture is
        // swapped for Chinese when there are too few picture distractors, and Chinese and English
        // are then added as later fallbacks. Example: with English and picture enabled and only
        // one other word that has a picture, the list [IMAGE, ENGLISH] becomes [CHINESE, ENGLISH].
        // The first type that yields exactly four options is used.
        val config = choiceConfig
        val enabledTypes = config.enabledChoiceTypes().ifEmpty { listOf(ChoiceType.CHINESE) }.shuffled()
        val requestedType = enabledTypes
            .map { type ->
                if (type == ChoiceType.IMAGE && !canShowImageOption(wordBean, config.noCorrectOn)) {
                    ChoiceType.CHINESE
                } else {
                    type
                }
            }
            .plus(listOf(ChoiceType.CHINESE, ChoiceType.ENGLISH))
            .distinct()

        return requestedType.firstNotNullOfOrNull { type ->
            buildOptions(wordBean, type, config.noCorrectOn)
                .takeIf { it.size == 4 }
                ?.let { ChoicePlan(type, it) }
        } ?: run {
            // The fallback skips "none correct" and may return fewer than four options. With a
            // pool that holds only the current word, it returns the answer alone.
            val fallbackType = if (hasOptionContent(wordBean, ChoiceType.CHINESE)) ChoiceType.CHINESE else ChoiceType.ENGLISH
            // Too few words for four options: the word's meaning with the distractors there are.
            ChoicePlan(fallbackType, withAnswer(wordBean, fallbackType, collectDistinctWords(wordBean, fallbackType).take(3)))
        }
    }

    /**
     * 用干扰项生成选项；开启“以上均不对”时随机决定正确答案是否为该项。
     */
    private fun buildOptions(wordBean: WordBean?, choiceType: ChoiceType, includeNoCorrect: Boolean): List<ChoiceOption> {
        // Without "none correct" the answer and three distractors are needed. With it turned on,
        // two paths can be taken. In one, three distractors are shown and "none correct" is the
        // right answer. In the other, two distractors and the word are shown and "none correct" is
        // wrong. When both paths are possible, listOf(true, false, false, false).random() picks
        // the first path with a 1-in-4 chance.
        val distractors = collectDistinctWords(wordBean, choiceType)
        if (!includeNoCorrect) {
            if (!hasOptionContent(wordBean, choiceType) || distractors.size < 3) return emptyList()
            return withAnswer(wordBean, choiceType, distractors.take(3))
        }

        val canUseThreeDistractors = distractors.size >= 3
        val canUseTwoDistractors = hasOptionContent(wordBean, choiceType) && distractors.size >= 2
        val useThreeDistractors = when {
            canUseThreeDistractors && canUseTwoDistractors -> listOf(true, false, false, false).random()
            canUseThreeDistractors -> true
            canUseTwoDistractors -> false
            else -> return emptyList()
        }
        val mixedOptions = if (useThreeDistractors) {
            distractors.take(3).map { ChoiceOption(it, choiceType, false) }
        } else {
            withAnswer(wordBean, choiceType, distractors.take(2))
        }

        // The "none correct" option has no word. It is correct only in the three-distractor path.
        return mixedOptions.plus(
            ChoiceOption(null, choiceType, isCorrect = useThreeDistractors, isNoCorrect = true)
        )
    }

    /** The distractors with the word itself as the correct option, in random order. */
    private fun withAnswer(wordBean: WordBean?, choiceType: ChoiceType, distractors: List<WordBean>): List<ChoiceOption> =
        distractors.map { ChoiceOption(it, choiceType, false) }.plus(ChoiceOption(wordBean, choiceType, true)).shuffled()

    /**
     * Uses the same thresholds as buildOptions: two distractors are enough when "none correct" can
     * fill the fourth slot, and three are needed otherwise.
     */
    private fun canShowImageOption(wordBean: WordBean?, includeNoCorrect: Boolean): Boolean {
        if (!hasOptionContent(wordBean, ChoiceType.IMAGE)) return false
        val distractorCount = if (includeNoCorrect) 2 else 3
        return collectDistinctWords(wordBean, ChoiceType.IMAGE).size >= distractorCount
    }

    /**
     * 收集当前题型可用的干扰项，过滤当前词和所有空内容。
     */
    private fun collectDistinctWords(wordBean: WordBean?, choiceType: ChoiceType): List<WordBean> {
        // Removes the current word, drops words with no content for this type, then merges
        // duplicates by wordId, or by name when wordId is empty. The result is shuffled so that
        // take(n) gives a random sample.
        return wordList
            .filterNot { isSameWord(it, wordBean) }
            .filter { hasOptionContent(it, choiceType) }
            .distinctBy { it.wordId.orEmpty().ifEmpty { it.name.orEmpty() } }
            .shuffled()
    }

    /**
     * 构造单个文字选项文案，统一样式并在中文/英文题型间切换。
     */
    private fun buildMeaningText(wordBean: WordBean?, choiceType: ChoiceType): CharSequence {
        // Returns "" when there is nothing to show, and hasOptionContent relies on that to filter
        // words. Only the first part of speech is used.
        if (wordBean == null) return ""
        val partOfSpeech = wordBean.partOfSpeechList?.firstOrNull() ?: return ""
        val primaryMeaning = when (choiceType) {
            ChoiceType.CHINESE -> partOfSpeech.chineseMeaning.orEmpty()
            ChoiceType.ENGLISH -> partOfSpeech.englishMeaning.orEmpty()
            ChoiceType.IMAGE -> ""
        }
        val secondaryMeaning = when (choiceType) {
            ChoiceType.CHINESE -> partOfSpeech.englishMeaning.orEmpty()
            ChoiceType.ENGLISH -> partOfSpeech.chineseMeaning.orEmpty()
            ChoiceType.IMAGE -> ""
        }
        // If the meaning for the requested language is empty, the other language's meaning is used
        // instead. For example, a Chinese question for a word with only an English meaning shows
        // the English text.
        val meaning = primaryMeaning.ifEmpty { secondaryMeaning }.trim()
        if (meaning.isEmpty()) return ""

        // With no part of speech, the plain meaning is returned with no badge. Otherwise "n" and
        // "apple" become "n. apple", and the span covers the first pos.length + 1 = 2 characters,
        // "n.".
        val pos = partOfSpeech.partOfSpeech.orEmpty().trim().takeIf { it.isNotEmpty() } ?: return meaning
        val text = "$pos.".let { SpannableStringBuilder(it).append(" ").append(meaning) }
        text.setSpan(
            RoundedBackgroundSpan(
                backgroundColor = Color.parseColor("#F0E6FF"),
                textColor = Color.parseColor("#A35EFF"),
                cornerRadius = 4f,
                horizontalPadding = 5f,
                verticalPadding = 1f,
                textSize = 15f
            ), 0, pos.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return text
    }

    /**
     * Text options count as having content only when buildMeaningText can render them. Picture
     * options count only when the image URL is not empty.
     */
    private fun hasOptionContent(wordBean: WordBean?, choiceType: ChoiceType): Boolean {
        if (wordBean == null) return false
        return when (choiceType) {
            ChoiceType.CHINESE, ChoiceType.ENGLISH -> buildMeaningText(wordBean, choiceType).isNotEmpty()
            ChoiceType.IMAGE -> !wordBean.imageUrl.orEmpty().isEmpty()
        }
    }

    /**
     * 绑定播放按钮：播放中点击则停止，否则播放当前单词音频。
     */
    private fun setupPlayListener() {
        binding.mPlayYellowAudioView.setOnPlayListener {
            onPlayClick()
        }
    }

    /**
     * The button works as a toggle. A tap while audio plays stops it, and a word with no audio URL
     * shows a toast without touching the player.
     */
    private fun onPlayClick() {
        if (isAudioPlaying) {
            stopPlayback()
            return
        }

        val audioUrl = currentWord?.pronunciationMp3Url.orEmpty()
        if (audioUrl.isEmpty()) {
            XToast.show(context, "当前单词暂时没有音频哦~", null)
            return
        }
        playAudio(audioUrl.getFileCompleteUrl())
    }

    /**
     * 停止单词音频并恢复播放按钮状态，避免旧单词音频残留到下一题。
     */
    private fun stopPlayback() {
        // The state is reset here as well as in onStopped, so the button is restored even if the
        // proxy does not call back.
        mediaPlayer.stop()
        onPlaybackStopped()
    }

    /**
     * 标记音频已停止并恢复播放按钮状态。
     */
    private fun onPlaybackStopped() {
        isAudioPlaying = false
        stopAudioHighlight()
    }

    /**
     * A new question always stops the previous audio first, and then auto-plays only if the new
     * word has a URL.
     */
    private fun playWordAudio(wordBean: WordBean?) {
        val audioUrl = wordBean?.pronunciationMp3Url.orEmpty()
        if (audioUrl.isNotEmpty()) {
            stopPlayback()
            playAudio(audioUrl.getFileCompleteUrl())
        } else {
            stopPlayback()
        }
    }

    /**
     * 播放单词音频并标记为播放中。
     */
    private fun playAudio(audioUrl: String) {
        // isAudioPlaying is set before playback starts, so a quick second tap stops playback. The
        // playing look itself waits for the onStarted callback.
        stopAudioHighlight()
        isAudioPlaying = true
        mediaPlayer.playUrl(audioUrl)
    }

    /**
     * 让播放按钮回到停止状态。
     */
    private fun stopAudioHighlight() {
        binding.mPlayYellowAudioView.onStopOrCompletePlay()
    }

    /**
     * 点击 clickView 时提交选项，并在 optionView 上标记结果。
     */
    private fun setOptionClickListener(clickView: View, option: ChoiceOption, optionView: View) {
        // The single-click listener base class decides when repeat taps are ignored.
        // onOptionSelected also ignores every tap after the first.
        clickView.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View) {
                onOptionSelected(option, optionView)
            }
        })
    }

    /**
     * Only the first tap of a question counts. It marks the view, plays the error sound only on a
     * wrong answer, and reports the result once.
     */
    private fun onOptionSelected(option: ChoiceOption, optionView: View) {
        if (selectedOption != null) return
        selectedOption = option
        if (option.isCorrect) {
            markCorrect(optionView)
        } else {
            markError(optionView)
            SoundUtils.playSound(context, R.raw.error)
        }
        listener?.onSelectedClick(option.isCorrect)
    }

    private fun clearSelection() {
        selectedOption = null
    }

    /**
     * Text cards get a new background, white text and a recoloured badge. Picture cards have their
     * drawable replaced with the mark, and resetOptionViews puts the card image back for the next
     * question.
     */
    private fun markCorrect(optionView: View) {
        when (optionView) {
            is TextView -> {
                optionView.setBackgroundResource(R.drawable.select_options_coorect2)
                optionView.setTextColor(Color.WHITE)
                updateSpanColors(optionView, CORRECT_BG_COLOR, CORRECT_TEXT_COLOR)
            }
            is ImageView -> {
                optionView.setImageResource(R.drawable.option_select_tag)
            }
            else -> optionView.setBackgroundResource(R.drawable.option_select_tag)
        }
    }

    private fun markError(optionView: View) {
        when (optionView) {
            is TextView -> {
                optionView.setBackgroundResource(R.drawable.select_options_error2)
                optionView.setTextColor(Color.WHITE)
                updateSpanColors(optionView, ERROR_BG_COLOR, ERROR_TEXT_COLOR)
            }
            is ImageView -> {
                optionView.setImageResource(R.drawable.option_select_error_tag)
            }
            else -> optionView.setBackgroundResource(R.drawable.option_select_error_tag)
        }
    }

    /**
     * Releases the shared player and drops the listener, so nothing is reported after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        mediaPlayer.release()
        listener = null
        super.onDetachedFromWindow()
    }

    /**
     * This getter has no backing field. Each read goes through mediaPlayerLazy, so it returns the
     * same instance every time.
     */
    private val mediaPlayer: MediaPlayerProxy
        get() = mediaPlayerLazy.value

    /**
     * Ids are compared only when both are present, and names otherwise. For example, words with
     * ids "7" and "" but the same name count as the same word.
     */
    private fun isSameWord(first: WordBean?, second: WordBean?): Boolean {
        if (first == null || second == null) return false
        val firstId = first.wordId.orEmpty()
        val secondId = second.wordId.orEmpty()
        return if (firstId.isNotEmpty() && secondId.isNotEmpty()) {
            firstId == secondId
        } else {
            first.name.orEmpty() == second.name.orEmpty()
        }
    }

    interface MeaningOrImageChoiceListener {
        fun onSelectedClick(isCorrect: Boolean)
    }

    /**
     * word is null for the "none correct" option, and type records which text or picture form the
     * option is shown in.
     */
    private data class ChoiceOption(
        val word: WordBean?,
        val type: ChoiceType,
        val isCorrect: Boolean,
        val isNoCorrect: Boolean = false
    ) : IGsonBean

    private data class ChoicePlan(
        val type: ChoiceType,
        val options: List<ChoiceOption>
    ) : IGsonBean

    private data class ChoiceConfig(
        val translationOn: Boolean = false,
        val englishTranslationOn: Boolean = false,
        val graphicOn: Boolean = false,
        val noCorrectOn: Boolean = false
    ) : IGsonBean {
        /**
         * The order is fixed, but buildChoicePlan shuffles the list, so it does not set the order
         * of preference.
         */
        fun enabledChoiceTypes(): List<ChoiceType> {
            return buildList {
                if (translationOn) add(ChoiceType.CHINESE)
                if (englishTranslationOn) add(ChoiceType.ENGLISH)
                if (graphicOn) add(ChoiceType.IMAGE)
            }
        }
    }

    private enum class ChoiceType {
        CHINESE,
        ENGLISH,
        IMAGE
    }

    /**
     * The four lists below each follow slot order A to D. showImageOptions indexes two of them
     * together, so all of them must stay the same length and in the same order.
     */
    private fun getTextOptionViews(): List<TextView> {
        return listOf(
            binding.mTvMeaningOptionA,
            binding.mTvMeaningOptionB,
            binding.mTvMeaningOptionC,
            binding.mTvMeaningOptionD
        )
    }

    private fun getImageOptionBgViews(): List<ImageView> {
        return listOf(
            binding.mIvImageOptionBgA,
            binding.mIvImageOptionBgB,
            binding.mIvImageOptionBgC,
            binding.mIvImageOptionBgD
        )
    }

    private fun getImageOptionViews(): List<ImageView> {
        return listOf(
            binding.mIvImageOptionA,
            binding.mIvImageOptionB,
            binding.mIvImageOptionC,
            binding.mIvImageOptionD
        )
    }

    /**
     * 更新 TextView 中 RoundedBackgroundSpan 的颜色。
     */
    private fun updateSpanColors(textView: TextView, bgColor: Int, txtColor: Int) {
        // Only the first badge span is replaced. Its colours are fixed when the span is built, so
        // the text is copied with a new span over the same range and set back on the view.
        val text = textView.text
        if (text !is Spanned) return
        val spans = text.getSpans(0, text.length, RoundedBackgroundSpan::class.java)
        if (spans.isEmpty()) return
        val span = spans[0]
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val spannable = SpannableStringBuilder(text)
        spannable.removeSpan(span)
        spannable.setSpan(
            RoundedBackgroundSpan(bgColor, txtColor, 4f, 5f, 1f, 15f),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    /**
     * Draws a text badge: the covered text is drawn in its own size and colour on a rounded
     * rectangle. Sizes are given in dp and sp and are scaled by the system display metrics.
     */
    private class RoundedBackgroundSpan(
        private val backgroundColor: Int,
        private val textColor: Int,
        private val cornerRadius: Float,
        private val horizontalPadding: Float,
        private val verticalPadding: Float,
        private val textSize: Float
    ) : ReplacementSpan() {
        private val density: Float = Resources.getSystem().displayMetrics.density
        private val scaledDensity: Float = Resources.getSystem().displayMetrics.scaledDensity

        /**
         * Reports the badge width: the text is measured at the badge size, and padding is added on
         * both sides. With horizontalPadding 5 and density 2, 20 px are added. fm is left
         * untouched, so the line height comes from the surrounding text.
         */
        override fun getSize(
            paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            val oldSize = paint.textSize
            paint.textSize = textSize * scaledDensity
            val width = paint.measureText(text, start, end)
            paint.textSize = oldSize
            return (width + 2 * horizontalPadding * density).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // The font metrics are read after the text size is changed, so the rectangle fits the
            // badge text. It extends from the ascent to the descent around baseline y, plus the
            // vertical padding.
            val oldSize = paint.textSize
            paint.textSize = textSize * scaledDensity
            val width = paint.measureText(text, start, end)
            val paddingH = horizontalPadding * density
            val paddingV = verticalPadding * density
            val radius = cornerRadius * density
            val fm = paint.fontMetrics
            val textTop = y + fm.ascent
            val textBottom = y + fm.descent

            paint.color = backgroundColor
            canvas.drawRoundRect(
                x,
                textTop - paddingV,
                x + width + 2 * paddingH,
                textBottom + paddingV,
                radius,
                radius,
                paint
            )

            paint.color = textColor
            canvas.drawText(text, start, end, x + paddingH, y.toFloat(), paint)
            // The paint's original text size is restored so the rest of the line is drawn as
            // before.
            paint.textSize = oldSize
        }
    }

    /**
     * Colours for the plain option text and for the correct and wrong badge recolouring in
     * updateSpanColors.
     */
    companion object {
        private val DEFAULT_TEXT_COLOR = Color.parseColor("#ff232533")
        private val CORRECT_BG_COLOR = Color.parseColor("#F1FFF8")
        private val CORRECT_TEXT_COLOR = Color.parseColor("#27D07C")
        private val ERROR_BG_COLOR = Color.parseColor("#FFE7E4")
        private val ERROR_TEXT_COLOR = Color.parseColor("#FF6F5E")
    }
}
