/*
 * Runs a fill-in-the-blank quiz on one word's example sentence and reveals the full sentence and
 * its audio once the question is settled. setWordInfo must be called for each new word. It resets
 * all state, builds an ExampleQuestion from the word's first part of speech that has an English
 * example, and binds up to four options made of the answer and other words from the study list.
 * The first option tap, or showAnswerByUser, sets selectedOption, which locks the question and
 * shows the highlighted sentence and the play button. It also starts the audio and reports the
 * result once through ExampleSelectionListener. The audioPlaying flag and the media player
 * callbacks keep the play button in step with playback, and the player is released on detach.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.StartStudyWordBean
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.databinding.WbViewExampleSelectionLayoutBinding
import com.synolor.xinghuoxue.util.SoundUtils
import java.util.Locale

class ExampleSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * blankSentence holds BLANK_PLACEHOLDER where the answer was. answer is the word in the form
     * it takes in the sentence, so its letter case can differ from the word's name.
     */
    private data class ExampleQuestion(
        val originalSentence: String,
        val blankSentence: String,
        val answer: String,
        val audioUrl: String
    ) : IGsonBean

    private data class ExampleOption(val text: String, val isCorrect: Boolean) : IGsonBean

    interface ExampleSelectionListener {
        fun onSelectedClick(isCorrect: Boolean)
    }

    private val binding: WbViewExampleSelectionLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.wb_view_example_selection_layout,
            this,
            true
        )
    private val mediaPlayerLazy = lazy {
        MediaPlayerProxy.newInstance()
    }
    private val mediaPlayer: MediaPlayerProxy by mediaPlayerLazy

    private var wordList: List<WordBean> = emptyList()
    private var word: WordBean? = null
    private var question: ExampleQuestion? = null
    private var selectedOption: ExampleOption? = null
    private var selectionListener: ExampleSelectionListener? = null
    /**
     * Decides whether a tap on the play button stops playback or starts it.
     */
    private var audioPlaying = false

    /**
     * Builds a new list on each access. Index 0 to 3 lines up with the index in the options list
     * passed to bindOptions.
     */
    private val optionViews: List<TextView>
        get() = listOf(
            binding.mTvExampleOptionA,
            binding.mTvExampleOptionB,
            binding.mTvExampleOptionC,
            binding.mTvExampleOptionD
        )

    /**
     * Every ending event (error, format error, pause, completion, stop) goes through
     * onPlaybackStopped, so audioPlaying and the button animation are reset whichever way playback
     * ends.
     */
    private val mediaPlayerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onPrepared() = Unit

        override fun onSeekCompleted() = Unit

        override fun onStarted() {
            binding.mPlayYellowAudioView.onStartPlay()
        }

        override fun onError() {
            onPlaybackStopped()
            XToast.show(context, "播放错误", null)
        }

        override fun onPaused() = onPlaybackStopped()

        override fun onCompleted() = onPlaybackStopped()

        override fun onMediaFormatError() {
            onPlaybackStopped()
            XToast.show(context, "播放错误", null)
        }

        override fun onStopped() = onPlaybackStopped()
    }

    /**
     * Reading mediaPlayer here creates the player through the lazy delegate, so it exists from
     * construction.
     */
    init {
        // 回调用于同步播放状态。
        mediaPlayer.setListener(mediaPlayerListener)
        setupPlayListener()
    }

    /**
     * 绑定当前单词与候选项，构建句子与选项数据。
     */
    fun setWordInfo(startStudyWordBean: StartStudyWordBean?, word: WordBean?) {
        // 切换题目时重置界面。
        resetView()

        this.word = word
        // Null entries and entries with a null word are dropped. The list that remains is the pool
        // of wrong options.
        wordList = startStudyWordBean?.detailList?.mapNotNull { it?.word }.orEmpty()
        question = buildQuestion(word)

        // If no question could be built, this clears the sentence, and the empty answer makes
        // buildOptions return nothing, so bindOptions hides all four options.
        binding.mTvExampleSentence.text = markBlanks(question?.blankSentence.orEmpty())

        val options = buildOptions(question?.answer.orEmpty(), word)
        bindOptions(options)
    }

    /**
     * 未选择时直接展示答案，用于用户主动点击展示按钮。
     */
    fun showAnswerByUser() {
        // After a pick, or after a previous reveal, this does nothing, so the result is reported
        // at most once per question.
        if (selectedOption != null) {
            return
        }
        showSentence()
        showAudioButton()
        selectionListener?.onSelectedClick(false)
    }

    fun stopAudio() {
        stopPlayback()
    }

    /**
     * 为黄色播放按钮绑定点击行为。
     */
    private fun setupPlayListener() {
        binding.mPlayYellowAudioView.setOnPlayListener {
            val audioUrl = question?.audioUrl.orEmpty()
            // A tap during playback only stops it and does not restart it.
            if (audioPlaying) {
                stopPlayback()
                return@setOnPlayListener
            }

            if (audioUrl.isEmpty()) {
                XToast.show(context, "当前例句暂时没有音频哦~", null)
                return@setOnPlayListener
            }

            playAudio(audioUrl.getFileCompleteUrl())
        }
    }

    /**
     * 构造例句题目，使用第一个有例句的词性，空缺由该单词在例句中的实际形态替换。
     */
    private fun buildQuestion(word: WordBean?): ExampleQuestion? {
        val partOfSpeechList = word?.partOfSpeechList.orEmpty()
        // Returns null when no part of speech has a non-empty English example.
        val targetPart = partOfSpeechList.firstOrNull { it.englishExample.orEmpty().isNotEmpty() }
            ?: return null

        val sentence = targetPart.englishExample.orEmpty().trim()
        val targetWord = word?.name.orEmpty().trim()
        // Matches whole words only, ignoring case. For the name "run" and the sentence "Run
        // fast.", matchedWord is "Run", which becomes the answer.
        val targetRegex = if (targetWord.isNotEmpty()) {
            Regex("\\b${Regex.escape(targetWord)}\\b", RegexOption.IGNORE_CASE)
        } else {
            null
        }

        val matchedWord = targetRegex?.find(sentence)?.value
        // If the name is not found in the sentence, a random token matched by wordPattern becomes
        // the answer. It is empty if the sentence has no letters.
        val answer = matchedWord
            ?: wordPattern.findAll(sentence).map { it.value }.toList().randomOrNull().orEmpty()

        // replace blanks every case-insensitive match of the name, while blankOut replaces only
        // the first exact-case match of the random token.
        val blankSentence = if (matchedWord != null && targetRegex != null) {
            // 优先确保空缺单词是正确答案本身，避免例句中其它单词干扰。
            targetRegex.replace(sentence, BLANK_PLACEHOLDER)
        } else {
            blankOut(sentence, answer)
        }

        return ExampleQuestion(
            originalSentence = sentence,
            blankSentence = blankSentence,
            answer = answer,
            audioUrl = targetPart.englishExampleAudioUrl.orEmpty()
        )
    }

    /**
     * 使用候选单词构建 A~D 选项。
     */
    private fun buildOptions(answer: String, word: WordBean?): List<ExampleOption> {
        if (answer.isEmpty()) {
            return emptyList()
        }

        // Drops the current word, blank names and names equal to the answer ignoring case. It then
        // dedups ignoring case and takes three at random. With only two usable names there are
        // three options, and the fourth view is hidden.
        val distractors = wordList.filterNot { isSameWord(it, word) }
            .mapNotNull { it.name?.trim() }
            .filter { it.isNotEmpty() && !it.equals(answer, ignoreCase = true) }
            .distinctBy { it.lowercase(Locale.ROOT) }
            .shuffled()
            .take(3)
            .map { ExampleOption(it, false) }

        // The answer is added last and the whole list is shuffled, so its letter is random.
        return (distractors + ExampleOption(answer, true)).shuffled()
    }

    /**
     * 两个单词的 id 都存在时按 id 比较，否则按名称比较。
     */
    private fun isSameWord(left: WordBean?, right: WordBean?): Boolean {
        if (left == null || right == null) {
            return false
        }
        val leftId = left.wordId.orEmpty()
        val rightId = right.wordId.orEmpty()
        // Ids are compared only when both are present. Otherwise the raw names are compared,
        // case-sensitive and untrimmed.
        if (leftId.isNotEmpty() && rightId.isNotEmpty()) {
            return leftId == rightId
        }
        return left.name.orEmpty() == right.name.orEmpty()
    }

    /**
     * 调用 MediaPlayerProxy 播放例句音源。
     */
    private fun playAudio(audioUrl: String) {
        // Resets the button animation before a new play, and sets the flag that the play-button
        // handler reads.
        resetAudioButton()
        audioPlaying = true
        mediaPlayer.playUrl(audioUrl)
    }

    /**
     * 将构建好的选项绑定到对应的 TextView，并按照列表长度显示或隐藏。
     */
    private fun bindOptions(options: List<ExampleOption>) {
        // Options beyond the list's size are hidden, and their tag and click listener are cleared.
        optionViews.forEachIndexed { index, textView ->
            val option = options.getOrNull(index)
            if (option == null) {
                textView.gone()
                textView.tag = null
                textView.setOnClickListener(null)
            } else {
                textView.visible()
                textView.tag = option
                textView.text = option.text
                textView.setTextColor(optionTextColor)
                textView.setBackgroundResource(R.drawable.select_options_normal2)
                setOptionClickListener(textView, option)
            }
        }
    }

    /**
     * 为每个选项绑定点击事件，处理答对或答错的 UI 变化并提交结果。
     */
    private fun setOptionClickListener(textView: TextView, option: ExampleOption) {
        textView.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                onOptionSelected(option, textView)
            }
        })
    }

    /**
     * 用户选择后锁定交互，展示句子和播放按钮，并根据对错更新 UI。
     */
    private fun onOptionSelected(option: ExampleOption, textView: TextView) {
        // Only the first selection counts, and later taps are ignored.
        if (selectedOption != null) {
            return
        }

        selectedOption = option
        showSentence()
        showAudioButton()

        // Only the tapped view is recoloured. After a wrong pick, the correct answer is shown only
        // by the highlight in the sentence.
        if (option.isCorrect) {
            textView.setBackgroundResource(R.drawable.select_options_coorect2)
        } else {
            textView.setBackgroundResource(R.drawable.select_options_error2)
            SoundUtils.playSound(context, R.raw.error)
        }
        textView.setTextColor(Color.WHITE)

        selectionListener?.onSelectedClick(option.isCorrect)
    }

    /**
     * 在 UI 中展示完整句与高亮正确答案，未选择时记录默认选项以锁定交互。
     */
    private fun showSentence() {
        if (selectedOption == null) {
            selectedOption = ExampleOption(question?.answer.orEmpty(), false)
        }
        binding.mTvExampleSentence.text =
            highlightAnswer(question?.originalSentence.orEmpty(), question?.answer.orEmpty())
    }

    /**
     * 展示黄色播放按钮并自动播放例句音频。
     */
    private fun showAudioButton() {
        // With no audio URL the button stays hidden and nothing plays.
        val audioUrl = question?.audioUrl.orEmpty()
        if (audioUrl.isEmpty()) {
            XToast.show(context, "当前例句暂时没有音频哦~", null)
            return
        }

        // Cancels any running fade and starts from transparent, giving a 400 ms fade-in before
        // autoplay.
        binding.mPlayYellowAudioView.animate().cancel()
        binding.mPlayYellowAudioView.alpha = 0f
        binding.mPlayYellowAudioView.visible()
        binding.mPlayYellowAudioView.animate().alpha(1f).setDuration(400).start()

        playAudio(audioUrl.getFileCompleteUrl())
    }

    /**
     * 隐藏黄色播放按钮。
     */
    private fun hideAudioButton() {
        // invisible rather than gone, so the button keeps its layout space.
        binding.mPlayYellowAudioView.animate().cancel()
        binding.mPlayYellowAudioView.alpha = 0f
        binding.mPlayYellowAudioView.invisible()
    }

    private fun resetAudioButton() {
        binding.mPlayYellowAudioView.onStopOrCompletePlay()
    }

    private fun stopPlayback() {
        // Resets the flag and the button directly instead of waiting for a callback from the
        // player.
        mediaPlayer.stop()
        onPlaybackStopped()
    }

    /**
     * 音频播放结束或停止时重置状态并恢复 UI。
     */
    private fun onPlaybackStopped() {
        audioPlaying = false
        resetAudioButton()
    }

    private fun clearSelection() {
        selectedOption = null
    }

    /**
     * 重置视图状态，恢复所有文本与样式为默认值。
     */
    private fun resetView() {
        // Stops the previous sentence's audio first, then makes all four option views visible with
        // default styling. bindOptions afterwards hides the unused ones.
        stopPlayback()
        word = null
        question = null
        clearSelection()
        hideAudioButton()

        binding.mTvExampleSentence.text = ""
        optionViews.forEach {
            it.visible()
            it.tag = null
            it.text = ""
            it.setOnClickListener(null)
            it.setTextColor(optionTextColor)
            it.setBackgroundResource(R.drawable.select_options_normal2)
        }
    }

    /**
     * 将句子中正确答案高亮显示，便于用户对照例句理解。
     */
    private fun highlightAnswer(sentence: String, answer: String): CharSequence {
        if (sentence.isEmpty()) {
            return sentence
        }

        if (answer.isEmpty()) {
            return sentence
        }

        val span = SpannableString(sentence)
        val pattern = "\\b${Regex.escape(answer)}\\b"
        val regex = Regex(pattern, RegexOption.IGNORE_CASE)
        // Colours every case-insensitive whole-word match. The span end is range.last + 1 because
        // setSpan's end is exclusive, so in "Run, run!" both words are coloured.
        regex.findAll(sentence).forEach { matchResult ->
            val range = matchResult.range
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#A764FE")),
                range.first,
                range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return span
    }

    /**
     * 使用下划线 Span 标记空缺位置，让用户快速识别待填词。
     */
    private fun markBlanks(sentence: String): CharSequence {
        if (sentence.isEmpty()) {
            return sentence
        }

        if (!sentence.contains(BLANK_PLACEHOLDER)) {
            return sentence
        }

        val span = SpannableString(sentence)
        // Walks every placeholder, searching on from the end of the previous one. Each is drawn as
        // a fixed 92 dp underline in place of its own characters.
        var start = sentence.indexOf(BLANK_PLACEHOLDER)
        while (start >= 0) {
            val end = start + BLANK_PLACEHOLDER.length
            span.setSpan(
                BlankUnderlineSpan(dpToPx(92)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = sentence.indexOf(BLANK_PLACEHOLDER, end)
        }
        return span
    }

    /**
     * 将句子中答案单词的首次出现替换为空缺占位符。
     */
    private fun blankOut(sentence: String, answer: String): String {
        if (answer.isEmpty()) {
            return sentence
        }

        // Case-sensitive, and only the first whole-word match is blanked. The answer was taken
        // from this sentence, so an exact match exists.
        val target = Regex("\\b${Regex.escape(answer)}\\b")
        return target.replaceFirst(sentence, BLANK_PLACEHOLDER)
    }

    /**
     * 设置回调监听器，用于通知外层练习逻辑当前结果。
     */
    fun setExampleSelectionListener(listener: ExampleSelectionListener) {
        selectionListener = listener
    }

    override fun onDetachedFromWindow() {
        // Releases the player and drops the listener so the outer screen is no longer called back.
        mediaPlayer.release()
        selectionListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 将 dp 转换为像素，用于自定义下划线宽度。
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    private class BlankUnderlineSpan(private val width: Int) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int = width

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
            val linePaint = Paint(paint).apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
                strokeWidth = 2f
            }
            val lineY = y + 3f
            canvas.drawLine(x, lineY, x + width, lineY, linePaint)
        }
    }

    companion object {
        /**
         * Any occurrence of this text in a sentence is also drawn as a blank by markBlanks.
         */
        private const val BLANK_PLACEHOLDER = "__BLANK__"

        private val optionTextColor: Int = Color.parseColor("#ff232533")

        /**
         * Letters with an optional single apostrophe part, so "don't" is one token, while digits
         * and hyphens split tokens.
         */
        private val wordPattern: Regex = Regex("[A-Za-z]+(?:'[A-Za-z]+)?")
    }
}
