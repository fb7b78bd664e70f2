package com.synolor.xinghuoxue.control.english.spell

import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.util.SoundUtils

/**
 * Handles setup, click handling and cleanup of the learning screen
 * on behalf of SpellZrpdGkLearnActivity.
 */
class SpellZrpdGkLearnManager(private val activity: SpellZrpdGkLearnActivity) {

    /**
     * Initializes essential components and logic for the learning module.
     */
    fun initialize() {
        SoundUtils.initSoundPool()
        // click_btn is loaded here, but onDestroy releases only the list without it.
        SoundUtils.loadSound(activity, getSoundsWithClick())
        OralEvaluationUtils.initOralEvaluationUtils()

        // On the final lesson the progress and star views are hidden, and their three sounds are
        // never loaded.
        if (activity.isCurrentFinalLesson) {
            activity.hideProgressAndSvgaViews()
        }

        // 录音进度条线宽 4dp
        activity.learnBinding.recordProgressView.setStrokeWidthPx(activity.dp(4f))

        // The media player and observers are set up before the initial data request.
        activity.setUpMediaPlayer()
        activity.setUpViewModelObservers()

        activity.requestInitialData()
    }

    /**
     * Binds all user-facing views to their respective handler methods in the manager.
     */
    fun bindViewListeners() {
        activity.learnBinding.apply {
            ivBack.setOnClickListener { onBackClicked() }
            ivClose.setOnClickListener { onBackClicked() }
            soundButton.setOnClickListener { onSoundClicked() }
            recordButton.setOnClickListener { onRecordClicked() }
            replayRecordButton.setOnClickListener { onReplayRecordClicked() }
            listenRecordButton.setOnClickListener { onListenClicked() }
            nextArrow.setOnClickListener { onNextArrowClicked() }
        }
    }

    /**
     * Handles cleanup of all resources used by the learning module.
     */
    fun onDestroy() {
        activity.cancelSoundQueue()
        // Drops every pending message and runnable so none of them runs after the resources below
        // are released.
        activity.learnMainHandler.removeCallbacksAndMessages(null)

        // Animations are stopped and callbacks cleared so no finish callback fires during
        // teardown.
        listOf(
            activity.learnBinding.progressStarSvga1,
            activity.learnBinding.progressStarSvga2,
            activity.learnBinding.progressStarSvga3,
            activity.learnBinding.starBurstView
        ).forEach {
            it.stopAnimation()
            it.callback = null
        }

        activity.learnMediaPlayer.release()
        OralEvaluationUtils.release()
        SoundUtils.releaseSound(getSoundsWithoutClick())
    }

    fun onListenClicked() {
        activity.playMyVoice()
    }

    fun onNextArrowClicked() {
        activity.playClick()
        // Moves to the next lesson when the next-lesson arrow is active; otherwise it moves to the
        // next word.
        if (activity.shouldShowNextLessonArrow) {
            activity.nextLesson()
        } else {
            activity.nextWord()
        }
    }

    fun onRecordClicked() {
        activity.startFollow()
    }

    fun onReplayRecordClicked() {
        // Replaying a recording starts a new follow attempt, the same as the record button.
        activity.startFollow()
    }

    fun onSoundClicked() {
        activity.replayWord()
    }

    /**
     * Delegates back handling to the activity.
     */
    fun onBackClicked() {
        activity.handleBack()
    }

    /**
     * Sound resources loaded for the module, including the click sound.
     */
    private fun getSoundsWithClick(): List<Int> {
        // Must stay in step with getSoundsWithoutClick, which differs only by click_btn. For
        // example, a final lesson loads 2 sounds and any other lesson loads 5.
        return buildList {
            add(R.raw.click_btn)
            add(R.raw.error)
            if (!activity.isCurrentFinalLesson) {
                add(R.raw.spell_progress_grow)
                add(R.raw.spell_progress_star_show)
                add(R.raw.spell_star_fly_progress)
            }
        }
    }

    /**
     * Sound resources released on destroy; the click sound is not included.
     */
    private fun getSoundsWithoutClick(): List<Int> {
        return buildList {
            add(R.raw.error)
            if (!activity.isCurrentFinalLesson) {
                add(R.raw.spell_progress_grow)
                add(R.raw.spell_progress_star_show)
                add(R.raw.spell_star_fly_progress)
            }
        }
    }
}
