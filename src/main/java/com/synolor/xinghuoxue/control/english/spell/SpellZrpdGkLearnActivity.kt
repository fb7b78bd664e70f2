/*
 * Runs one spelling level over a list of words. For each word it plays the split sounds in order,
 * then the learner taps shuffled tiles to rebuild the word, then records a follow-read that is
 * evaluated, uploaded and submitted. Word and lesson data arrive through the SpellViewModel
 * LiveData observers, which feed applyStartInfo. Spell and follow submissions go through
 * SpellGkLearnSubmitState, and each successful submission advances a task count of two per word,
 * which drives a queued progress-bar and star animation. One MediaPlayerProxy serves sound
 * sequences, the word replay before submitting and the learner's own recording; its completion
 * callback picks what to continue from flags set before playback. playToken and animationToken let
 * callbacks from cancelled sequences return without effect.
 */
package com.synolor.xinghuoxue.control.english.spell

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.SoundPart
import com.synolor.common.network.bean.gf.SpellActivityDetailListInfo
import com.synolor.common.network.bean.gf.SplitListInfo
import com.synolor.common.network.bean.gf.SplitPart
import com.synolor.common.network.bean.gf.StartGkPracticeInfo
import com.synolor.common.network.bean.gf.SubmitGkPracticeReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.gf.WordListInfo
import com.synolor.common.network.bean.gf.WordPart
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.OnOralEvaluationCallBack
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.control.english.viewModel.SpellViewModel
import com.synolor.xinghuoxue.databinding.ActivitySpellZrpdGkLearnBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.SoundUtils
import java.io.File
import kotlin.random.Random

class SpellZrpdGkLearnActivity : CommonDataBindingActivity<ActivitySpellZrpdGkLearnBinding>() {

    /**
     * Phase of the current word: SOUND while the split sequence auto-plays, SPELL once it ends
     * (tiles are shown), FOLLOW after the spell result is accepted (recording controls are shown).
     */
    private enum class PlaybackStep {
        SOUND,
        SPELL,
        FOLLOW
    }

    /**
     * One queued progress animation: the task count the bar should fill to and the number of stars
     * that should end up lit.
     */
    private data class ProgressSequenceTarget(
        val completedTaskCount: Int,
        val litStepCount: Int
    ) : IGsonBean

    companion object {
        /**
         * An empty activityDetailId makes the screen treat itself as the final lesson (see
         * initData). The lesson list travels as a JSON string extra and is read back by
         * parseLessonList, which matches the current lesson by this same id.
         */
        fun start(
            context: Context,
            activityDetailId: String,
            activityId: String = "",
            lessonList: List<SpellActivityDetailListInfo> = emptyList()
        ) {
            context.startActivity(Intent(context, SpellZrpdGkLearnActivity::class.java).apply {
                putExtra("activityDetailId", activityDetailId)
                putExtra("activityId", activityId)
                putExtra("lessonListJson", Gson().toJson(lessonList))
            })
        }
    }

    /**
     * Recording limit in seconds; recordCountdown counts down from it once per second while
     * recording, and the idle progress view shows the used fraction.
     */
    private val recordLimitSeconds = 60
    private var recordCountdown = recordLimitSeconds
    private var activityDetailId = ""
    private var activityId = ""
    private var activityDetailRecordId = ""
    /**
     * Tracks whether the spell and follow results for the current word, and the end-of-lesson
     * call, are pending or done, so each is sent at most once.
     */
    private val submitState = SpellGkLearnSubmitState()
    /**
     * True when no lesson id was given. Progress, stars and SVGA animations are then skipped, and
     * spell and follow results are only marked locally, not sent to the server.
     */
    private var finalLesson: Boolean = false

    private var wordIndex = 0
    private var lessonIndex: Int = 0
    /**
     * Index into lessons of a lesson whose start request is in flight; -1 means no lesson switch
     * is awaited, so the start observer only applies the returned data.
     */
    private var pendingLessonIndex: Int = -1
    private var wordTotal: Int = 0
    /**
     * Completed tasks in this lesson, two per word (spell and follow), out of wordTotal * 2.
     * Resuming at word index 3 starts it at 6.
     */
    private var taskProgress: Int = 0
    private var matchedWordCount: Int = 0
    /**
     * starCount is the star value last reported; maxStarCount is the highest reached, so stars
     * never drop; displayedStars is how many are lit on screen and can lag behind while animations
     * run.
     */
    private var starCount: Int = 0
    private var maxStarCount: Int = 0
    private var displayedStars: Int = 0

    private var step: PlaybackStep = PlaybackStep.SOUND
    /**
     * Step to return to when a manual replay started from SPELL or FOLLOW ends; while
     * keepSpellControls is true, that step's controls stay visible during the replay.
     */
    private var replayReturnStep: PlaybackStep? = null
    private var keepSpellControls: Boolean = false
    /**
     * Index into soundParts of the split now playing, or -1 when none is; it drives the highlight
     * in getSoundColor.
     */
    private var playingSoundIndex = -1
    /**
     * Incremented by every new sound sequence and by cancelSoundQueue; a sequence callback
     * carrying an older token finds isCurrentSoundToken false and stops.
     */
    private var playToken = 0
    private var sequencePlaying: Boolean = false
    /**
     * True once the split sounds are done and the whole-word audio plays; media completion then
     * ends the SOUND step instead of moving to another split.
     */
    private var endingSequence: Boolean = false
    /**
     * Set while the whole word plays after the last tile is placed and before the spell result is
     * sent; media completion then calls finishWordAudioAndSubmit.
     */
    private var recordingPending: Boolean = false
    private var recording: Boolean = false
    private var recordingPreparing: Boolean = false
    private var submittingRecord: Boolean = false
    private var hasRecording: Boolean = false
    private var userAudioPath = ""
    private var userAudioPlaying: Boolean = false
    private var followDone: Boolean = false
    private var suggestedScore: Float = 0f
    private var showScoreGif: Boolean = false
    /**
     * Whether the follow submit in flight should advance progress; only a word's first successful
     * follow submission does, later re-recordings do not.
     */
    private var followCountsForProgress: Boolean = false
    private var countdownRunnable: Runnable? = null
    private var recordStartMillis: Long = 0L
    private var progressRunnable: Runnable? = null
    /**
     * Incremented by resetForNextWord; queued progress and star animations capture it and stop
     * once it has moved on.
     */
    private var animationToken: Int = 0
    /**
     * True while one ProgressSequenceTarget is animating; later targets wait in progressQueue
     * until onProgressDone clears it.
     */
    private var progressQueueBusy: Boolean = false
    private var lightSvga: SVGAVideoEntity? = null
    private var burstSvga: SVGAVideoEntity? = null
    /**
     * 0 before a spell submission fails, 1 after the first failure; see onSpellFailed.
     */
    private var retryStage: Int = 0

    /**
     * Kept as Lazy objects so the delegated properties below are created on first use rather than
     * when the activity is constructed.
     */
    private val managerLazy = lazy { SpellZrpdGkLearnManager(this) }
    private val viewModelLazy = lazy { ViewModelProvider(this).get(SpellViewModel::class.java) }
    private val mediaPlayerLazy = lazy { MediaPlayerProxy.newInstance() }
    /**
     * Main-thread handler used for every delayed step: tile feedback, countdowns, submit timeouts
     * and the spell retry.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val manager by managerLazy
    private val viewModel by viewModelLazy
    private val mediaPlayer by mediaPlayerLazy
    private val words = arrayListOf<WordListInfo>()
    private val lessons = arrayListOf<SpellActivityDetailListInfo>()
    private val soundParts = arrayListOf<SoundPart>()
    /**
     * Positions in soundParts whose audio URL resolves to a non-empty address; only these are
     * played in the split sequence, in this order.
     */
    private val playableSoundIndices = arrayListOf<Int>()
    /**
     * Tiles in the correct spelling order; tileParts holds shuffled copies of the same parts, and
     * a tap is checked by text against wordParts[matchedWordCount].
     */
    private val wordParts = arrayListOf<WordPart>()
    private val tileParts = arrayListOf<WordPart>()
    private val progressQueue = arrayListOf<ProgressSequenceTarget>()

    /**
     * Null when the word list is empty or wordIndex is out of range, which every caller handles
     * through safe calls.
     */
    private val currentWord: WordListInfo?
        get() = words.getOrNull(wordIndex)

    internal val learnBinding: ActivitySpellZrpdGkLearnBinding
        get() = mDataBinding

    internal val learnMainHandler: Handler
        get() = mainHandler

    internal val learnMediaPlayer: MediaPlayerProxy
        get() = mediaPlayer

    internal val shouldShowNextLessonArrow: Boolean
        get() = isShowingNextLesson()

    internal val isCurrentFinalLesson: Boolean
        get() = finalLesson

    override fun getDataBindingLayoutId(): Int = R.layout.activity_spell_zrpd_gk_learn

    override fun getStatisticTag(): String = "SpellZrpdGkLearnActivity"

