/*
 * Stores each logged-in student's progress through the English curriculum modules (phonics, word
 * practice, word test, listen-speak exam and final exam) in one private SharedPreferences file.
 * For every value, a private helper builds the key from a shared prefix, the current
 * loginStudentId from AccountManager, the assignment id (plus a question id for per-question data)
 * and a module suffix. Public setters write through apply(), and the matching getters read the
 * same key back, falling back to a default when nothing was saved. The student id is read on every
 * call, so after an account switch all reads and writes move to the new student's keys.
 */
package com.synolor.common.sharedPreferences.curriculum.ten.english

import android.content.Context
import android.content.SharedPreferences

import com.synolor.common.biz.user.AccountManager
import com.synolor.framework.BaseApplication

/**
 * A stateless singleton: all persisted state lives in the SP_NAME preferences file, and every call
 * reopens that file by name.
 */
object TenEnglishPreferences {

    /**
     * Every method opens this same file name. Renaming it would orphan all progress saved under
     * the old name, because nothing here migrates entries.
     */
    const val SP_NAME = "TenEnglishSp"

    //音标--------------------------------------------

    private fun getPhonicsKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_phonics"

    /**
     * Shares the progress key's text and adds a suffix, so the two are distinct entries. With
     * loginStudentId "S1" and assignment "A7", this gives "shiRenKeTang_S1_A7_phonics_finished",
     * while getPhonicsKey gives "shiRenKeTang_S1_A7_phonics".
     */
    private fun getPhonicsFinishedKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_phonics_finished"

