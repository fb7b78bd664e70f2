/*
 * Runs a matching drill over a word library's unfamiliar words. The words are fetched once, padded
 * with placeholder entries (those without a wordId) toward a multiple of three, and served in
 * rounds of up to three; each word on the left must be paired with its counterpart among shuffled
 * options on the right, shown either as text or as images. Taps store selectedWordIndex or
 * selectedOptionIndex, and once both are set the pair is checked by wordId, or by name when the
 * option has no wordId. Feedback then blocks input, plays an overlay and, after a delay, clears
 * the selection and loads the next round once the current one is fully matched. Correct matches
 * raise completedCount, which drives the progress bar and, when it reaches the total, the
 * completion call that opens the report; wrong matches add to the word's errorCount, which is
 * passed on to that report.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.StartUnfamiliarWordReq
import com.synolor.common.network.bean.gf.StartUnfamiliarWordResp
import com.synolor.common.network.bean.gf.UnfamiliarWordListInfo
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.control.english.dialog.WordBankConfirmDialog2
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemImgView
import com.synolor.xinghuoxue.control.wordbank.widget.UnfamiliarOptionItemView
import com.synolor.xinghuoxue.databinding.ActivityWbErrorWordLearnBinding
import com.synolor.xinghuoxue.util.SoundUtils
import java.util.ArrayList
import java.util.Collections

/**
 * 生僻词配对练习界面
 */
class WbErrorWordLearnActivity : CommonDataBindingActivity<ActivityWbErrorWordLearnBinding>() {
    /**
     * Holds the launcher plus the string values the server's selection switches are compared
     * against and the two option display modes.
     */
    companion object{
        /**
         * Compared with translationSelectionSwitch and graphicSelectionSwitch in loadRoundWords; a
         * switch holding neither this nor IS_OPEN matches no branch there.
         */
        const val NO_OPEN = "0"
        const val IS_OPEN = "1"
        /**
         * 启动生僻词练习页面
         *
         * @param context 上下文对象
         */
        @JvmStatic
        fun start(context: Context,wordLibraryId: String) {
            // The library id is the only extra; initData reads it back under the same
            // "wordLibraryId" key and falls back to an empty string when it is missing.
            val starter = Intent(context, WbErrorWordLearnActivity::class.java)
            starter.putExtra("wordLibraryId",wordLibraryId)
            context.startActivity(starter)
        }
        //0 选文字 1 选图片
        const val TYPE_TEXT = 0
        /**
         * Stored in optionType; it decides which of the two view sets (text or image) gets data,
         * highlights and correct-answer overlays.
         */
        const val TYPE_IMAGE = 1
    }
    /**
     * Stays null until the start request succeeds; updateProgress, the back handling and
     * loadRoundWords all use null to mean that no data has loaded yet.
     */
    private var startResp: StartUnfamiliarWordResp? = null

    //已完成题数
    private var completedCount = 0
    /**
     * Correct matches within the current round only; it is reset to 0 when it reaches
     * roundWords.size and the next round is loaded, while completedCount keeps counting across
     * rounds.
     */
    private var answeredCount = 0
    /**
     * Set in initializeViews and passed to the report so it can work out the time spent.
     */
    private var startTime: Long = 0
    private var optionType = TYPE_TEXT //0代表文字  1代表图片
    /**
     * Sent with both the start request and the completion request, and forwarded to the report.
     */
    private var wordLibraryId: String = ""

    //题目列表
    private var allWords: MutableList<UnfamiliarWordListInfo> = ArrayList()
    /**
     * Words still to be matched. Each finished round is removed from the front, so the next three
     * are always taken from the head of the list.
     */
    private var pendingWords: MutableList<UnfamiliarWordListInfo> = ArrayList()
    private var spareWords: MutableList<UnfamiliarWordListInfo> = ArrayList()
    /**
     * Never holds more than three entries, because populateOptions writes entry i into view slot i
     * and there are only three slots per side.
     */
    private var roundWords: MutableList<UnfamiliarWordListInfo> = ArrayList() // 3条组成一轮题目

    /**
     * Right-hand order of the current round; selectedOptionIndex indexes this list, not
     * roundWords. It must be empty before populateOptions appends to it, which the end-of-round
     * callback ensures.
     */
    private var shuffledOptions: MutableList<UnfamiliarWordListInfo> = ArrayList()

