/*
 * Lets the user spell a shown word letter by letter. setWordInfo stores the trimmed word as the
 * answer, shows its picture and meanings, builds one box per letter and plays the pronunciation.
 * Keystrokes go into a nearly invisible EditText, whose text is copied into the boxes. Once the
 * length reaches the answer's, the host is told to show the submit button. After a submit, the
 * host drives the next step through the FromBottomBtn methods and hears back through
 * WordSpellingListener.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.synolor.common.network.bean.gf.PartOfSpeechListBean
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.loadImage
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WbViewWordSpellingLayoutBinding

/**
 * 单词拼写：听发音、看释义，逐个字母拼出单词。
 * The letters are typed into one hidden input and shown in a row of boxes, one box a letter.
 * Once every box is filled the bottom button turns to submit; a submitted answer is checked
 * without regard to case and the boxes show right or wrong.
 */
class WordSpellingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, so init can already reach its
     * children.
     */
    private val binding: WbViewWordSpellingLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.wb_view_word_spelling_layout, this, true
        )

    /**
     * Created on first use and released in onDetachedFromWindow.
     */
    private val mediaPlayer: MediaPlayerProxy by lazy { MediaPlayerProxy.newInstance() }

    /**
     * Keeps the play button's animation in step with the player. It starts on onStarted and stops
     * on completion, stop, pause or error.
     */
    private val mediaPlayerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onStarted() {
            binding.mPlayYellowAudioView.onStartPlay()
        }

        override fun onCompleted() {
            binding.mPlayYellowAudioView.onStopOrCompletePlay()
        }

        override fun onStopped() {
            binding.mPlayYellowAudioView.onStopOrCompletePlay()
        }

        override fun onPaused() {
            binding.mPlayYellowAudioView.onStopOrCompletePlay()
        }

        // An error also shows a toast. A media format error takes the same path.
        override fun onError() {
            binding.mPlayYellowAudioView.onStopOrCompletePlay()
            XToast.show(context, "播放错误", null)
        }

        override fun onMediaFormatError() {
            onError()
        }

        override fun onSeekCompleted() {}

        override fun onPrepared() {}
    }

    /**
     * Takes the keyboard input; it is all but invisible, the boxes show what it holds.
     */
    private val inputView: EditText = EditText(context).apply {
        // Fully transparent, and 1 by 1 pixel once added in init, so only the letter boxes show
        // what was typed.
        alpha = 0f
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        // Asks the keyboard for plain text with no suggestions, using the visible password
        // variation.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Box views in letter order; box i shows the i-th typed character.
     */
    private val letterViews = mutableListOf<TextView>()
    private var currentWord: WordBean? = null
    /**
     * The trimmed word name. Its length sets both the box count and the input length limit.
     */
    private var answer = ""
    /**
     * True from a submit until the next reset. While set, it freezes the boxes and blocks a second
     * submit and the keyboard.
     */
    private var submitted = false
    private var listener: WordSpellingListener? = null

    init {
        // The input sits inside the input area so it can take focus and keyboard text while
        // staying out of sight.
        binding.mLlInputContent.addView(inputView, RelativeLayout.LayoutParams(1, 1))
        binding.ivGuideRecord.gone()
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onInputChanged(s?.toString().orEmpty())
            }
        })
        // Done on the keyboard submits only once every box is filled. Otherwise the keyboard
        // handles the action itself.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && isInputComplete()) {
                submitAnswerFromBottomBtn()
                true
            } else {
                false
            }
        }
        // Tapping the boxes brings the keyboard back to the hidden input.
        binding.mLlInputContent.setOnClickListener { showKeyboard() }
        mediaPlayer.setListener(mediaPlayerListener)
        binding.mPlayYellowAudioView.setOnPlayListener { playWordAudio() }
    }

    fun setWordSpellingListener(listener: WordSpellingListener) {
        this.listener = listener
    }

    /**
     * Shows a new word to spell: clears the last answer, lays out one box a letter, shows its
     * picture and meanings and plays its pronunciation.
     */
    fun setWordInfo(word: WordBean?) {
        stopAudio()
        currentWord = word
        // Trimmed so leading or trailing spaces get no box. A null word gives an empty answer and
        // no boxes.
        answer = word?.name.orEmpty().trim()
        showWordImage(word)
        showParaphrase(word)
        // Must run after answer is set, because it takes the length filter and the box count from
        // the new answer.
        resetInput()
        playWordAudio()
    }

    /**
     * 底部“提交”：判断拼写是否正确，并告诉页面下一步的按钮。
     */
    fun submitAnswerFromBottomBtn() {
        // Ignored after a submit, when there is no word, or while some boxes are still empty.
        if (submitted || currentWord == null || !isInputComplete()) {
            return
        }
        submitted = true
        hideKeyboard()
        // The comparison ignores case, so typing APPLE for apple counts as right.
        val typed = inputView.text.toString().trim()
        val isCorrect = typed.equals(answer, ignoreCase = true)
        showResult(typed, isCorrect)
        listener?.onSubmitClick(isCorrect)
        // The host gets the result first, then the button type: next_word for a right answer,
        // two_btn for a wrong one.
        listener?.onBottomBtnTypeChanged(
            if (isCorrect) WordBankBtnEnum.next_word.type else WordBankBtnEnum.two_btn.type
        )
    }

    /**
     * 底部“下一个”：交给页面进入下一个单词。
     */
    fun clickNextWordFromBottomBtn() {
        // The keyboard and the audio stop before the host is told to move on.
        hideKeyboard()
        stopAudio()
        listener?.onNextWordClick()
    }

    /**
     * 底部“重新输入”：清空答案再拼一次。
     */
    fun resetForReInputFromBottomBtn() {
        // resetInput clears submitted, which lets the following showKeyboard call through.
        resetInput()
        showKeyboard()
    }

    fun stopAudio() {
        mediaPlayer.stop()
        // Also sets the play button back to its idle look directly.
        binding.mPlayYellowAudioView.onStopOrCompletePlay()
    }

    private fun resetInput() {
        submitted = false
        // The length filter stops typing at the answer's length. maxOf keeps the limit at 1 or
        // more when the answer is empty.
        inputView.filters = arrayOf(InputFilter.LengthFilter(maxOf(answer.length, 1)))
        // Clearing the text runs afterTextChanged. Since submitted is already false, the old boxes
        // are emptied before they are rebuilt.
        inputView.setText("")
        buildLetterBoxes()
        binding.mTvInputHint.text = context.getString(R.string.wordbank_spelling_hint)
        binding.mTvInputHint.setTextColor(Color.parseColor("#7C7F8D"))
    }

    /**
     * One box a letter, at most ten in a row.
     */
    private fun buildLetterBoxes() {
        binding.mLlInputRows.removeAllViews()
        letterViews.clear()
        val boxWidth = ViewUtil.dp2px(context, 32f)
        val boxHeight = ViewUtil.dp2px(context, 40f)
        val margin = ViewUtil.dp2px(context, 3f)
        var row: LinearLayout? = null
        // A new row starts at indexes 0, 10, 20 and so on. A 12-letter word gives a row of 10
        // boxes and a row of 2.
        answer.forEachIndexed { index, _ ->
            if (index % LETTERS_PER_ROW == 0) {
                row = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                }
                binding.mLlInputRows.addView(row)
            }
            val letter = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(Color.parseColor("#33364B"))
                setBackgroundResource(R.drawable.wordbank_spelling_box)
            }
            val params = LinearLayout.LayoutParams(boxWidth, boxHeight)
            params.setMargins(margin, margin, margin, margin)
            row?.addView(letter, params)
            letterViews.add(letter)
        }
    }

    private fun onInputChanged(text: String) {
        // After a submit, typed text no longer reaches the boxes, so the result colours stay in
        // place.
        if (submitted) {
            return
        }
        letterViews.forEachIndexed { index, view ->
            view.text = if (index < text.length) text[index].toString() else ""
        }
        // Fires on every change while the input is full, so the host may hear submit more than
        // once.
        if (isInputComplete()) {
            listener?.onBottomBtnTypeChanged(WordBankBtnEnum.submit.type)
        }
    }

    private fun isInputComplete(): Boolean {
        // An empty answer never counts as complete, so a word without a name cannot be submitted.
        return answer.isNotEmpty() && inputView.text.length >= answer.length
    }

    /**
     * Colours each box by position, ignoring case. For answer cat and typed cut, the c and t boxes
     * are green and the u box is red.
     */
    private fun showResult(typed: String, isCorrect: Boolean) {
        val right = Color.parseColor("#13CE71")
        val wrong = Color.parseColor("#FF6F5E")
        letterViews.forEachIndexed { index, view ->
            val letterRight = index < typed.length && typed[index].equals(answer[index], ignoreCase = true)
            view.setTextColor(if (letterRight) right else wrong)
        }
        if (isCorrect) {
            binding.mTvInputHint.text = context.getString(R.string.wordbank_spelling_right)
            binding.mTvInputHint.setTextColor(right)
        } else {
            binding.mTvInputHint.text = context.getString(R.string.wordbank_spelling_answer, answer)
            binding.mTvInputHint.setTextColor(wrong)
        }
    }

    private fun showWordImage(word: WordBean?) {
        // The picture and its background show only when there is an image URL. The URL is
        // completed with getFileCompleteUrl before loading.
        if (word?.imageUrl.isNullOrEmpty()) {
            binding.mIvWordBg.gone()
            binding.mIvWordIcon.gone()
        } else {
            binding.mIvWordBg.visible()
            binding.mIvWordIcon.visible()
            binding.mIvWordIcon.loadImage(word?.imageUrl.getFileCompleteUrl())
        }
    }

    private fun showParaphrase(word: WordBean?) {
        // Meanings are split into a Chinese list and an English list; an entry with both meanings
        // goes into both. A section with no entries hides its title, icon and view.
        val chinese = mutableListOf<PartOfSpeechListBean>()
        val english = mutableListOf<PartOfSpeechListBean>()
        word?.partOfSpeechList?.forEach {
            if (!it.chineseMeaning.isNullOrEmpty()) chinese.add(it)
            if (!it.englishMeaning.isNullOrEmpty()) english.add(it)
        }
        setSectionVisible(chinese.isNotEmpty(), binding.tvParaphraseZh, binding.ivParaphraseZh, binding.paraphraseViewZh)
        setSectionVisible(english.isNotEmpty(), binding.tvParaphraseEn, binding.ivParaphraseEn, binding.paraphraseViewEN)
        binding.paraphraseViewZh.setData(chinese, true)
        binding.paraphraseViewEN.setData(english, false)
    }

    private fun setSectionVisible(show: Boolean, vararg views: View) {
        views.forEach { if (show) it.visible() else it.gone() }
    }

    private fun playWordAudio() {
        val url = currentWord?.pronunciationMp3Url.orEmpty()
        // Nothing plays without a pronunciation URL. Otherwise the current sound is stopped first,
        // so a replay starts from the beginning.
        if (url.isEmpty()) {
            return
        }
        mediaPlayer.stop()
        mediaPlayer.playUrl(url.getFileCompleteUrl())
    }

    private fun showKeyboard() {
        // No keyboard appears after a submit until the input is reset.
        if (submitted) {
            return
        }
        inputView.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(inputView.windowToken, 0)
        inputView.clearFocus()
    }

    override fun onDetachedFromWindow() {
        // Frees the player when the view leaves its window.
        mediaPlayer.release()
        super.onDetachedFromWindow()
    }

    /**
     * Callbacks to the page that shows the bottom buttons and calls the FromBottomBtn methods.
     */
    interface WordSpellingListener {
        /** 底部按钮需要换成 btnType（WordBankBtnEnum 的 type）。 */
        fun onBottomBtnTypeChanged(btnType: String)

        /** 用户要进入下一个单词。 */
        fun onNextWordClick()

        /** 用户提交了拼写，isCorrect 为是否拼对。 */
        fun onSubmitClick(isCorrect: Boolean)
    }

    companion object {
        /**
         * Boxes in each row built by buildLetterBoxes.
         */
        private const val LETTERS_PER_ROW = 10
    }
}