    fun setPhonicsProgress(context: Context?, assignmentId: String, progress: Int) {
        // Uses the caller's context if there is one, otherwise the application. If both are null,
        // the method returns early and the progress is dropped without any error reaching the
        // caller.
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getPhonicsKey(assignmentId), progress)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right afterwards already sees the new value.
        editor.apply()
    }

    fun getPhonicsProgress(context: Context?, assignmentId: String): Int {
        // Returns 0 both when no context is available and when nothing was saved. A caller cannot
        // tell "never started" apart from a stored progress of 0.
        val mContext = context ?: BaseApplication.getApplication() ?: return 0
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getPhonicsKey(assignmentId), 0)
    }

    /**
     * Only ever stores true. No method in this object writes false to this key, so the flag stays
     * set for this student and assignment until the file itself is cleared.
     */
    fun setPhonicsFinished(context: Context?, assignmentId: String) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(getPhonicsFinishedKey(assignmentId), true)
        editor.apply()
    }

    fun isPhonicsFinished(context: Context?, assignmentId: String): Boolean {
        val mContext = context ?: BaseApplication.getApplication() ?: return false
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean(getPhonicsFinishedKey(assignmentId), false)
    }

    /**
     * A separate counter from getPhonicsKey, so the pronunciation index and the general phonics
     * progress advance independently for the same assignment.
     */
    private fun getPhonicsPronunceKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_phonics_pronunce"

    /**
     * Stores symbolIndex exactly as given, with no range check. Negative or out-of-range indices
     * are saved and later returned unchanged.
     */
    fun setPhonicsPronunceProgress(context: Context?, assignmentId: String, symbolIndex: Int) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getPhonicsPronunceKey(assignmentId), symbolIndex)
        editor.apply()
    }

    fun getPhonicsPronunceProgress(context: Context?, assignmentId: String): Int {
        val mContext = context ?: BaseApplication.getApplication() ?: return 0
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getPhonicsPronunceKey(assignmentId), 0)
    }

    /**
     * Per assignment, so the tips flag starts unset for each new assignment even when it was set
     * for an earlier one.
     */
    private fun getPhonicsPronunceTipsKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_phonics_pronunce_tips"

    /**
     * A one-way flag, like setPhonicsFinished: nothing here resets it to false.
     */
    fun setPronunceTipsShowed(context: Context?, assignmentId: String) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(getPhonicsPronunceTipsKey(assignmentId), true)
        editor.apply()
    }

    fun isPronunceTipsShowed(context: Context?, assignmentId: String): Boolean {
        val mContext = context ?: BaseApplication.getApplication() ?: return false
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean(getPhonicsPronunceTipsKey(assignmentId), false)
    }

    //拼读训练--------------------------------------------

    private fun getWordPracticeKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_word_practice"

    /**
     * Word practice keeps both a progress integer and a finished flag, following the same key
     * scheme as phonics but with the "_word_practice" suffix.
     */
    private fun getWordPracticeFinishedKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_word_practice_finished"

    /**
     * Same context fallback as the phonics setters. With no context and no application, the write
     * is skipped.
     */
    fun setWordPracticeProgress(context: Context?, assignmentId: String, practiceProgress: Int) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getWordPracticeKey(assignmentId), practiceProgress)
        editor.apply()
    }

    fun getWordPracticeProgress(context: Context?, assignmentId: String): Int {
        val mContext = context ?: BaseApplication.getApplication() ?: return 0
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getWordPracticeKey(assignmentId), 0)
    }

    /**
     * Writes true only. Once an assignment is marked finished, this object cannot unmark it.
     */
    fun setWordPracticeFinished(context: Context?, assignmentId: String) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(getWordPracticeFinishedKey(assignmentId), true)
        editor.apply()
    }

    /**
     * Defaults to false when the key is absent or no context can be found.
     */
    fun isWordPracticeFinished(context: Context?, assignmentId: String): Boolean {
        val mContext = context ?: BaseApplication.getApplication() ?: return false
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean(getWordPracticeFinishedKey(assignmentId), false)
    }

    //单词测试--------------------------------------------

    private fun getWordTestKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_word_test"

    /**
     * The value is stored as an int under the word-test key exactly as passed.
     */
    fun setWordTestProgress(context: Context?, assignmentId: String, symbolIndex: Int) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getWordTestKey(assignmentId), symbolIndex)
        editor.apply()
    }

    fun getWordTestProgress(context: Context?, assignmentId: String): Int {
        val mContext = context ?: BaseApplication.getApplication() ?: return 0
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getWordTestKey(assignmentId), 0)
    }

    //听说考试--------------------------------------------

    private fun getListenSpeakKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_listen_speak"

    private fun getListenSpeakFinishedKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_listen_speak_finished"

    /**
     * Unlike the earlier sections, the listen-speak methods take a non-null Context and have no
     * application fallback, so callers must supply one.
     */
    fun setListenSpeakModuleProgress(context: Context, assignmentId: String, progress: Int) {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getListenSpeakKey(assignmentId), progress)
        editor.apply()
    }

    fun getListenSpeakModuleProgress(context: Context, assignmentId: String): Int {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // Defaults to 1, unlike the other integer getters here, which default to 0. A first read
        // for a new assignment returns 1, and changing this default changes that first value.
        return sharedPrefs.getInt(getListenSpeakKey(assignmentId), 1)
    }

    private fun getListenSpeakProgressKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_listen_speak_progress"

    /**
     * Stored separately from the module position above, so moving to another module does not reset
     * this value automatically; callers must write both.
     */
    fun setListenSpeakQuestionProgress(context: Context, assignmentId: String, progress: Int) {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getListenSpeakProgressKey(assignmentId), progress)
        editor.apply()
    }

    fun getListenSpeakQuestionProgress(context: Context, assignmentId: String): Int {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getListenSpeakProgressKey(assignmentId), 0)
    }

    private fun getListenSpeakInfoGetKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_listen_speak_info_get"

    /**
     * Saves bigTimuPos under the "_listen_speak_info_get" key.
     */
    fun setListenSpeakInfoGetProgress(context: Context, assignmentId: String, bigTimuPos: Int) {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getListenSpeakInfoGetKey(assignmentId), bigTimuPos)
        editor.apply()
    }

    /**
     * Named differently from its setter but reads the same key from getListenSpeakInfoGetKey, so
     * the pair round-trips. It returns 0 when nothing was saved.
     */
    fun getListenSpeakInfoAccessProgress(context: Context, assignmentId: String): Int {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getListenSpeakInfoGetKey(assignmentId), 0)
    }

    /**
     * Adding questionId gives one entry per question. Entries build up across questions, and
     * nothing in this object removes them.
     */
    private fun getListenSpeakStuAnswerKey(assignmentId: String, questionId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_${questionId}_listen_speak_stu_answer"

    /**
     * Stores answerJson as an opaque string; the object neither parses nor checks it.
     */
    fun setListenSpeakStuAnswer(
        context: Context,
        assignmentId: String,
        questionId: String,
        answerJson: String
    ) {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putString(getListenSpeakStuAnswerKey(assignmentId, questionId), answerJson)
        editor.apply()
    }

    fun getListenSpeakStuAnswer(
        context: Context,
        assignmentId: String,
        questionId: String
    ): String? {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // A missing entry returns the empty-string default passed here rather than the absence of
        // a value.
        return sharedPrefs.getString(getListenSpeakStuAnswerKey(assignmentId, questionId), "")
    }

    /**
     * One entry per student, assignment and question, kept separate from the answer JSON entry for
     * the same question.
     */
    private fun getListenSpeakStuAudioPathKey(assignmentId: String, questionId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_${questionId}_listen_speak_stu_audio_path"

    /**
     * Named for a URL, but it writes the "_stu_audio_path" key that getListenSpeakStuAudioPath
     * reads, so the two methods form a pair.
     */
    fun setListenSpeakStuAudioUrl(
        context: Context,
        assignmentId: String,
        questionId: String,
        audioUrl: String
    ) {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putString(getListenSpeakStuAudioPathKey(assignmentId, questionId), audioUrl)
        editor.apply()
    }

    fun getListenSpeakStuAudioPath(
        context: Context,
        assignmentId: String,
        questionId: String
    ): String? {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // Like the answer getter, returns the empty-string default when no audio entry exists.
        return sharedPrefs.getString(getListenSpeakStuAudioPathKey(assignmentId, questionId), "")
    }

    /**
     * Unlike the other finished setters, it takes a Boolean, so this flag can be cleared again by
     * passing false.
     */
    fun setListenSpeakFinished(context: Context, assignmentId: String, isFinish: Boolean) {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(getListenSpeakFinishedKey(assignmentId), isFinish)
        editor.apply()
    }

    fun isListenSpeakFinished(context: Context, assignmentId: String): Boolean {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean(getListenSpeakFinishedKey(assignmentId), false)
    }

    //最终考试--------------------------------------------
    private fun getFinalExamKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_final_exam"

    private fun getFinalExamFinishedKey(assignmentId: String) =
        "shiRenKeTang_${AccountManager.getInstance().loginStudentId}_${assignmentId}_final_exam_finished"

    /**
     * Overwrites the stored count with clearanceNum; it does not add to the previous value.
     */
    fun setFinalExamClearanceNum(context: Context?, assignmentId: String, clearanceNum: Int) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt(getFinalExamKey(assignmentId), clearanceNum)
        editor.apply()
    }

    /**
     * Returns 0 when no context is available or no count was saved.
     */
    fun getFinalExamClearanceNum(context: Context?, assignmentId: String): Int {
        val mContext = context ?: BaseApplication.getApplication() ?: return 0
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getInt(getFinalExamKey(assignmentId), 0)
    }

    /**
     * A one-way flag, like the phonics and word-practice finished setters.
     */
    fun setFinalExamFinished(context: Context?, assignmentId: String) {
        val mContext = context ?: BaseApplication.getApplication() ?: return
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(getFinalExamFinishedKey(assignmentId), true)
        editor.apply()
    }

    /**
     * Reads the flag for whichever student is logged in at call time, defaulting to false.
     */
    fun isFinalExamFinished(context: Context?, assignmentId: String): Boolean {
        val mContext = context ?: BaseApplication.getApplication() ?: return false
        val sharedPrefs: SharedPreferences =
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean(getFinalExamFinishedKey(assignmentId), false)
    }


}