    /**
     * Filled in slot order 1..3 by initializeViews, so list index i is the i-th on-screen item and
     * matches the index used for roundWords and shuffledOptions.
     */
    private var textWordViews:MutableList<UnfamiliarOptionItemView> = ArrayList()
    private var imageWordViews:MutableList<UnfamiliarOptionItemImgView> =  ArrayList()
    private var textOptionViews:MutableList<UnfamiliarOptionItemView> = ArrayList()
    private var imageOptionViews:MutableList<UnfamiliarOptionItemView> = ArrayList()
    /**
     * -1 means nothing is selected on that side; both indexes return to -1 in the delayed callback
     * after every checked pair.
     */
    private var selectedWordIndex = -1
    private var selectedOptionIndex = -1
    /**
     * Turned off while answer feedback is showing, so the click listeners ignore taps until the
     * 600 ms callback turns it back on.
     */
    private var answerEnabled = true
    //主线程Handler
    private var handler: Handler = Handler(Looper.getMainLooper())


    /**
     * 打开报告
     *
     */
    private fun openReport() {

        // allWords is passed with the errorCount values raised by recordError, and it includes any
        // placeholder entries added to fill out the last round.
        WbReportActivity.startUnfamiliar(
            this@WbErrorWordLearnActivity,
            false,
            allWords,
            startTime,
            wordLibraryId
        )
        // Closing the drill after launching the report keeps it out of the back stack.
        finish()
    }


    /**
     * Handles a tap on a right-hand option. With no word selected yet it only highlights the
     * tapped option among the active type's views; otherwise it checks the pair. Example: words
     * [A, B, C] and options [C, A, B]; with word 0 selected, tapping option 1 compares A with A
     * and counts as correct.
     */
    private fun selectOption() {
        if (selectedWordIndex == -1) {
            if (optionType == TYPE_TEXT) {
                for (i in textOptionViews.indices) {
                    textOptionViews[i].setSelectedItem(selectedOptionIndex == i)
                }
            } else {
                for (i in imageOptionViews.indices) {
                    imageOptionViews[i].setSelectedItem(selectedOptionIndex == i)
                }
            }
            return
        }

        // selectedOptionIndex was just set from the tapped view, and both indexes fall within the
        // visible slots, so both lookups hit entries of the current round.
        val selectedWord = roundWords[selectedWordIndex]
        val selectedOption = shuffledOptions[selectedOptionIndex]
        // Placeholder options have no wordId, so they are compared by name. Otherwise wordId
        // decides, and two entries sharing a name but carrying different wordIds do not match.
        val isMatch = if (TextUtils.isEmpty(selectedOption.wordId)) {
            selectedWord.name == selectedOption.name
        } else {
            selectedWord.wordId == selectedOption.wordId
        }

        if (isMatch) {
            onAnswerCorrect()
        } else {
            onAnswerWrong()
        }
    }

    /**
     * Mirror of selectOption for a tap on a left-hand word: it only highlights until an option has
     * also been chosen, then runs the same wordId-or-name check and goes to the correct or wrong
     * handler.
     */
    private fun selectWord() {

        if (selectedOptionIndex == -1) {
            if (optionType == TYPE_TEXT) {
                for (i in textWordViews.indices) {
                    textWordViews[i].setSelectedItem(selectedWordIndex == i)
                }
            } else {
                for (i in imageWordViews.indices) {
                    imageWordViews[i].setSelectedItem(selectedWordIndex == i)
                }
            }
            return
        }


        val selectedWord = roundWords[selectedWordIndex]
        val selectedOption = shuffledOptions[selectedOptionIndex]
        val isMatch = if (TextUtils.isEmpty(selectedOption.wordId)) {
            selectedWord.name == selectedOption.name
        } else {
            selectedWord.wordId == selectedOption.wordId
        }

        if (isMatch) {
            onAnswerCorrect()
        } else {
            onAnswerWrong()
        }
    }

