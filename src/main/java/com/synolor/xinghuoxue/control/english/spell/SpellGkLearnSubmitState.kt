/*
 * Guards the sending of a word's spell and follow records, and the once-per-lesson end-of-practice
 * call, against duplicates and overlap. Begin methods claim a single pending slot and return false
 * when it is taken. Finish or mark-locally methods free the slot and record success. resetForWord
 * clears the per-word flags, resetForLesson also clears the end-practice flags, and
 * canBeginEndGkPractice combines both levels.
 */
package com.synolor.xinghuoxue.control.english.spell

import com.synolor.common.network.bean.gf.SubmitGkPracticeReq

class SpellGkLearnSubmitState {

    enum class PendingSubmitType {
        NONE,
        SPELL,
        FOLLOW
    }

    var submittingSpellRecord = false
        private set

    var spellRecordSubmitted = false
        private set

    var followRecordSubmitted = false
        private set

    var pendingSubmitType = PendingSubmitType.NONE
        private set

    /**
     * Held until the follow submission finishes or is marked locally.
     */
    var pendingFollowReq: SubmitGkPracticeReq? = null
        private set

    var endGkPracticeCalled = false
        private set

    var endingGkPractice = false
        private set

    fun resetForWord() {
        submittingSpellRecord = false
        spellRecordSubmitted = false
        followRecordSubmitted = false
        pendingSubmitType = PendingSubmitType.NONE
        pendingFollowReq = null
    }

    fun resetForLesson() {
        endGkPracticeCalled = false
        endingGkPractice = false
        resetForWord()
    }

    /**
     * Refused while any submission is pending or a spell submit is still running, so a repeated
     * tap cannot send the spell record twice.
     */
    fun beginSpellSubmit(): Boolean {
        if (pendingSubmitType != PendingSubmitType.NONE || submittingSpellRecord) {
            return false
        }

        submittingSpellRecord = true
        pendingSubmitType = PendingSubmitType.SPELL
        return true
    }

    fun beginFollowSubmit(req: SubmitGkPracticeReq): Boolean {
        if (pendingSubmitType != PendingSubmitType.NONE) {
            return false
        }

        pendingSubmitType = PendingSubmitType.FOLLOW
        pendingFollowReq = req
        return true
    }

    /**
     * Frees the slot only if SPELL holds it; on failure spellRecordSubmitted stays false, so a
     * later beginSpellSubmit can retry.
     */
    fun finishSpellSubmit(success: Boolean) {
        submittingSpellRecord = false
        if (success) {
            spellRecordSubmitted = true
        }

        if (pendingSubmitType == PendingSubmitType.SPELL) {
            pendingSubmitType = PendingSubmitType.NONE
        }
    }

    fun finishFollowSubmit(success: Boolean) {
        if (success) {
            followRecordSubmitted = true
        }

        if (pendingSubmitType == PendingSubmitType.FOLLOW) {
            pendingSubmitType = PendingSubmitType.NONE
        }

        pendingFollowReq = null
    }

    fun markSpellSubmittedLocally() {
        submittingSpellRecord = false
        spellRecordSubmitted = true
        if (pendingSubmitType == PendingSubmitType.SPELL) {
            pendingSubmitType = PendingSubmitType.NONE
        }
    }

    fun markFollowSubmittedLocally() {
        followRecordSubmitted = true
        if (pendingSubmitType == PendingSubmitType.FOLLOW) {
            pendingSubmitType = PendingSubmitType.NONE
        }

        pendingFollowReq = null
    }

    /**
     * finishEndGkPractice never clears endGkPracticeCalled, so only resetForLesson permits a
     * second call.
     */
    fun beginEndGkPractice(): Boolean {
        if (endGkPracticeCalled || endingGkPractice) {
            return false
        }

        endGkPracticeCalled = true
        endingGkPractice = true
        return true
    }

    fun finishEndGkPractice() {
        endingGkPractice = false
    }

    /**
     * Example: a follow submit that failed leaves followRecordSubmitted false, so this returns
     * false even on the last word of a non-final lesson.
     */
    fun canBeginEndGkPractice(
        hasNextWord: Boolean,
        isFinalLesson: Boolean,
        activityDetailRecordId: String
    ): Boolean {
        return !hasNextWord &&
            !isFinalLesson &&
            activityDetailRecordId.isNotEmpty() &&
            spellRecordSubmitted &&
            followRecordSubmitted &&
            !endGkPracticeCalled &&
            !endingGkPractice
    }
}