    override fun isContentFillStatusbar(): Boolean = true
    override fun isFullScreen(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    /**
     * finalLesson is derived here, before initializeViews runs, because createSvgaLoadersIfNeeded
     * and the progress views depend on it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        activityDetailId = intent.getStringExtra("activityDetailId").orEmpty()
        activityId = intent.getStringExtra("activityId").orEmpty()
        finalLesson = activityDetailId.isEmpty()
        parseLessonList()
    }

    /**
     * The manager is set up before the SVGA preload; the preload is skipped for the final lesson.
     */
    override fun initializeViews() {
        manager.initialize()
        createSvgaLoadersIfNeeded()
    }

    override fun setViewListeners() {
        manager.bindViewListeners()
    }

    /**
     * The manager is torn down first so that it still runs while the activity is valid.
     */
    override fun onDestroy() {
        manager.onDestroy()
        super.onDestroy()
    }

    /**
     * Completion is routed by priority: an auto-play sequence first, then the word replay before
     * submitting, then the learner's own recording. The flags set before each playback decide
     * which branch runs.
     */
    internal fun setUpMediaPlayer() {
        mediaPlayer.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onPrepared() = Unit

            override fun onStarted() = Unit

            override fun onPaused() = Unit

            override fun onStopped() = Unit

            override fun onCompleted() {
                when {
                    sequencePlaying -> {
                        // The token is read at completion time, so a sequence cancelled meanwhile
                        // (token advanced, sequencePlaying cleared) is dropped by the token checks
                        // downstream.
                        val token = playToken
                        if (endingSequence) {
                            endSoundStep(token)
                        } else {
                            // Moves to the next playable position. With playableSoundIndices [0,
                            // 2, 3] and split 2 finished, indexOf gives 1, so position 2 plays
                            // soundParts[3]; past the end, playSoundAt switches to the whole-word
                            // audio.
                            val next = playableSoundIndices.indexOf(playingSoundIndex) + 1
                            playSoundAt(next, token)
                        }
                    }

                    recordingPending -> {
                        finishWordAudioAndSubmit()
                    }

                    userAudioPlaying -> {
                        userAudioPlaying = false
                        resetListenButton()
                        refreshFollowControls()
                    }
                }
            }

            override fun onError() {
                // A failed track is treated as finished, so a sequence, a pending submit or the
                // listen button never stalls on a bad URL.
                if (sequencePlaying || recordingPending || userAudioPlaying) {
                    onCompleted()
                }
            }

            override fun onSeekCompleted() = Unit

            // Format errors follow the same path as other playback errors.
            override fun onMediaFormatError() {
                onError()
            }
        })
    }

    internal fun setUpViewModelObservers() {
        // Start-practice result. A pending lesson switch is committed only on success; on the
        // first load pendingLessonIndex is -1, getOrNull returns null and only the start info is
        // applied.
        viewModel.mStartGkPracticeLiveData.observe(this) {
            hideXhrLoading()
            val info = it.first
            if (info != null) {
                lessons.getOrNull(pendingLessonIndex)?.let { lesson ->
                    activityDetailId = lesson.activityDetailId
                    // The lesson index, id and progress switch here, so a failed request leaves
                    // the current lesson untouched.
                    lessonIndex = pendingLessonIndex
                    taskProgress = 0
                    // Stars come from the lesson list, and applyStartInfo resets them again.
                    starCount = lesson.starCount.coerceIn(0, 3)
                    maxStarCount = starCount
                    displayedStars = starCount
                }
                // Cleared before applyStartInfo so later results are not treated as a lesson
                // switch.
                pendingLessonIndex = -1
                applyStartInfo(info)
            } else {
                pendingLessonIndex = -1
                showToast(it.second)
                // On failure the word image is hidden while the previous words stay in place.
                mDataBinding.wordImageBox.gone()
            }
        }
        // Final lesson: the word list is loaded without a lesson record, so nothing in it is
        // submitted.
        viewModel.mFinalGkWordsLiveData.observe(this) {
            hideXhrLoading()
            it.first?.let { info ->
                applyStartInfo(info)
            } ?: showToast(it.second)
        }
        // One LiveData carries both kinds of submission; the pending type recorded in submitState
        // tells which request this result answers.
        viewModel.mSubmitGkPracticeLiveData.observe(this) {
            TrackLog.e("pround", "setUpViewModelObservers: ${submitState.pendingSubmitType}")
            when (submitState.pendingSubmitType) {
                SpellGkLearnSubmitState.PendingSubmitType.SPELL -> {
                    val success = it.first != null
                    submitState.finishSpellSubmit(success)
                    if (success) {
                        // The response's star count may raise the stars before the task is
                        // counted; the learner then moves on to FOLLOW.
                        it.first?.let { first -> advanceTaskProgress(first.starCount) }
                        resumeSpellStep()
                    } else {
                        onSpellFailed(it.second.orEmpty())
                    }
                }

                SpellGkLearnSubmitState.PendingSubmitType.FOLLOW -> {
                    val pendingReq = submitState.pendingFollowReq
                    val success = it.first != null
                    // Read before it is reset below, because the flag belongs to the request that
                    // just finished.
                    val shouldAdvanceProgress = followCountsForProgress
                    submitState.finishFollowSubmit(success)
                    followCountsForProgress = false
                    hideXhrLoading()
                    TrackLog.e("pround", "success: $success")
                    if (success) {
                        // Prefers the uploaded audio URL from the request, so the listen button
                        // plays what the server stored.
                        pendingReq?.studentAudioUrl
                            ?.takeIf { audioUrl -> audioUrl.isNotEmpty() }
                            ?.let { audioUrl ->
                                userAudioPath = getFileCompleteUrl(audioUrl)
                                hasRecording = true
                            }
                        // followDone unlocks the next-word or next-lesson arrow.
                        followDone = true
                        if (shouldAdvanceProgress) {
                            it.first?.let { first -> advanceTaskProgress(first.starCount) }
                        }
                        refreshFollowControls()
                        updateNextArrow()
                        // After the last word's follow submit, this may close the lesson on the
                        // server.
                        tryEndCurrentLessonAfterFollowSubmit()
                    } else {
                        showToast(it.second)
                        refreshFollowControls()
                        updateNextArrow()
                    }
                }

                SpellGkLearnSubmitState.PendingSubmitType.NONE -> Unit
            }
        }
        viewModel.mEndGkPracticeLiveData.observe(this) {
            // The end call is marked finished whatever the outcome; only a failure shows a
            // message.
            submitState.finishEndGkPractice()
            if (it.first == null) {
                showToast(it.second)
            }
        }
        // Restores an earlier recording of the current word. A record for another word (the
        // learner moved on before it arrived) or one with no audio is ignored.
        viewModel.mCurrentWordRecordLiveData.observe(this) {
            val record = it.first ?: return@observe
            if (record.eventId != currentWord?.wordId || record.studentAudioUrl.isEmpty()) {
                return@observe
            }
            userAudioPath = getFileCompleteUrl(record.studentAudioUrl)
            suggestedScore = record.totalScore
            hasRecording = true
            showScoreGif = true
            refreshFollowControls()
        }
    }

    /**
     * Chooses the final-word list or a lesson start, based on whether a lesson id is present;
     * finalLesson is set again here to match.
     */
    internal fun requestInitialData() {
        showXhrLoading()
        if (activityDetailId.isEmpty()) {
            finalLesson = true
            viewModel.getFinalGkWords(activityId)
        } else {
            finalLesson = false
            viewModel.requestStart(activityId, activityDetailId)
        }
    }

    /**
     * Rebuilds the screen from a start response: updates the record and lesson ids when the
     * response has them, resets lesson submit state, loads the words, restores the study position
     * and progress, then starts the first word's sounds.
     */
    private fun applyStartInfo(start: StartGkPracticeInfo) {
        activityDetailRecordId = start.activityDetailRecordId.orEmpty()
        start.activityDetailId?.takeIf { detailId -> detailId.isNotEmpty() }?.let { detailId ->
            activityDetailId = detailId
        }
        start.activityId?.takeIf { aid -> aid.isNotEmpty() }?.let { aid ->
            activityId = aid
        }
        resetForLesson()
        // Set before the list is replaced and clamped once the new list's size is known.
        wordIndex = start.currentStudyIndex
        words.clear()
        words.addAll(start.wordList.orEmpty())
        wordTotal = words.size
        // With no words the screen stays as it is and no sound sequence starts.
        if (words.isEmpty()) {
            showToast("暂无单词数据")
            return
        }
        // Keeps a stale study index inside the list, e.g. currentStudyIndex 7 with 5 words resumes
        // at index 4.
        wordIndex = wordIndex.coerceIn(0, words.lastIndex)
        // Words before the resume point count as fully done: index 3 gives 3 * 2 = 6 completed
        // tasks. The final lesson keeps no progress.
        taskProgress =
            if (finalLesson) {
                0
            } else {
                (wordIndex * 2).coerceAtLeast(0)
            }
        // May replace taskProgress with the full total if the lesson's stars show it is already
        // complete.
        resetDisplayedStars()
        resetForNextWord()
        buildWordData(currentWord)
        loadLatestWordRecord()
        playWordSound()
    }

    /**
     * Asks for the learner's latest recording of the current word; skipped in the final lesson or
     * when any id is missing. The answer arrives in mCurrentWordRecordLiveData.
     */
    private fun loadLatestWordRecord() {
        if (finalLesson || activityId.isEmpty() || activityDetailId.isEmpty() || currentWord?.wordId.isNullOrEmpty()) {
            return
        }
        viewModel.getLatestWordRecord(activityId, activityDetailId, currentWord?.wordId.orEmpty())
    }

    /**
     * Clears every per-word flag, buffer and view before a word is (re)built. Bumping
     * animationToken cancels progress animations in flight, and clearing the queue drops targets
     * not yet played.
     */
    private fun resetForNextWord() {
        cancelSoundQueue()
        animationToken++
        progressQueueBusy = false
        progressQueue.clear()
        step = PlaybackStep.SOUND
        playingSoundIndex = -1
        matchedWordCount = 0
        // Lets the new word's spell and follow results be submitted again.
        submitState.resetForWord()
        followCountsForProgress = false
        recordingPending = false
        recording = false
        recordingPreparing = false
        hasRecording = false
        showScoreGif = false
        followDone = false
        userAudioPlaying = false
        userAudioPath = ""
        suggestedScore = 0f
        retryStage = 0
        // A fresh word gets the full recording time again.
        recordCountdown = recordLimitSeconds
        submittingRecord = false
        recordStartMillis = 0L
        cancelCountdown()
        wordParts.clear()
        tileParts.clear()
        soundParts.clear()
        playableSoundIndices.clear()
        mDataBinding.tilesContainer.removeAllViews()
        updateNextArrow()
        refreshFollowControls()
    }

    /**
     * Turns the word and its split list into three lists: soundParts (every piece, splits and
     * filler, in word order), wordParts (non-blank pieces in spelling order, the answer key) and
     * tileParts (shuffled copies shown as tiles).
     */
    private fun buildWordData(word: WordListInfo?) {
        soundParts.clear()
        playableSoundIndices.clear()
        wordParts.clear()
        tileParts.clear()

        val wordName = word?.name.orEmpty()
        val wordChars = wordName.map { it.toString() }
        // Split indices count only non-blank characters, so this maps compact positions to real
        // ones. For "ice cream" it gives [0, 1, 2, 4, 5, 6, 7, 8].
        val compactToOriginal = findNonBlankIndices(wordChars)
        val splitParts = word?.splitList.orEmpty()
            .filter { it.splitContent.orEmpty().isNotEmpty() || it.splitContentIndex.orEmpty().isNotEmpty() }
            .mapNotNull { split ->
                val mappedIndices = mapSplitIndices(split, compactToOriginal)
                // Text is taken from the word itself when the indices map; otherwise the split
                // content without whitespace is used.
                val text = if (mappedIndices.isNotEmpty()) {
                    mappedIndices.joinToString("") { index -> wordChars[index] }
                } else {
                    split.splitContent.orEmpty().stripWhitespace()
                }
                // Splits with no usable text are dropped; unmapped ones get Int.MAX_VALUE so the
                // sort puts them last.
                if (text.isEmpty()) null else SplitPart(
                    split,
                    text,
                    mappedIndices.minOrNull() ?: Int.MAX_VALUE,
                    mappedIndices
                )
            }
            .sortedWith(compareBy<SplitPart> { it.wordStartIndex }.thenBy { it.text.length })

        // Without usable splits, each character becomes its own piece; spaces only go into
        // soundParts.
        if (splitParts.isEmpty()) {
            addCharTiles(wordChars)
            tileParts.addAll(shuffleWordParts(wordParts))
            matchedWordCount = 0
            loadWordImage()
            refreshViews()
            return
        }

        // First character index not yet covered by a split or filler tile.
        var current = 0
        splitParts.forEach { part ->
            // Skip splits that lie entirely before the characters already placed
            if (part.wordIndices.isNotEmpty() && part.wordIndices.all { it < current }) {
                return@forEach
            }

            // An unmapped split is placed at the cursor; clamping keeps the range valid for
            // addTileRange.
            val start = (part.wordIndices.minOrNull() ?: current).coerceIn(0, wordChars.size)
            // Characters between the cursor and this split become plain filler tiles.
            addTileRange(wordChars, current, start)

            val wordIndices = part.wordIndices.ifEmpty { listOf(start) }
            val end = part.wordIndices.maxOrNull() ?: start

            val audioUrl = part.split.phoneticAudioUrl.orEmpty()
            // A split joins the auto-play sequence only if its audio URL resolves; the split is
            // still added below either way.
            if (getFileCompleteUrl(audioUrl).isNotEmpty()) {
                playableSoundIndices.add(soundParts.size)
            }
            soundParts.add(SoundPart(part.text, true, start, wordIndices, audioUrl))
            wordParts.add(WordPart(part.text, start, wordIndices.toMutableList(), audioUrl))
            // Fills gaps inside a split whose indices are not contiguous: a split on [0, 2] turns
            // index 1 into its own filler tile.
            fillUncoveredTiles(wordChars, start, end, wordIndices)
            // maxOf keeps the cursor from moving backward when a later split ends before an
            // earlier one.
            current = maxOf(current, end + 1)
        }
        // Any characters after the last split become filler tiles.
        addTileRange(wordChars, current, wordChars.size)
        // Fallback when all pieces came out blank: one tile per non-blank character.
        if (wordParts.isEmpty()) {
            wordChars.forEachIndexed { index, value ->
                if (value.isNotBlank()) {
                    wordParts.add(WordPart(value, index, mutableListOf(index), null))
                }
            }
        }
        // matchedWordCount restarts so the first expected tile is wordParts[0].
        tileParts.addAll(shuffleWordParts(wordParts))
        matchedWordCount = 0
        loadWordImage()
        refreshViews()
    }

    /**
     * Positions of non-blank characters in order; its index is the compact position that split
     * indices refer to.
     */
    private fun findNonBlankIndices(wordChars: List<String>): List<Int> {
        return buildList {
            wordChars.forEachIndexed { index, value ->
                if (value.isNotBlank()) {
                    add(index)
                }
            }
        }
    }

    /**
     * Reads the comma-separated compact indices. Entries that are not numbers or are out of range
     * are dropped, and duplicates removed. With 8 compact positions, "0, 2,x,9" keeps 0 and 2 and
     * maps them to real indices.
     */
    private fun mapSplitIndices(split: SplitListInfo, compactToOriginal: List<Int>): List<Int> {
        return split.splitContentIndex.orEmpty()
            .split(",")
            .mapNotNull { val trimmed = it.trim()
                trimmed.toIntOrNull() }
            .filter { it in compactToOriginal.indices }
            .map { compactToOriginal[it] }
            .distinct()
    }

    /**
     * Adds each character as a separate piece, blanks included, so soundParts covers the whole
     * word.
     */
    private fun addCharTiles(wordChars: List<String>) {
        wordChars.forEachIndexed { index, value ->
            addWordPart(value, listOf(index))
        }
    }

    /**
     * Groups runs of non-blank characters into one tile and keeps each blank character as a
     * separate piece. For "ab cd" over 0 until 5 it yields "ab", " ", "cd". The end is clamped to
     * at least the start, so an inverted range adds nothing.
     */
    private fun addTileRange(wordChars: List<String>, start: Int, endExclusive: Int) {
        var index = start.coerceIn(0, wordChars.size)
        val end = endExclusive.coerceIn(index, wordChars.size)
        while (index < end) {
            if (wordChars[index].isBlank()) {
                addWordPart(wordChars[index], listOf(index))
                index++
                continue
            }

            val tileEnd = (index until end).firstOrNull { wordChars[it].isBlank() } ?: end
            val indices = (index until tileEnd).toList()
            addWordPart(indices.joinToString("") { wordChars[it] }, indices)
            index = tileEnd
        }
    }

    /**
     * Walks start..end inclusive and sends each run of indices not in coveredIndices to
     * addTileRange; covered indices are skipped one at a time.
     */
    private fun fillUncoveredTiles(wordChars: List<String>, start: Int, end: Int, coveredIndices: List<Int>) {
        var index = start
        if (index >= wordChars.size || end < index) {
            return
        }

        val covered = coveredIndices.toSet()
        while (index <= end && index < wordChars.size) {
            if (index in covered) {
                index++
                continue
            }

            var tileEnd = index
            while (tileEnd <= end && tileEnd < wordChars.size && tileEnd !in covered) {
                tileEnd++
            }
            addTileRange(wordChars, index, tileEnd)
            index = tileEnd
        }
    }

    /**
     * Every piece goes to soundParts so highlighting covers every character; blank pieces are left
     * out of the tiles.
     */
    private fun addWordPart(text: String, wordIndices: List<Int>) {
        soundParts.add(SoundPart(text, false, wordIndices.firstOrNull() ?: 0, wordIndices, null))
        if (text.isNotBlank()) {
            wordParts.add(WordPart(text, wordIndices.firstOrNull() ?: 0, wordIndices.toMutableList(), null))
        }
    }

    /**
     * Copies the parts so tile flags (correct, wrong, matched) live on the shuffled copies. If the
     * shuffle leaves the texts in their original order, the list is reversed so the answer is not
     * shown as-is.
     */
    private fun shuffleWordParts(parts: List<WordPart>): List<WordPart> {
        val shuffled = parts.map { part -> part.copy() }.shuffled(Random(System.currentTimeMillis()))
        if (shuffled.size > 1 && shuffled.map { it.text } == parts.map { it.text }) {
            return shuffled.reversed()
        }
        return shuffled
    }

    /**
     * Tapping a tile during a replay started from SPELL cancels the replay and returns to spelling
     * before the tap is checked.
     */
    private fun handleTileClick(part: WordPart, tileView: View) {
        if (keepSpellControls && replayReturnStep == PlaybackStep.SPELL) {
            cancelSoundQueue()
            step = PlaybackStep.SPELL
            playingSoundIndex = -1
            refreshWordText()
        }
        // Taps are ignored outside SPELL, on tiles already placed or showing feedback, and while
        // the word audio or spell submit is running.
        if (step != PlaybackStep.SPELL || part.matched || part.correct || submitState.submittingSpellRecord || recordingPending) {
            return
        }
        playClick()
        // Matching is by text, so two tiles with the same text are interchangeable.
        val expected = wordParts.getOrNull(matchedWordCount)
        if (expected?.text == part.text) {
            playPhonetic(part)
            part.correct = true
            // The count rises at once so the word text darkens immediately; the tile turns matched
            // (alpha 0) only after the 400 ms green feedback.
            matchedWordCount++
            refreshTiles()
            refreshWordText()
            mainHandler.postDelayed(
                {
                    part.correct = false
                    part.matched = true
                    // Completion is checked after the delay so the last tile's feedback shows
                    // before the word audio starts.
                    if (matchedWordCount == wordParts.size) {
                        onWordCompleted()
                    } else {
                        refreshTiles()
                        refreshWordText()
                    }
                },
                400L
            )
        } else {
            // Stops any phonetic audio so the error sound is heard on its own.
            mediaPlayer.stop()
            SoundUtils.playSound(this, R.raw.error)
            part.wrong = true
            refreshTiles()
            // refreshTiles inflates new views, so the tapped view is detached by now; the live
            // view is found at the tile's position, matched by identity.
            val tileIndex = tileParts.indexOfFirst { it === part }
            val targetView: View? = if (tileIndex >= 0) {
                mDataBinding.tilesContainer.getChildAt(tileIndex)
            } else {
                tileView
            }
            targetView?.post { shakeView(targetView) }
            // The red state is cleared after a second; the tile stays unplaced.
            mainHandler.postDelayed(
                {
                    part.wrong = false
                    refreshTiles()
                },
                1000L
            )
        }
    }

    private fun onWordCompleted() {
        refreshTiles()
        refreshWordText()
        playWordAudioBeforeSubmit()
    }

    // Plays the whole word once more, then submits the spell result (at most 8 s later)
    private fun playWordAudioBeforeSubmit() {
        // Guards against a second completion while the word audio or the submit is running.
        if (recordingPending || submitState.submittingSpellRecord) {
            return
        }
        recordingPending = true
        // endingSequence is set so whole-word playback is treated like the end of a sequence while
        // it plays.
        endingSequence = true
        playingSoundIndex = -1
        refreshViews()
        // Without playable audio the submit happens at once.
        if (!playUrl2(currentAudioUrl())) {
            finishWordAudioAndSubmit()
            return
        }
        mainHandler.postDelayed({
            if (recordingPending) {
                finishWordAudioAndSubmit()
            }
        }, 8000L)
    }

    /**
     * Only the first of media completion, media error or the 8 s timeout gets past the
     * recordingPending check, so the spell result is submitted once.
     */
    private fun finishWordAudioAndSubmit() {
        if (!recordingPending) {
            return
        }
        recordingPending = false
        endingSequence = false
        submitSpellResult()
    }

    /**
     * Starts an oral evaluation of the current word. recordingPreparing blocks a second start
     * until onStartRecord arrives, and sound controls are disabled meanwhile. All callbacks switch
     * to the UI thread before touching state.
     */
    private fun startFollowRecording() {
        if (recordingPreparing) {
            showToast("正在开启录音，请稍后尝试")
            return
        }
        val currentWareName = currentWord?.name

        if (currentWareName.isNullOrEmpty()) {
            showToast("暂无可跟读内容")
            return
        }
        stopSoundPlayback()
        recordingPreparing = true
        mDataBinding.followGif.visibility = View.GONE
        refreshFollowControls()
        updateNextArrow()
        setSoundControlsEnabled(false)
        OralEvaluationUtils.startOralEvaluation(
            activityId,
            OralEvaluationTyepEnum.PREVIEW_TEST.type,
            currentWord?.name ?: "",
            currentWord?.wordId ?: "",
            currentWord?.wordId ?: "",
            object : OnOralEvaluationCallBack {
                // Recording has really begun: the countdown and the 16 ms progress ticker both
                // start from this moment.
                override fun onStartRecord() {
                    TrackLog.e("wrread", "startRecord")
                    runOnUiThread {
                        recordingPreparing = false
                        recording = true
                        submittingRecord = false
                        recordCountdown = recordLimitSeconds
                        recordStartMillis = System.currentTimeMillis()
                        showScoreGif = false
                        mDataBinding.followGif.visibility = View.GONE
                        startProgressTicker()
                        startCountdown()
                        refreshFollowControls()
                    }
                }

                override fun onStopRecord(file: File) {
                    TrackLog.e("wrread", "onStopRecord")
                }

                // The uploaded file and its scores are handed to handleFollowResult once recording
                // state is cleared.
                override fun onUploadSuccess(parmas: SubmitWordFollowReadInfoReq) {
                    runOnUiThread {
                        hideXhrLoading()
                        TrackLog.e("wrread", "onUploadSuccess : " + Gson().toJson(parmas))
                        submittingRecord = false
                        resetRecordingState()
                        handleFollowResult(parmas)
                    }
                }

                // Clears recording state so the record button can be pressed again.
                override fun onFailed(msg: String?) {
                    runOnUiThread {
                        TrackLog.e("wrread", "onFailed")
                        hideXhrLoading()
                        submittingRecord = false
                        recordingPreparing = false
                        resetRecordingState()
                        showToast(msg ?: "录音评测失败，请重试")
                    }
                }

                // Only logged; the score used comes from the upload callback.
                override fun onSuccess(
                    resultPhoneticListJson: String?,
                    objectName: String?,
                    score: Int,
                    pronAccuracy: Int,
                    pronFluency: Int
                ) {
                    TrackLog.e("wrread", "onSuccess : ")
                }

                override fun onUploadSuccess(parmas: SubmitTextFollowReadInfoReq) {}
            })
    }

    /**
     * Ticks once per second; after 60 ticks the recording is stopped and submitted automatically.
     * Each tick refreshes the controls.
     */
    private fun startCountdown() {
        cancelCountdown()
        countdownRunnable = object : Runnable {
            override fun run() {
                recordCountdown--
                if (recordCountdown <= 0) {
                    recordCountdown = 0
                    showToast("1分钟录音时间已到，已自动提交")
                    refreshFollowControls()
                    stopRecordingAndSubmit()
                    return
                }
                refreshFollowControls()
                mainHandler.postDelayed(this, 1000L)
            }
        }
        mainHandler.postDelayed(countdownRunnable!!, 1000L)
    }

    /**
     * Removing the posted runnable stops the chain, since each tick schedules the next.
     */
    private fun cancelCountdown() {
        countdownRunnable?.let { mainHandler.removeCallbacks(it) }
        countdownRunnable = null
    }

    /**
     * Updates the record progress view every 16 ms while recording or preparing. After 15 s of a
     * 60 s limit it shows 0.25.
     */
    private fun startProgressTicker() {
        cancelProgressTicker()
        progressRunnable = object : Runnable {
            override fun run() {
                // Stops early once the screen has left FOLLOW without a replay that returns to it.
                if (step != PlaybackStep.FOLLOW && replayReturnStep != PlaybackStep.FOLLOW) {
                    return
                }
                val elapsed = if (recordStartMillis > 0L) System.currentTimeMillis() - recordStartMillis else 0L
                val progress = (elapsed / (recordLimitSeconds * 1000f)).coerceIn(0f, 1f)
                mDataBinding.recordProgressView.setProgress(progress)
                if (recording || recordingPreparing) {
                    mainHandler.postDelayed(this, 16L)
                }
            }
        }
        mainHandler.post(progressRunnable!!)
    }

    private fun cancelProgressTicker() {
        progressRunnable?.let { mainHandler.removeCallbacks(it) }
        progressRunnable = null
    }

    /**
     * Recordings shorter than one second are rejected and recording continues. Otherwise the
     * upload starts, and a 20 s timeout resets the controls if no upload callback clears
     * submittingRecord first.
     */
    private fun stopRecordingAndSubmit() {
        if (!recording) return
        val now = System.currentTimeMillis()
        if (recordStartMillis > 0L && now - recordStartMillis < 1000L) {
            showToast("录音时长不能少于1秒")
            return
        }
        showXhrLoading()
        submittingRecord = true
        cancelCountdown()
        cancelProgressTicker()
        OralEvaluationUtils.stopOralEvaluation()
        mainHandler.postDelayed({
            if (submittingRecord) {
                hideXhrLoading()
                submittingRecord = false
                resetRecordingState()
            }
        }, 20_000L)
        refreshFollowControls()
    }

    /**
     * Returns the follow controls to idle after a recording attempt ends.
     */
    private fun resetRecordingState() {
        recording = false
        recordingPreparing = false
        recordStartMillis = 0L
        cancelCountdown()
        cancelProgressTicker()
        mDataBinding.followGif.visibility = View.GONE
        refreshFollowControls()
        updateNextArrow()
    }

    /**
     * Checks the evaluated recording, then submits it. No audio URL or a score of 0 or below
     * discards the attempt and asks for a new recording.
     */
    private fun handleFollowResult(parmas: SubmitWordFollowReadInfoReq?) {
        val audioUrl = parmas?.audioUrl.orEmpty()
        if (audioUrl.isEmpty()) {
            showToast("录音文件上传失败，请重新录制")
            return
        }
        userAudioPath = getFileCompleteUrl(audioUrl)
        hasRecording = true
        suggestedScore = (parmas?.suggestedScore ?: 0).toFloat()
        showScoreGif = true
        if (suggestedScore <= 0) {
            userAudioPath = ""
            hasRecording = false
            followDone = false
            showScoreGif = false
            mDataBinding.followGif.visibility = View.GONE
            showToast("请正确读音或在安静的环境录音")
            refreshFollowControls()
            updateNextArrow()
            return
        }
        // In the final lesson, or after the lesson was already ended, the result counts locally
        // and no request is sent.
        if (finalLesson || submitState.endGkPracticeCalled) {
            followDone = true
            submitState.markFollowSubmittedLocally()
            refreshFollowControls()
            updateNextArrow()
            return
        }
        // Without a lesson record there is nothing to submit to, so the result is not sent.
        if (activityDetailRecordId.isEmpty()) {
            if (finalLesson) {
                followDone = true
                refreshFollowControls()
                updateNextArrow()
                return
            }
            showToast("暂无关卡记录，跟读结果未提交")
            return
        }
        val req = SubmitGkPracticeReq.follow(
            activityDetailRecordId,
            currentWord?.wordId.orEmpty(),
            audioUrl,
            (parmas?.suggestedScore ?: 0).toFloat(),
            (parmas?.pronAccuracy ?: 0).toFloat(),
            (parmas?.pronFluency ?: 0).toFloat(),
            (parmas?.pronFluency ?: 0).toFloat(),
            parmas?.phonetic.orEmpty()
        )
        // Decided before the submit starts: only the word's first successful follow submission
        // adds a task.
        val shouldAdvanceProgress = !submitState.followRecordSubmitted
        // When the submit state refuses, nothing is sent and progress is left alone.
        if (!submitState.beginFollowSubmit(req)) {
            return
        }
        followCountsForProgress = shouldAdvanceProgress
        showXhrLoading()
        viewModel.submitGkPractice(req)
    }

    /**
     * The submit state decides if the lesson can end (no next word, not the final lesson, a record
     * id present); beginEndGkPractice then ensures the end call goes out once.
     */
    private fun tryEndCurrentLessonAfterFollowSubmit() {
        if (!submitState.canBeginEndGkPractice(hasNextWord(), finalLesson, activityDetailRecordId)) {
            TrackLog.e("pround", "tryEndCurrentLessonAfterFollowSubmit1: ")
            return
        }
        if (submitState.beginEndGkPractice()) {
            TrackLog.e("pround", "tryEndCurrentLessonAfterFollowSubmit2: ")
            viewModel.endGkPractice(activityDetailRecordId)
        }
    }

    /**
     * True after the last word's follow-read; handleBack then leaves without asking.
     */
    private fun isLastWordDone(): Boolean {
        return words.isNotEmpty() && wordIndex >= words.lastIndex && followDone
    }

    private fun hasNextWord(): Boolean {
        return wordIndex < words.lastIndex
    }

    /**
     * False in the final lesson and when the current lesson was not found in the list (lessonIndex
     * -1).
     */
    private fun hasNextLesson(): Boolean {
        return !finalLesson && lessonIndex >= 0 && lessonIndex < lessons.lastIndex
    }

    /**
     * The arrow leads to the next lesson only when this lesson's words are all done and another
     * lesson exists.
     */
    private fun isShowingNextLesson(): Boolean {
        return followDone && !hasNextWord() && hasNextLesson() && !recording
    }

    private fun canGoNextWord(): Boolean {
        return followDone && hasNextWord() && !recording
    }

    /**
     * Starts the SOUND step: each playable split, then the whole word. With no audio at all, it
     * goes straight to the return step or SPELL. The message only shows for a manual replay.
     */
    private fun playWordSound(keepSpellControls: Boolean = false, replayReturnStep: PlaybackStep? = null) {
        cancelSoundQueue()
        if (playableSoundIndices.isEmpty() && getFileCompleteUrl(currentAudioUrl()).isEmpty()) {
            if (keepSpellControls) {
                showToast("暂无可播放音频")
            }
            step = replayReturnStep ?: PlaybackStep.SPELL
            playingSoundIndex = -1
            refreshViews()
            return
        }
        // Stored for endSoundStep, which returns to replayReturnStep when the sequence ends.
        this.keepSpellControls = keepSpellControls
        this.replayReturnStep = replayReturnStep
        step = PlaybackStep.SOUND
        playingSoundIndex = -1
        sequencePlaying = true
        endingSequence = false
        if (keepSpellControls) {
            animateSoundButton()
        }
        refreshViews()
        // A fresh token makes callbacks from any earlier sequence stale.
        playSoundAt(0, ++playToken)
    }

    /**
     * The user pronunciation is preferred when its URL resolves, otherwise the standard
     * pronunciation.
     */
    private fun currentAudioUrl(): String {
        return currentWord?.userPronunciation?.takeIf { getFileCompleteUrl(it).isNotEmpty() }
            ?: currentWord?.pronunciation.orEmpty()
    }

    /**
     * Plays the split at a position in playableSoundIndices. A split that fails to start is
     * skipped by recursion, and running past the end moves on to the whole word.
     */
    private fun playSoundAt(playableIndex: Int, token: Int) {
        if (!isCurrentSoundToken(token)) return
        if (playableIndex >= playableSoundIndices.size) {
            finishSoundPlayback(token)
            return
        }
        playingSoundIndex = playableSoundIndices[playableIndex]
        endingSequence = false
        refreshWordText()
        if (!playUrl2(soundParts.getOrNull(playingSoundIndex)?.audioUrl.orEmpty())) {
            playSoundAt(playableIndex + 1, token)
        }
    }

    /**
     * After the splits, the whole word plays with no split highlighted; if it cannot start, the
     * step ends at once.
     */
    private fun finishSoundPlayback(token: Int) {
        if (!isCurrentSoundToken(token)) return
        playingSoundIndex = -1
        endingSequence = true
        refreshWordText()
        if (!playUrl2(currentAudioUrl())) {
            endSoundStep(token)
        }
    }

    /**
     * A callback counts only while its sequence is still running in the SOUND step with the latest
     * token.
     */
    private fun isCurrentSoundToken(token: Int): Boolean {
        return sequencePlaying && step == PlaybackStep.SOUND && token == playToken
    }

    /**
     * Ends the sequence and moves to the stored return step, or SPELL on the first pass.
     */
    private fun endSoundStep(token: Int) {
        if (!isCurrentSoundToken(token)) return
        val keptControls = keepSpellControls
        sequencePlaying = false
        endingSequence = false
        playingSoundIndex = -1
        keepSpellControls = false
        step = replayReturnStep ?: PlaybackStep.SPELL
        replayReturnStep = null
        if (keptControls) {
            resetSoundButton()
        }
        refreshViews()
    }

    /**
     * Cancels any auto-play: clears the sequence and replay flags, bumps playToken so pending
     * callbacks are stale, and stops the player.
     */
    internal fun cancelSoundQueue() {
        sequencePlaying = false
        endingSequence = false
        keepSpellControls = false
        replayReturnStep = null
        playToken++
        mediaPlayer.stop()
        resetSoundButton()
    }

    // Stops any playing audio, returning to the step a replay was started from
    private fun stopSoundPlayback() {
        // Saved first because cancelSoundQueue clears both.
        val returnStep = replayReturnStep
        val keptControls = keepSpellControls
        cancelSoundQueue()
        if (keptControls && returnStep != null) {
            step = returnStep
        }
        if (userAudioPlaying) {
            userAudioPlaying = false
            resetListenButton()
        }
        mediaPlayer.stop()
        playingSoundIndex = -1
        refreshWordText()
    }

    /**
     * A character is blank if either check reports it as a space.
     */
    private fun isWhitespaceChar(value: Char): Boolean {
        return value.isWhitespace() || Character.isSpaceChar(value)
    }

    /**
     * Within this class these member extensions are used instead of the library's isBlank, so the
     * space check above applies; an empty string counts as blank.
     */
    private fun String.isBlank(): Boolean {
        return all(::isWhitespaceChar)
    }

    private fun String.isNotBlank(): Boolean {
        return !isBlank()
    }

    private fun String.stripWhitespace(): String {
        return filterNot(::isWhitespaceChar)
    }

    /**
     * Sets visibility for the current step. During a replay (keepSpellControls) the controls of
     * the step it will return to stay shown; the shared sound button is hidden only during the
     * first auto-play. Then every dependent view is redrawn.
     */
    private fun refreshViews() {
        val spellVisible = step == PlaybackStep.SPELL || (keepSpellControls && replayReturnStep == PlaybackStep.SPELL)
        val followVisible = step == PlaybackStep.FOLLOW || (keepSpellControls && replayReturnStep == PlaybackStep.FOLLOW)
        mDataBinding.progressTrack.visibility = if (finalLesson) View.INVISIBLE else View.VISIBLE
        mDataBinding.soundButton.visibility = if (spellVisible || followVisible) View.VISIBLE else View.GONE
        mDataBinding.tilesContainer.visibility = if (spellVisible) View.VISIBLE else View.GONE
        mDataBinding.followControls.visibility = if (followVisible) View.VISIBLE else View.GONE
        mDataBinding.followGif.visibility = if (followVisible && hasRecording) View.VISIBLE else View.GONE
        // Dimmed while recording or while the spell result is being submitted.
        mDataBinding.soundButton.alpha = if (recording || submitState.submittingSpellRecord || recordingPending) 0.45f else 1f
        refreshProgress()
        refreshFollowControls()
        updateNextArrow()
        refreshWordText()
        refreshTiles()
    }

    /**
     * Gives each character its own color span, so the word reflects per-character state: playback
     * highlight in SOUND, placed tiles in SPELL.
     */
    private fun refreshWordText() {
        val text = currentWord?.name.orEmpty()
        val spannable = SpannableString(text)
        var soundIndex = 0
        text.forEachIndexed { index, _ ->
            val color = getSoundColor(index)
            spannable.setSpan(ForegroundColorSpan(color), soundIndex, soundIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            soundIndex++
        }
        mDataBinding.wordText.text = spannable
    }

    /**
     * In SOUND the playing split gets the highlight color. Splits already marked get the full text
     * color, other characters the faded one. During a replay only the playing split is
     * highlighted, and a replay from FOLLOW keeps the rest in full color. In SPELL only characters
     * of placed tiles use the full color.
     */
    private fun getSoundColor(index: Int): Int {
        return when (step) {
            PlaybackStep.SOUND -> {
                val state = getSoundStateForWord(index)
                when {
                    keepSpellControls -> when {
                        state == 2 -> Color.parseColor("#A35EFF")
                        replayReturnStep == PlaybackStep.FOLLOW -> Color.parseColor("#232533")
                        else -> Color.parseColor("#E1E2E6")
                    }
                    state == 1 -> Color.parseColor("#232533")
                    state == 2 -> Color.parseColor("#A35EFF")
                    else -> Color.parseColor("#E1E2E6")
                }
            }
            PlaybackStep.SPELL -> {
                if (isWordMatched(index)) {
                    Color.parseColor("#232533")
                } else {
                    Color.parseColor("#E1E2E6")
                }
            }
            PlaybackStep.FOLLOW -> Color.parseColor("#232533")
        }
    }

    // 0 = not pronounced, 1 = pronounced split, 2 = split currently playing
    private fun getSoundStateForWord(wordIndex: Int): Int {
        // Uses the first sound piece that contains the character.
        val soundIndex = soundParts.indexOfFirst { wordIndex in it.wordIndices }
        if (soundIndex < 0 || !soundParts[soundIndex].pronounced) return 0
        return if (playingSoundIndex == soundIndex) 2 else 1
    }

    /**
     * A character counts as placed when one of the first matchedWordCount expected parts covers
     * it.
     */
    private fun isWordMatched(wordIndex: Int): Boolean {
        return wordParts.take(matchedWordCount).any { wordIndex in it.wordIndices }
    }

    /**
     * Rebuilds all tile views on each call, in tileParts order, so child index matches tile index.
     * Placed tiles are made invisible but keep their slot so the layout does not shift.
     */
    private fun refreshTiles() {
        mDataBinding.tilesContainer.removeAllViews()
        val tileVisible = step == PlaybackStep.SPELL || replayReturnStep == PlaybackStep.SPELL
        if (!tileVisible) return
        tileParts.forEach { part ->
            val tileView = layoutInflater.inflate(R.layout.item_spell_tile, mDataBinding.tilesContainer, false)
            tileView.findViewById<TextView>(R.id.tv_tile_text).apply {
                text = part.text
                setTextColor(
                    when {
                        part.wrong -> Color.parseColor("#FF6256")
                        part.correct -> Color.parseColor("#27B84D")
                        else -> Color.parseColor("#EFA93D")
                    }
                )
            }
            tileView.setBackgroundResource(
                when {
                    part.wrong -> R.drawable.shape_spell_tile_wrong
                    part.correct -> R.drawable.shape_spell_tile_correct
                    else -> R.drawable.shape_spell_tile_normal
                }
            )
            tileView.alpha = if (part.matched) 0f else 1f
            tileView.setOnClickListener {
                handleTileClick(part, tileView)
            }
            mDataBinding.tilesContainer.addView(tileView)
        }
    }

    /**
     * Chooses record, stop, replay and listen controls from the recording state.
     */
    private fun refreshFollowControls() {
        val followVisible = step == PlaybackStep.FOLLOW || replayReturnStep == PlaybackStep.FOLLOW
        if (!followVisible) {
            mDataBinding.followControls.visibility = View.GONE
            return
        }
        mDataBinding.followControls.visibility = View.VISIBLE
        mDataBinding.recordButton.isEnabled = !submittingRecord
        if (recording || recordingPreparing) {
            mDataBinding.recordProgressView.visibility = if (recording) View.VISIBLE else View.GONE
            mDataBinding.recordButton.visibility = View.VISIBLE
            mDataBinding.recordButton.setImageResource(R.drawable.spell_pause_icon)
            mDataBinding.replayRecordButton.visibility = View.GONE
            mDataBinding.listenRecordButton.visibility = View.GONE
            mDataBinding.followGif.visibility = View.GONE
            setSoundControlsEnabled(false)
        } else {
            mDataBinding.recordProgressView.visibility = View.GONE
            // While idle it shows the share of the limit used: 45 s left of 60 gives 0.25.
            mDataBinding.recordProgressView.setProgress(((recordLimitSeconds - recordCountdown).toFloat() / recordLimitSeconds).coerceIn(0f, 1f))
            if (hasRecording) {
                // A recording flag with no playable path keeps the record button instead of the
                // playback buttons.
                if (userAudioPath.isEmpty()) {
                    mDataBinding.recordButton.visibility = View.VISIBLE
                    mDataBinding.recordButton.setImageResource(R.drawable.wr_record_normal_btn)
                    mDataBinding.replayRecordButton.visibility = View.GONE
                    mDataBinding.listenRecordButton.visibility = View.GONE
                } else {
                    mDataBinding.recordButton.visibility = View.GONE
                    mDataBinding.replayRecordButton.visibility = View.VISIBLE
                    mDataBinding.listenRecordButton.visibility = View.VISIBLE
                }
                if (showScoreGif) {
                    updateFollowGif()
                } else {
                    mDataBinding.followGif.visibility = View.GONE
                }
            } else {
                mDataBinding.recordButton.visibility = View.VISIBLE
                mDataBinding.recordButton.setImageResource(R.drawable.wr_record_normal_btn)
                mDataBinding.replayRecordButton.visibility = View.GONE
                mDataBinding.listenRecordButton.visibility = View.GONE
                mDataBinding.followGif.visibility = View.GONE
            }
            // Sound controls stay disabled until an upload finishes.
            setSoundControlsEnabled(!submittingRecord)
        }
    }

    private fun setSoundControlsEnabled(enabled: Boolean) {
        listOf(mDataBinding.soundButton, mDataBinding.replayRecordButton, mDataBinding.listenRecordButton).forEach {
            it.isEnabled = enabled
            it.alpha = if (enabled) 1f else 0.45f
        }
    }

    /**
     * Chooses one of three feedback GIFs by score: 20 or below, up to 50, or above. A score of 35
     * shows the second.
     */
    private fun updateFollowGif() {
        if (suggestedScore <= 0) {
            mDataBinding.followGif.visibility = View.GONE
            return
        }
        val gifRes = when {
            suggestedScore <= 20f -> R.drawable.spell_good_1
            suggestedScore <= 50f -> R.drawable.spell_good_2
            else -> R.drawable.spell_good_3
        }
        mDataBinding.followGif.visibility = View.VISIBLE
        Glide.with(this)
            .asGif()
            .load(gifRes)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(mDataBinding.followGif)
    }

    /**
     * The arrow icon shows next lesson or next word; when neither is allowed it fades out and is
     * disabled.
     */
    private fun updateNextArrow() {
        val canTap = canGoNextWord() || isShowingNextLesson()
        mDataBinding.nextArrow.setImageResource(if (isShowingNextLesson()) R.drawable.spell_next_lesson else R.drawable.spell_next_word)
        mDataBinding.nextArrow
            .animate()
            .alpha(if (canTap) 1f else 0f)
            .setDuration(180L)
            .start()
        mDataBinding.nextArrow.isEnabled = canTap
    }

    private fun refreshProgress(animated: Boolean = true) {
        updateProgressBar(animated, displayedStars, taskProgress, null)
    }

    /**
     * Plays an SVGA once; the called flag and the removed callback make onFinished run at most
     * once per play. The final lesson skips straight to the callback.
     */
    private fun playSvga(svgaView: SVGAImageView, videoItem: SVGAVideoEntity, onFinished: (() -> Unit)?) {
        if (finalLesson) {
            onFinished?.invoke()
            return
        }
        svgaView.stopAnimation()
        svgaView.setImageDrawable(SVGADrawable(videoItem))
        svgaView.loops = 1
        svgaView.visibility = View.VISIBLE
        svgaView.callback = object : SVGACallback {
            var called = false
            override fun onFinished() {
                if (!called) {
                    called = true
                    svgaView.callback = null
                    onFinished?.invoke()
                }
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        svgaView.startAnimation()
    }

    /**
     * Reads the lesson list passed to start. Bad JSON leaves the list empty, entries without an id
     * are dropped, and the current lesson is found by id (-1 if missing, which turns off
     * next-lesson).
     */
    private fun parseLessonList() {
        val json = intent.getStringExtra("lessonListJson").orEmpty()
        if (json.isEmpty()) {
            return
        }
        val parsed = runCatching {
            Gson().fromJson(json, Array<SpellActivityDetailListInfo>::class.java) ?: emptyArray()
        }.getOrNull() ?: return
        lessons.clear()
        lessons.addAll(parsed.filter { it.activityDetailId.isNotEmpty() })
        lessonIndex = lessons.indexOfFirst { it.activityDetailId == activityDetailId }
    }

    /**
     * Sets the stars shown at lesson start, never below maxStarCount. A lesson whose star count
     * already reaches its total is shown complete: 5 words give a full bar of 10 tasks with the
     * stars lit without animation.
     */
    private fun resetDisplayedStars() {
        if (finalLesson) {
            starCount = 0
            maxStarCount = 0
            displayedStars = 0
            refreshProgress(animated = false)
            return
        }
        val lesson = lessons.getOrNull(lessonIndex)
        if (lesson != null && lesson.totalStarCount > 0 && lesson.starCount >= lesson.totalStarCount) {
            taskProgress = wordTotal * 2
            starCount = lesson.totalStarCount.coerceIn(0, 3)
            displayedStars = starCount.coerceAtLeast(maxStarCount)
            maxStarCount = displayedStars
            refreshProgress(animated = false)
            return
        }
        // Takes the lesson's stars, or keeps the current count if the lesson is not in the list.
        starCount = (lesson?.starCount ?: starCount).coerceIn(0, 3)
        displayedStars = starCount.coerceAtLeast(maxStarCount)
        maxStarCount = displayedStars
        refreshProgress(animated = true)
    }

    /**
     * A target that adds no star replays the light on the current star; otherwise the new stars
     * light one after another.
     */
    private fun animateStars(
        from: Int,
        to: Int,
        token: Int,
        completedTaskCountForProgress: Int,
        onFinished: (() -> Unit)?
    ) {
        if (to <= from) {
            playSingleStar(from, token, completedTaskCountForProgress, onFinished)
            return
        }
        SoundUtils.playSound(this, R.raw.spell_progress_star_show)
        playStarsFrom(from, to, token, completedTaskCountForProgress) { onFinished?.invoke() }
    }

    // Replays the light animation on the star that is already lit
    private fun playSingleStar(
        currentLit: Int,
        token: Int,
        completedTaskCountForProgress: Int,
        onFinished: (() -> Unit)?
    ) {
        val stars = listOf(mDataBinding.progressStarSvga1, mDataBinding.progressStarSvga2, mDataBinding.progressStarSvga3)
        // With no star lit, currentLit 0 is clamped to 1, so the first star is used.
        val index = currentLit.coerceIn(1, stars.size) - 1
        if (token != animationToken) return
        SoundUtils.playSound(this, R.raw.spell_progress_star_show)
        playStarAnimation(stars[index]) {
            if (token != animationToken) return@playStarAnimation
            displayedStars = maxOf(displayedStars, currentLit).coerceAtMost(3)
            updateProgressBar(
                animated = false,
                visibleLitStepCount = displayedStars,
                completedTaskCount = completedTaskCountForProgress,
                onProgressFinished = null
            )
            onFinished?.invoke()
        }
    }

    /**
     * Counts one finished task and queues its animation. The response's stars can only raise the
     * count, capped at 3. With 5 words the total is 10; progress 6 becomes 7. Calls at or beyond
     * the total are ignored.
     */
    private fun advanceTaskProgress(starCount: Int?) {
        TrackLog.e("pround", "advanceTaskProgress: ")
        if (finalLesson) {
            return
        }
        val totalTaskCount = wordTotal * 2

        if (totalTaskCount <= 0 || taskProgress >= totalTaskCount) {
            return
        }
        taskProgress = (taskProgress + 1).coerceAtMost(totalTaskCount)
        if (starCount != null) {
            val nextDisplayedStars = starCount.coerceIn(0, 3)
            this.starCount = this.starCount.coerceAtLeast(nextDisplayedStars)
            maxStarCount = maxStarCount.coerceAtLeast(nextDisplayedStars)
        }
        enqueueProgress(ProgressSequenceTarget(taskProgress, maxStarCount))
    }

    /**
     * Starts the queue only when idle; otherwise the target waits for the current animation to
     * finish.
     */
    private fun enqueueProgress(target: ProgressSequenceTarget) {
        TrackLog.e("pround", "playProgressSequence: ")
        if (finalLesson) {
            return
        }
        progressQueue.add(target)
        if (!progressQueueBusy) {
            runNextProgressTarget()
        }
    }

    /**
     * Plays the next queued target: the star burst first, then the bar fill and the star lighting
     * together. The flags wait for both before the next target starts, and each step checks the
     * captured token.
     */
    private fun runNextProgressTarget() {
        if (finalLesson) {
            return
        }
        val target = progressQueue.firstOrNull() ?: run {
            progressQueueBusy = false
            return
        }
        progressQueue.removeAt(0)
        progressQueueBusy = true
        val token = animationToken
        val fromStars = displayedStars
        // The target can raise the stars but never lower what is already lit.
        val toStars = fromStars.coerceAtLeast(target.litStepCount.coerceIn(0, 3))
        playStarFly {
            if (token != animationToken) return@playStarFly
            var progressDone = false
            var starsDone = false
            SoundUtils.playSound(this, R.raw.spell_progress_grow)
            // The bar grows while the stars still show their count from before this target;
            // animateStars lights the new ones.
            updateProgressBar(
                animated = true,
                visibleLitStepCount = fromStars,
                completedTaskCount = target.completedTaskCount,
                onProgressFinished = {
                    if (token == animationToken) {
                        progressDone = true
                        if (starsDone) {
                            onProgressDone(token)
                        }
                    }
                }
            )
            animateStars(fromStars, toStars, token, target.completedTaskCount) {
                starsDone = true
                if (progressDone) {
                    onProgressDone(token)
                }
            }
        }
    }

    /**
     * Frees the queue and pulls the next target; stale tokens are ignored so a new word's queue is
     * not disturbed.
     */
    private fun onProgressDone(token: Int) {
        if (token != animationToken) return
        progressQueueBusy = false
        runNextProgressTarget()
    }

    /**
     * Sets the bar to completedTaskCount out of wordTotal * 2 as a percentage (7 of 10 gives 70),
     * then lights the first visibleLitStepCount of the three stars. With no tasks the bar stays at
     * 0.
     */
    private fun updateProgressBar(animated: Boolean, visibleLitStepCount: Int, completedTaskCount: Int, onProgressFinished: (() -> Unit)?) {
        if (finalLesson) {
            hideProgressAndSvgaViews()
            return
        }
        mDataBinding.progressTrack.visibility = View.VISIBLE
        val totalTaskCount = wordTotal * 2
        val progress = if (totalTaskCount <= 0) 0f else completedTaskCount * 100f / totalTaskCount
        if (animated) {
            mDataBinding.progressFill.setProgressWithAnim(progress, 900L) {
                onProgressFinished?.invoke()
            }
        } else {
            mDataBinding.progressFill.setProgress(progress)
            onProgressFinished?.invoke()
        }
        listOf(mDataBinding.progressStar1, mDataBinding.progressStar2, mDataBinding.progressStar3).forEachIndexed { index, view ->
            view.setImageResource(
                if (index < visibleLitStepCount) {
                    R.drawable.spell_big_star_light
                } else {
                    R.drawable.spell_big_star_dark
                }
            )
        }
    }

    /**
     * Hides the bar and stops all star SVGAs, removing their callbacks.
     */
    internal fun hideProgressAndSvgaViews() {
        mDataBinding.progressTrack.visibility = View.INVISIBLE
        listOf(mDataBinding.progressStarSvga1, mDataBinding.progressStarSvga2, mDataBinding.progressStarSvga3, mDataBinding.starBurstView).forEach {
            it.stopAnimation()
            it.visibility = View.GONE
            it.callback = null
        }
    }

    private fun playStarFly(onFinished: (() -> Unit)?) {
        if (finalLesson) {
            onFinished?.invoke()
            return
        }
        SoundUtils.playSound(this, R.raw.spell_star_fly_progress)
        playStarBurst(onFinished)
    }

    /**
     * Uses the preloaded burst animation when available, otherwise decodes it and keeps it. A
     * decode error still calls onFinished so the queue continues.
     */
    private fun playStarBurst(onFinished: (() -> Unit)?) {
        if (finalLesson) {
            onFinished?.invoke()
            return
        }
        val loaded = burstSvga
        if (loaded != null) {
            playSvga(mDataBinding.starBurstView, loaded, onFinished)
            return
        }
        SVGAParser(this).decodeFromAssets("svga/spell_star_fly.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                burstSvga = videoItem
                playSvga(mDataBinding.starBurstView, videoItem, onFinished)
            }

            override fun onError() {
                mDataBinding.starBurstView.visibility = View.GONE
                onFinished?.invoke()
            }
        })
    }

    /**
     * Lights stars from index from up to index to, with both clamped to the three star views.
     */
    private fun playStarsFrom(
        from: Int,
        to: Int,
        token: Int,
        completedTaskCountForProgress: Int,
        onFinished: (() -> Unit)?
    ) {
        if (finalLesson) {
            return
        }
        val stars = listOf(mDataBinding.progressStarSvga1, mDataBinding.progressStarSvga2, mDataBinding.progressStarSvga3)
        val start = from.coerceIn(0, stars.size)
        val end = to.coerceIn(0, stars.size)
        playStarsSequence(token, end, onFinished, stars, completedTaskCountForProgress, start)
    }

    /**
     * Lights one star, updates displayedStars (capped at maxStarCount) and the bar, then recurses
     * to the next index until end.
     */
    private fun playStarsSequence(
        token: Int,
        end: Int,
        onFinished: (() -> Unit)?,
        stars: List<SVGAImageView>,
        completedTaskCountForProgress: Int,
        index: Int
    ) {
        if (token != animationToken) return
        if (index >= end) {
            onFinished?.invoke()
            return
        }
        val starView = stars[index]
        playStarAnimation(starView) {
            if (token != animationToken) return@playStarAnimation
            val next = index + 1
            displayedStars = next.coerceAtMost(maxStarCount)
            updateProgressBar(
                animated = false,
                visibleLitStepCount = displayedStars,
                completedTaskCount = completedTaskCountForProgress,
                onProgressFinished = null
            )
            playStarsSequence(token, end, onFinished, stars, completedTaskCountForProgress, next)
        }
    }

    /**
     * Same caching and error rules as playStarBurst, for the per-star light animation.
     */
    private fun playStarAnimation(svgaView: SVGAImageView, onFinished: (() -> Unit)?) {
        if (finalLesson) {
            onFinished?.invoke()
            return
        }
        val loaded = lightSvga
        if (loaded != null) {
            playSvga(svgaView, loaded, onFinished)
            return
        }
        SVGAParser(this).decodeFromAssets("svga/spell_turnup_light.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                lightSvga = videoItem
                playSvga(svgaView, videoItem, onFinished)
            }

            override fun onError() {
                svgaView.visibility = View.GONE
                onFinished?.invoke()
            }
        })
    }

    /**
     * Decodes both animations in the background at startup so the first progress step does not
     * wait; a failure here leaves them to be decoded on first use.
     */
    private fun createSvgaLoadersIfNeeded() {
        if (finalLesson) return
        if (burstSvga == null) {
            SVGAParser(this).decodeFromAssets("svga/spell_star_fly.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    burstSvga = videoItem
                }

                override fun onError() = Unit
            })
        }
        if (lightSvga == null) {
            SVGAParser(this).decodeFromAssets("svga/spell_turnup_light.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    lightSvga = videoItem
                }

                override fun onError() = Unit
            })
        }
    }

    /**
     * Shows the word image only when the word has one; the placeholder and error states use the
     * same fill.
     */
    private fun loadWordImage() {
        val imageUrl = currentWord?.imageUrl.orEmpty()
        mDataBinding.wordImageBox.visibility = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        if (imageUrl.isNotEmpty()) {
            Glide.with(this)
                .load(getFileCompleteUrl(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ColorDrawable(Color.parseColor("#E7F8FF")))
                .error(ColorDrawable(Color.parseColor("#E7F8FF")))
                .into(mDataBinding.wordImage)
        }
    }

    private fun resetForLesson() {
        submitState.resetForLesson()
    }

    /**
     * Converts dp to pixels with rounding: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
     */
    internal fun dp(value: Float): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * After an accepted spell result, the word moves to the follow-read step.
     */
    private fun resumeSpellStep() {
        step = PlaybackStep.FOLLOW
        refreshViews()
    }

    /**
     * Checks run in order: already submitted, in flight, lesson already ended, final lesson,
     * missing record. Only after all of them is a request sent, once, guarded by beginSpellSubmit.
     */
    private fun submitSpellResult() {
        if (submitState.spellRecordSubmitted) {
            resumeSpellStep()
            return
        }
        if (submitState.submittingSpellRecord) {
            return
        }
        if (submitState.endGkPracticeCalled) {
            submitState.markSpellSubmittedLocally()
            resumeSpellStep()
            return
        }
        if (finalLesson) {
            submitState.markSpellSubmittedLocally()
            resumeSpellStep()
            return
        }
        if (activityDetailRecordId.isEmpty()) {
            onSpellFailed("暂无关卡记录，无法提交拼写结果")
            return
        }
        if (submitState.beginSpellSubmit()) {
            viewModel.submitGkPractice(SubmitGkPracticeReq.spell(activityDetailRecordId, currentWord?.wordId.orEmpty()))
        }
    }

    // First failure retries the submit once; a second failure restarts the word
    private fun onSpellFailed(message: String) {
        showToast(message)
        // Clears the pending flag so the submit can run again later.
        recordingPending = false
        if (retryStage == 0) {
            retryStage = 1
            // The retry runs after 600 ms unless the result was submitted or another submit
            // started meanwhile.
            mainHandler.postDelayed({
                if (!submitState.spellRecordSubmitted && !submitState.submittingSpellRecord) {
                    submitSpellResult()
                }
            }, 600L)
        } else {
            // The same word is rebuilt from scratch (wordIndex unchanged), with new shuffled tiles
            // and the sound step replayed.
            retryStage = 0
            resetForNextWord()
            buildWordData(currentWord)
            loadLatestWordRecord()
            playWordSound()
        }
    }

    private fun animateSoundButton() {
        AnimationUtil.scalePlayMyRecord(this, mDataBinding.soundButton)
    }

    private fun animateListenButton() {
        AnimationUtil.scalePlayMyRecord(this, mDataBinding.listenRecordButton)
    }

    /**
     * Toggles playback of the learner's recording. A timestamp query parameter is appended to skip
     * cached audio: "a.mp3" becomes "a.mp3?t=…" and "a.mp3?x=1" becomes "a.mp3?x=1&t=…".
     */
    internal fun playMyVoice() {
        playClick()
        if (recording) {
            showToast("请先停止录音")
            return
        }
        if (userAudioPath.isEmpty()) {
            showToast("请先完成录音")
            return
        }
        if (userAudioPlaying) {
            mediaPlayer.stop()
            userAudioPlaying = false
            resetListenButton()
            return
        }
        stopSoundPlayback()
        userAudioPlaying = true
        animateListenButton()
        TrackLog.e("pround ", "userAudioPath=$userAudioPath")
        if (!playUrl2(if (userAudioPath.contains("?")) "$userAudioPath&t=${System.currentTimeMillis()}" else "$userAudioPath?t=${System.currentTimeMillis()}")) {
            userAudioPlaying = false
            resetListenButton()
            showToast("暂无可播放的录音")
        }
    }

    /**
     * Plays the split's phonetic audio on a correct tap, and only when its URL resolves.
     */
    private fun playPhonetic(part: WordPart) {
        val audioUrl = part.phoneticAudioUrl.orEmpty()
        if (getFileCompleteUrl(audioUrl).isNotEmpty()) {
            playUrl2(audioUrl)
        }
    }

    /**
     * Returns false when the URL does not resolve or the player throws, so callers can skip to the
     * next step instead of waiting for a completion.
     */
    private fun playUrl2(url: String): Boolean {
        val full = getFileCompleteUrl(url)
        if (full.isEmpty()) {
            return false
        }
        return runCatching {
            mediaPlayer.stop()
            mediaPlayer.playUrl(full)
            true
        }.getOrDefault(false)
    }

    /**
     * Shakes the view sideways by 8 dp, then 6 dp, and back over 360 ms.
     */
    private fun shakeView(view: View) {
        val distance = dp(8f).toFloat()
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance, -distance, dp(6f).toFloat(), 0f).apply {
            duration = 360L
            start()
        }
    }

    private fun resetSoundButton() {
        mDataBinding.soundButton.clearAnimation()
        mDataBinding.soundButton.scaleX = 1f
        mDataBinding.soundButton.scaleY = 1f
    }

    private fun resetListenButton() {
        mDataBinding.listenRecordButton.clearAnimation()
        mDataBinding.listenRecordButton.scaleX = 1f
        mDataBinding.listenRecordButton.scaleY = 1f
    }

    internal fun playClick() {
        SoundUtils.playSound(this, R.raw.click_btn)
    }

    /**
     * Asks for confirmation unless the last word's follow-read is done; leaving then stops sounds
     * and any recording.
     */
    internal fun handleBack() {
        playClick()
        if (!isLastWordDone()) {
            NormalMsgDialog.Builder()
                .setTitle("提示")
                .setContent("是否要退出当前关卡")
                .setLeftBtnText("取消")
                .setLefTextColor(R.color.color_3D3D3D)
                .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                .setRightBtnText("确定")
                .setRightBackground(R.mipmap.icon_purple_btn_bg)
                .setRightTextColor(R.color.white)
                .setLeftBtnClickListener {
                    playClick()
                }
                .setRightBtnClickListener {
                    playClick()
                    exitActivity()
                }
                .build()
                .show(supportFragmentManager, "normalMsgDialog")
            return
        }
        exitActivity()
    }

    /**
     * Stops any running evaluation so the recorder is not left running after finish.
     */
    private fun exitActivity() {
        cancelSoundQueue()
        if (recording) {
            OralEvaluationUtils.stopOralEvaluation()
        }
        finish()
    }

    /**
     * Acts as a toggle: pressed during a replay it cancels and returns to the step the replay came
     * from; otherwise it replays the word, returning to the current step afterward.
     */
    internal fun replayWord() {
        if (recording || submitState.submittingSpellRecord || recordingPending) {
            return
        }
        playClick()
        val returnStep = replayReturnStep
        if (keepSpellControls && (returnStep == PlaybackStep.SPELL || returnStep == PlaybackStep.FOLLOW)) {
            cancelSoundQueue()
            step = returnStep
            playingSoundIndex = -1
            refreshViews()
        } else {
            stopSoundPlayback()
            playWordSound(keepSpellControls = true, replayReturnStep = step)
        }
    }

    /**
     * Acts only in FOLLOW or during a replay from it. After microphone permission it stops and
     * submits a running recording, or starts a new one.
     */
    internal fun startFollow() {
        if (step != PlaybackStep.FOLLOW && replayReturnStep != PlaybackStep.FOLLOW) {
            return
        }
        if (submittingRecord) {
            showToast("录音正在提交，请稍候")
            return
        }
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "演讲需要麦克风权限来，请允许！"
        ) {
            if (recording) {
                stopRecordingAndSubmit()
            } else {
                startFollowRecording()
            }
        }
    }

    internal fun nextWord() {
        if (!canGoNextWord()) {
            return
        }
        // Progress is raised to at least two tasks per finished word, so words whose animations
        // were cut short still count.
        resetForNextWord()
        wordIndex++
        taskProgress = taskProgress.coerceAtLeast(wordIndex * 2)
        buildWordData(currentWord)
        loadLatestWordRecord()
        playWordSound()
    }

    /**
     * Moves on only when the next-lesson arrow is shown and the next lesson has an id.
     */
    internal fun nextLesson() {
        if (!isShowingNextLesson()) {
            return
        }
        val lesson = lessons.getOrNull(lessonIndex + 1)?.takeIf { it.activityDetailId.isNotEmpty() }
        if (lesson == null) {
            showToast("暂无课程数据")
            return
        }
        showXhrLoading()
        // The lesson ID and index change only once the start request for that lesson succeeds.
        pendingLessonIndex = lessonIndex + 1
        viewModel.requestStart(activityId, lesson.activityDetailId)
    }
}