    /**
     * Only a successful call opens the report. On failure the screen stays as it is and the error
     * message is shown.
     */
    private fun reportCompletion() {

        // Called from updateProgress once every entry in allWords has been matched.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.addUnfamiliarCompleteCountAPI(wordLibraryId),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        // hasShowToast tells whether the base subscriber already showed the
                        // message; the toast is only shown here when it did not, so the user sees
                        // it once.
                        if (!hasShowToast) {
                            XToast.show(this@WbErrorWordLearnActivity, msg, null)
                        }
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        openReport()
                    }
                }
            )
        )
    }


    /**
     * Loads the round data once per screen. On success it builds pendingWords and allWords, then
     * starts the first round; on failure it leaves both lists empty and shows the message.
     */
    private fun fetchUnfamiliarWords() {
        showLoadingDialog()
        val req = StartUnfamiliarWordReq(wordLibraryId)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.requestStartStudyUnfamiliarWordAPI(req),
                object : BaseGfSubscriber<StartUnfamiliarWordResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: StartUnfamiliarWordResp?,
                        hasShowToast: Boolean
                    ) {
                        hideLoadingDialog()
                        XToast.show(this@WbErrorWordLearnActivity, msg, null)
                    }

                    override fun onNewSuccess(resp: StartUnfamiliarWordResp?) {
                        hideLoadingDialog()
                        // A null response leaves startResp null, so the back button simply
                        // finishes. A response with an empty list sets startResp but starts no
                        // round.
                        resp?.let {
                            startResp = it
                            if (!it.unfamiliarWordList.isNullOrEmpty()) {
                                //有wordId的单词
                                val selectableWordList: MutableList<UnfamiliarWordListInfo> =
                                    ArrayList()
                                // Entries with a wordId are the real questions; the second pass
                                // below collects the entries without one, which are only used as
                                // padding.
                                for (info in it.unfamiliarWordList) {
                                    if (!TextUtils.isEmpty(info.wordId)) {
                                        selectableWordList.add(info)
                                    }
                                }

                                //占位符
                                val selectOccupyWordList: MutableList<UnfamiliarWordListInfo> =
                                    ArrayList()
                                for (info in it.unfamiliarWordList) {
                                    if (TextUtils.isEmpty(info.wordId)) {
                                        selectOccupyWordList.add(info)
                                    }
                                }
                                // When no entry has a wordId, nothing is added, and updateProgress
                                // below sees 0 of 0 matched, so it calls reportCompletion straight
                                // away.
                                if (selectableWordList.isNotEmpty()) {
                                    //能被3整除
                                    if (selectableWordList.size % 3 == 0) {
                                        pendingWords.addAll(selectableWordList)
                                        allWords.addAll(selectableWordList)
                                    } else if (selectableWordList.size % 3 == 1) {
                                        pendingWords.addAll(selectableWordList)
                                        allWords.addAll(selectableWordList)
                                        if (selectOccupyWordList.isNotEmpty()) {
                                            if (selectOccupyWordList.size == 1) {
                                                pendingWords.add(selectOccupyWordList[0])
                                                allWords.add(selectOccupyWordList[0])
                                                pendingWords.add(selectOccupyWordList[0])
                                                allWords.add(selectOccupyWordList[0])
                                            } else if (selectOccupyWordList.size >= 2) {
                                                pendingWords.add(selectOccupyWordList[0])
                                                allWords.add(selectOccupyWordList[0])
                                                pendingWords.add(selectOccupyWordList[1])
                                                allWords.add(selectOccupyWordList[1])
                                            }
                                        }
                                    } else if (selectableWordList.size % 3 == 2) {
                                        pendingWords.addAll(selectableWordList)
                                        allWords.addAll(selectableWordList)
                                        if (selectOccupyWordList.isNotEmpty()) {
                                            pendingWords.add(selectOccupyWordList[0])
                                            allWords.add(selectOccupyWordList[0])
                                        }
                                    }
                                }


                                // Shows 0/total first; loadRoundWords then picks the first three
                                // entries and decides the option type.
                                updateProgress()
                                loadRoundWords()
                            }
                        }
                    }
                })
        )


    }

    /**
     * Shared end of every checked pair. The four views are the pair's text and image views at the
     * selected slots; only the active type's set is shown, but on a correct answer all four are
     * hidden, so both sets stay in step.
     */
    private fun showAnswerFeedback(
        isCorrect: Boolean, wordItemView: View, optionItemView: View,
        wordItemImgView: View, optionItemImgeView: View
    ) {


        if (isCorrect) {
            // Counts toward finishing this round. The correct overlay is shown only on the chosen
            // word slot and option slot; the other two overlays on each side are hidden.
            answeredCount++

            if (optionType == TYPE_TEXT) {
                when (selectedWordIndex) {
                    0 -> {
                        mDataBinding.mCorrectGifViewWord1.root.visible()
                        mDataBinding.mCorrectGifViewWord2.root.gone()
                        mDataBinding.mCorrectGifViewWord3.root.gone()
                    }

                    1 -> {
                        mDataBinding.mCorrectGifViewWord2.root.visible()
                        mDataBinding.mCorrectGifViewWord1.root.gone()
                        mDataBinding.mCorrectGifViewWord3.root.gone()
                    }

                    else -> {
                        mDataBinding.mCorrectGifViewWord3.root.visible()
                        mDataBinding.mCorrectGifViewWord2.root.gone()
                        mDataBinding.mCorrectGifViewWord1.root.gone()
                    }
                }

                when (selectedOptionIndex) {

                    0 -> {
                        mDataBinding.mCorrectGifViewWordOption1.root.visible()
                        mDataBinding.mCorrectGifViewWordOption2.root.gone()
                        mDataBinding.mCorrectGifViewWordOption3.root.gone()
                    }

                    1 -> {
                        mDataBinding.mCorrectGifViewWordOption2.root.visible()
                        mDataBinding.mCorrectGifViewWordOption1.root.gone()
                        mDataBinding.mCorrectGifViewWordOption3.root.gone()
                    }

                    else -> {
                        mDataBinding.mCorrectGifViewWordOption3.root.visible()
                        mDataBinding.mCorrectGifViewWordOption1.root.gone()
                        mDataBinding.mCorrectGifViewWordOption2.root.gone()
                    }
                }
            } else {
                when (selectedWordIndex) {
                    0 -> {

                        mDataBinding.mCorrectGifViewWordImg1.root.visible()
                        mDataBinding.mCorrectGifViewWordImg2.root.gone()
                        mDataBinding.mCorrectGifViewWordImg3.root.gone()
                    }

                    1 -> {
                        mDataBinding.mCorrectGifViewWordImg1.root.gone()
                        mDataBinding.mCorrectGifViewWordImg2.root.visible()
                        mDataBinding.mCorrectGifViewWordImg3.root.gone()
                    }

                    else -> {
                        mDataBinding.mCorrectGifViewWordImg1.root.gone()
                        mDataBinding.mCorrectGifViewWordImg2.root.gone()
                        mDataBinding.mCorrectGifViewWordImg3.root.visible()
                    }
                }

                when (selectedOptionIndex) {
                    0 -> {
                        mDataBinding.mCorrectGifViewOptionImg1.root.visible()
                        mDataBinding.mCorrectGifViewOptionImg2.root.gone()
                        mDataBinding.mCorrectGifViewOptionImg3.root.gone()
                    }

                    1 -> {
                        mDataBinding.mCorrectGifViewOptionImg1.root.gone()
                        mDataBinding.mCorrectGifViewOptionImg2.root.visible()
                        mDataBinding.mCorrectGifViewOptionImg3.root.gone()
                    }

                    else -> {
                        mDataBinding.mCorrectGifViewOptionImg1.root.gone()
                        mDataBinding.mCorrectGifViewOptionImg2.root.gone()
                        mDataBinding.mCorrectGifViewOptionImg3.root.visible()
                    }
                }
            }
        }
        // Input stays blocked from here until the 600 ms callback, so a second pair cannot be
        // checked while this one is still being shown.
        answerEnabled = false

        // Runs after 600 ms. It reads the selection fields only to reset them, which is why
        // recordError, called right after this method returns, still sees the indexes of the wrong
        // pair.
        handler.postDelayed({
            selectedWordIndex = -1
            selectedOptionIndex = -1
            answerEnabled = true
            if (isCorrect) {
                wordItemView.invisible()
                optionItemView.invisible()
                wordItemImgView.invisible()
                optionItemImgeView.invisible()
            }
            // The round ends once every entry in it has been matched. Its entries are removed from
            // pendingWords before clearing, so loadRoundWords takes the following three. Example:
            // 6 pending words, round 1 done, 3 remain for round 2.
            if (answeredCount >= roundWords.size) {
                answeredCount = 0
                pendingWords.removeAll(roundWords)
                roundWords.clear()
                shuffledOptions.clear()
                loadRoundWords()
            }
        }, 600)
        // Hides all six overlays of the active type after 900 ms, so they stay up 300 ms longer
        // than the 600 ms reset.
        handler.postDelayed({
            if (optionType == TYPE_TEXT) {
                mDataBinding.mCorrectGifViewWord1.root.gone()
                mDataBinding.mCorrectGifViewWord2.root.gone()
                mDataBinding.mCorrectGifViewWord3.root.gone()
                mDataBinding.mCorrectGifViewWordOption1.root.gone()
                mDataBinding.mCorrectGifViewWordOption2.root.gone()
                mDataBinding.mCorrectGifViewWordOption3.root.gone()
            } else {
                mDataBinding.mCorrectGifViewWordImg1.root.gone()
                mDataBinding.mCorrectGifViewWordImg2.root.gone()
                mDataBinding.mCorrectGifViewWordImg3.root.gone()
                mDataBinding.mCorrectGifViewOptionImg1.root.gone()
                mDataBinding.mCorrectGifViewOptionImg2.root.gone()
                mDataBinding.mCorrectGifViewOptionImg3.root.gone()
            }
        }, 900)
    }


    /**
     * Fills the active type's views for the current round. Slot i on the left gets roundWords[i];
     * the right side gets the same entries in a shuffled order, which is also recorded in
     * shuffledOptions. Slots beyond the round size are hidden, so a two-entry round shows two
     * items per side. Example: roundWords [A, B, C] shuffled to indexes [2, 0, 1] shows options C,
     * A, B and stores [C, A, B].
     */
    private fun populateOptions() {

        if (optionType == TYPE_TEXT) {
            TrackLog.e("errorword", "setOptionData mWordWordList :" + roundWords.size + " ")
            // Throws IndexOutOfBounds if roundWords had more than three entries; loadRoundWords
            // keeps it at three or fewer.
            roundWords.forEachIndexed { i, info -> textWordViews[i].setData(info) }
            for (j in 0..<textWordViews.size) {
                val rightWordItemView = textWordViews[j]
                // Visible slots get resetUI so that highlight and hidden state from the last round
                // is cleared; the invisible state set after a correct match is also lifted by the
                // VISIBLE assignment.
                rightWordItemView.visibility = if (j < roundWords.size) View.VISIBLE else View.GONE
                if (j < roundWords.size) {
                    rightWordItemView.resetUI()
                }
            }
            val indexList: MutableList<Int> = ArrayList()
            for (i in roundWords.indices) {
                indexList.add(i)
            }
            // Shuffling indexes rather than the list keeps roundWords, and therefore the left
            // side, in its own order.
            Collections.shuffle(indexList)

            indexList.forEachIndexed { i, index ->
                textOptionViews[i].setData(roundWords[index])
                shuffledOptions.add(roundWords[index])
            }

            for (j in 0..<textOptionViews.size) {
                val optionView = textOptionViews[j]
                optionView.visibility = if (j < shuffledOptions.size) View.VISIBLE else View.GONE
                if (j < roundWords.size) {
                    optionView.resetUI()
                }
            }
        } else {

            // Same steps as the text branch, using the image word and option views.
            roundWords.forEachIndexed { i, info -> imageWordViews[i].setData(info) }
            for (j in 0..<imageWordViews.size) {
                val rightWordItemView = imageWordViews[j]
                rightWordItemView.visibility = if (j < roundWords.size) View.VISIBLE else View.GONE
                if (j < roundWords.size) {
                    rightWordItemView.resetUI()
                }
            }
            val indexList: MutableList<Int> = ArrayList()
            for (i in roundWords.indices) {
                indexList.add(i)
            }
            Collections.shuffle(indexList)

            indexList.forEachIndexed { i, index ->
                imageOptionViews[i].setData(roundWords[index])
                shuffledOptions.add(roundWords[index])
            }

            for (j in 0..<imageOptionViews.size) {
                val optionView = imageOptionViews[j]
                optionView.visibility = if (j < shuffledOptions.size) View.VISIBLE else View.GONE
                if (j < roundWords.size) {
                    optionView.resetUI()
                }
            }
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress() {
        // Does nothing before the start response arrives. Afterwards it refreshes the "done/total"
        // label, resizes the bar after layout, and starts completion once every entry is matched.
        if (startResp != null) {
            mDataBinding.tvProgress.text = "$completedCount/${allWords.size}"
            // Posting waits until rlProgress has been laid out, so getWidth returns a measured
            // value rather than 0.
            mDataBinding.rlProgress.post { measureProgressBar(this@WbErrorWordLearnActivity) }

            // This is reached from onAnswerCorrect on the final match, and also at load time when
            // there is nothing to match (0 == 0).
            if (completedCount == allWords.size) {
                reportCompletion()
            }
        }
    }

    /**
     * Sets the filled bar's width in proportion to completed matches, in whole pixels per word.
     */
    private fun measureProgressBar(activity: WbErrorWordLearnActivity) {

        val progressParentWidth =
            activity.mDataBinding.rlProgress.getWidth() - activity.mDataBinding.rlProgress.paddingLeft - activity.mDataBinding.rlProgress.paddingLeft
        // A second post, so that the label's width already reflects the new "done/total" text
        // before it is subtracted.
        activity.mDataBinding.tvProgress.post {
            val progressWidth =
                (progressParentWidth - activity.mDataBinding.tvProgress.width) / allWords.size.coerceAtLeast(1)
            val rPLParams: RelativeLayout.LayoutParams =
                activity.mDataBinding.viewProgress.getLayoutParams() as RelativeLayout.LayoutParams
            rPLParams.width = activity.completedCount * progressWidth
            activity.mDataBinding.viewProgress.setLayoutParams(rPLParams)

        }
    }

    /**
     * 加载轮次
     */
    private fun loadRoundWords() {
        // Starts one round: copies up to three entries from the head of pendingWords, shuffles
        // them for the left side, then lets the server switches choose text or image options,
        // which also fills the views.
        TrackLog.e("errorword", "setThisData mWordList :" + pendingWords.size + " ")
        //pending赋值给round
        if (pendingWords.size > 3)
            // take(3) copies the first three; pendingWords keeps them until the round is finished,
            // when removeAll drops them.
            roundWords.addAll(pendingWords.take(3))
        else
            roundWords.addAll(pendingWords)
        TrackLog.e("errorword", "setThisData mWordWordList :" + roundWords.size + " ")
        // The random order applies to the left side; populateOptions shuffles the right side
        // separately.
        Collections.shuffle(roundWords)

        startResp?.let {
            val isOpenTranslation = it.translationSelectionSwitch
            val isOpenGraphic = it.graphicSelectionSwitch

            // Only exact "0"/"1" values are handled. Any other value, including null, matches no
            // branch, so no option type is set and no views are filled for this round.
            if (isOpenTranslation == IS_OPEN && isOpenGraphic == IS_OPEN) {

                //两个都开的情况，图片足够时随机选择，否则选中文
                chooseOptionType(false)
            } else if (isOpenTranslation == IS_OPEN && isOpenGraphic == NO_OPEN) {

                //开启中译选择，不开启图片选择
                setOptionType(true)
            } else if (isOpenTranslation == NO_OPEN && isOpenGraphic == IS_OPEN) {
                //开启图片选择，不开启中译选择

                chooseOptionType(true)
            } else if (isOpenTranslation == NO_OPEN && isOpenGraphic == NO_OPEN) {
                //都不开启，与两个都开的情况相同处理

                chooseOptionType(false)
            }
        }

    }

    /**
     * Layout inflated by the base data-binding activity for mDataBinding.
     */
    override fun getDataBindingLayoutId(): Int {
        return com.synolor.xinghuoxue.R.layout.activity_wb_error_word_learn
    }

    /**
     * Fixed tag string returned to the base activity's statistics hook.
     */
    override fun getStatisticTag(): String {
        return "UnfamiliarWordStudyActivity"
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }


    /**
     * Reads the launch extra only; the request is made later from initializeViews through
     * loadData.
     */
    override fun initData(savedInstanceState: Bundle?) {

        wordLibraryId = intent.getStringExtra("wordLibraryId") ?: ""
    }

    /**
     * Sets up the screen before the first request. The view lists must be filled here in slot
     * order, because the click handlers and all index lookups use them.
     */
    override fun initializeViews() {

        val statusBarHeight = ViewUtil.getStatusBarHeight(this@WbErrorWordLearnActivity)
        // Sizes the spacer view to the status bar height, since isUseSystemUI returns false.
        mDataBinding.mStatusBarView.layoutParams.height = statusBarHeight
        startTime = System.currentTimeMillis()
        textWordViews.add(mDataBinding.mWordItemView1)
        textWordViews.add(mDataBinding.mWordItemView2)
        textWordViews.add(mDataBinding.mWordItemView3)
        textOptionViews.add(mDataBinding.mOptionItemView1)
        textOptionViews.add(mDataBinding.mOptionItemView2)
        textOptionViews.add(mDataBinding.mOptionItemView3)
        imageWordViews.add(mDataBinding.mWordItemViewImg1)
        imageWordViews.add(mDataBinding.mWordItemViewImg2)
        imageWordViews.add(mDataBinding.mWordItemViewImg3)
        imageOptionViews.add(mDataBinding.mOptionItemViewImg1)
        imageOptionViews.add(mDataBinding.mOptionItemViewImg2)
        imageOptionViews.add(mDataBinding.mOptionItemViewImg3)

        // Preloads the correct and error sounds through SoundUtils.
        SoundUtils.loadSound(
            this, listOf(
                com.synolor.xinghuoxue.R.raw.error_word_correct,
                com.synolor.xinghuoxue.R.raw.error
            )
        )

        // Begins the network load only after the view lists are in place, since a successful
        // response fills those views straight away.
        loadData()
    }

    /**
     * Attaches one listener per slot. It relies on initializeViews having filled the four view
     * lists first, or the loops find nothing to bind.
     */
    override fun setViewListeners() {

        mDataBinding.ivBack.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(view: View) {
                // Before data has loaded, or once everything is matched, back simply closes the
                // screen; in the middle of the drill it asks first.
                if (startResp != null) {
                    if (completedCount == allWords.size) {
                        finish()
                    } else {
                        showExitTipDialog()
                    }
                } else {
                    finish()
                }
            }
        })
        for (index in textWordViews.indices) {
            textWordViews[index].setOnClickListener(object : OnSingleClickWordbankListener() {
                override fun onSingleClick(view: View) {
                    if (answerEnabled) {
                        // The captured slot index becomes the selection; answerEnabled drops taps
                        // during the feedback delay.
                        selectedWordIndex = index
                        selectWord()
                    }
                }
            })
        }

        for (index in textOptionViews.indices) {
            textOptionViews[index].setOnClickListener(object : OnSingleClickWordbankListener() {
                override fun onSingleClick(view: View) {
                    if (answerEnabled) {
                        selectedOptionIndex = index
                        selectOption()
                    }
                }
            })
        }
        for (index in imageWordViews.indices) {
            imageWordViews[index].setOnClickListener(object : OnSingleClickWordbankListener() {
                override fun onSingleClick(view: View) {
                    if (answerEnabled) {
                        selectedWordIndex = index
                        selectWord()
                    }
                }
            })
        }

        for (index in imageOptionViews.indices) {
            imageOptionViews[index].setOnClickListener(object : OnSingleClickWordbankListener() {
                override fun onSingleClick(view: View) {
                    if (answerEnabled) {
                        selectedOptionIndex = index
                        selectOption()
                    }
                }
            })
        }
    }

    /**
     * Confirms leaving a drill that is not finished. The dialog's buttons are read on dismiss, and
     * only a confirm closes the activity.
     */
    private fun showExitTipDialog() {

        val dialog = WordBankConfirmDialog2("你还未完成练习哦~", "是否要退出练习", "取 消", "退 出")
        dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface) {
                if (dialog.isConfirm()) {
                    finish()
                }
            }

        })
        dialog.show(supportFragmentManager, "")
    }


    /**
     * Records the mode, shows its container and hides the other, then fills the round's views.
     * optionType must be set before populateOptions, which branches on it.
     */
    private fun setOptionType(isTypeText: Boolean) {

        if (isTypeText) {
            TrackLog.e("errorword", "showOptionTypeText:  使用中译选择")
            optionType = TYPE_TEXT
            mDataBinding.mLlTranslationLayout.visible()
            mDataBinding.mLlGraphicLayout.gone()

        } else {
            optionType = TYPE_IMAGE
            TrackLog.e("errorword", "showOptionTypeText:  使用图片选择")
            mDataBinding.mLlTranslationLayout.gone()
            mDataBinding.mLlGraphicLayout.visible()
        }
        populateOptions()
    }

    /**
     * Chooses image options only when every word in the round has a non-empty imageUrl.
     * isUseGraphic true then always uses images; false picks text or images at random. Without
     * full images it falls back to text; an empty round also gets text.
     */
    private fun chooseOptionType(isUseGraphic: Boolean) {

        val matching = ArrayList(roundWords.filter { !it.imageUrl.isNullOrEmpty() })

        if (!matching.isNullOrEmpty() && matching.size == roundWords.size) {
            if (isUseGraphic) {
                TrackLog.e("errorword", "useTranslationOrGraphic:  图片足3张，使用图片选择")
                setOptionType(false)

            } else {
                val randomOption = randomInt(0, 2)
                TrackLog.e("errorword", "useTranslationOrGraphic:  随机显示 中译选择 图片选择")
                if (randomOption == 0) {
                    setOptionType(true)
                } else {
                    setOptionType(false)
                }
            }
        } else {
            TrackLog.e("errorword", "useTranslationOrGraphic:  图片不足3张，使用中译选择")
            setOptionType(true)
        }
    }

    /**
     * Returns an integer in [min, max). With (0, 2) it gives 0 or 1, each about half the time,
     * because Math.random is below 1.
     */
    private fun randomInt(min: Int, max: Int): Int {
        return (Math.floor(Math.random() * (max - min)) + min).toInt()
    }

    private fun loadData() {
        fetchUnfamiliarWords()
    }

    /**
     * Charges a wrong pair to the selected left-hand word by raising errorCount on the first
     * allWords entry that matches it. The lookup key depends on the option: the word's name when
     * the option is a placeholder, otherwise the word's wordId.
     */
    private fun recordError() {
        val selectedWord: UnfamiliarWordListInfo? = roundWords[selectedWordIndex]
        val isOccupyItem = TextUtils.isEmpty(shuffledOptions[selectedOptionIndex].wordId)

        if (isOccupyItem) {
            // find returns the first match, so when a placeholder appears twice in allWords the
            // count lands on that first occurrence.
            val find: UnfamiliarWordListInfo? = allWords.find { it.name == selectedWord!!.name }
            if (find != null) {
                find.errorCount = find.errorCount + 1
            }
        } else {
            val find: UnfamiliarWordListInfo? = allWords.find { it.wordId == selectedWord!!.wordId }
            if (find != null) {
                find.errorCount = find.errorCount + 1
            }
        }


    }

    /**
     * Views are looked up from both type lists at the same slot indexes, which works because each
     * list has three slots. The counter goes up before feedback starts, so on the last match
     * updateProgress starts completion right away.
     */
    private fun onAnswerCorrect() {
        val wordItemView = textWordViews[selectedWordIndex]
        val optionItemView = textOptionViews[selectedOptionIndex]
        val wordItemImgView = imageWordViews[selectedWordIndex]
        val optionItemImgeView = imageOptionViews[selectedOptionIndex]
        if (optionType == TYPE_TEXT) {
            wordItemView.refreshSelectedItem(true)
            optionItemView.refreshSelectedItem(true)
        } else {
            wordItemImgView.refreshSelectedItem(true)
            optionItemImgeView.refreshSelectedItem(true)
        }
        completedCount += 1
        updateProgress()
        showAnswerFeedback(true, wordItemView, optionItemView, wordItemImgView, optionItemImgeView)
    }


    /**
     * Wrong pairs only change the highlight and errorCount; completedCount and answeredCount stay
     * the same, so the pair stays on screen to be tried again.
     */
    private fun onAnswerWrong() {

        val wordItemView = textWordViews[selectedWordIndex]
        val optionItemView = textOptionViews[selectedOptionIndex]
        val wordItemImgView = imageWordViews[selectedWordIndex]
        val optionItemImgeView = imageOptionViews[selectedOptionIndex]

        if (optionType == TYPE_TEXT) {
            wordItemView.refreshSelectedItem(false)
            optionItemView.refreshSelectedItem(false)
        } else {
            wordItemImgView.refreshSelectedItem(false)
            optionItemImgeView.refreshSelectedItem(false)
        }

        showAnswerFeedback(false, wordItemView, optionItemView, wordItemImgView, optionItemImgeView)
        // Must run before the 600 ms reset posted by showAnswerFeedback, since it reads
        // selectedWordIndex and selectedOptionIndex.
        recordError()
    }

    /**
     * Same rules as the on-screen back button: it closes directly before data has loaded or after
     * everything is matched, and otherwise shows the exit dialog.
     */
    override fun onBackPressed() {

        startResp?.let {
            if (completedCount == allWords.size) {
                finish()
            } else {
                showExitTipDialog()
            }
        } ?: run { finish() }

    }

    override fun onDestroy() {
        // Removes the queued 600 ms and 900 ms feedback callbacks, so they do not touch views or
        // start a round after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()


    }
}
