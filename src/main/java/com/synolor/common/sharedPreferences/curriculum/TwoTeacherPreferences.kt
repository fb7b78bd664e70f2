/*
 * Persists the two-teacher course progress of the logged-in student in the xjy_base_sp_v2 file.
 * For word pass, phonics and final exam it keeps a clearance count and a finished flag per
 * assignment, plus a KQYX position and guide-shown flags. Every key starts with "shuangshi_" and
 * the student id, which is read on each call, so after switching accounts the same methods address
 * a different set of keys. The guide keys leave out the assignment id, so each of those flags
 * applies to all of a student's assignments. Methods that take a nullable Context fall back to the
 * application; if both are null, getters return 0 or false and setters write nothing.
 */
package com.synolor.common.sharedPreferences.curriculum

import android.content.Context
import com.synolor.common.biz.user.AccountManager
import com.synolor.framework.BaseApplication

object TwoTeacherPreferences {

    /**
     * Student 1001 and assignment "a9" give "shuangshi_1001_a9_word_pass".
     */
    private fun wordPassKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_word_pass"
    }

    /**
     * The extra "_finished" suffix makes this a key separate from the clearance count, so the
     * count and the flag are stored independently.
     */
    private fun wordPassFinishedKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_word_pass_finished"
    }

    /**
     * This gives "shuangshi_1001_word_pass_guide_shown", one flag per student with no assignment
     * id.
     */
    private fun wordPassGuideShownKey(): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + "word_pass_guide_shown"
    }

    /**
     * The phonics keys follow the word-pass pattern: "shuangshi_1001_a9_phonics".
     */
    private fun phonicsKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_phonics"
    }

    private fun phonicsFinishedKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_phonics_finished"
    }

    private fun phonicsGuideShownKey(): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + "phonics_guide_shown"
    }

    /**
     * The final-exam keys follow the same pattern: "shuangshi_1001_a9_final_exam".
     */
    private fun finalExamKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_final_exam"
    }

    private fun finalExamFinishedKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_final_exam_finished"
    }

    /**
     * This stores a position, not a count: "shuangshi_1001_a9_kqyx_position".
     */
    private fun kqyxPositionKey(assignmentId: String): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_kqyx_position"
    }

    /**
     * A per-student flag: "shuangshi_1001_kqyx_pronunce_test_guide".
     */
    private fun pronunceTestGuideKey(): String {
        return "shuangshi_" + AccountManager.getInstance().loginStudentId + "_" + "kqyx_pronunce_test_guide"
    }

    fun setWordPassClearanceNum(context: Context?, assignmentId: String, clearanceNum: Int) {
        // The elvis chain takes the given context, else the application, else returns without
        // writing.
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .edit().apply {
                putInt(wordPassKey(assignmentId), clearanceNum)
                // Inside the scope block this resolves to Editor.apply(), since the stdlib apply
                // needs a lambda; it queues the write asynchronously.
                apply()
            }
    }

    /**
     * Returns 0 both when nothing is stored and when no context is available, so callers cannot
     * tell the two cases apart.
     */
    fun getWordPassClearanceNum(context: Context?, assignmentId: String): Int {
        val appContext = context ?: BaseApplication.getApplication() ?: return 0
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getInt(wordPassKey(assignmentId), 0)
    }

    fun isWordPassFinished(context: Context?, assignmentId: String): Boolean {
        val appContext = context ?: BaseApplication.getApplication() ?: return false
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getBoolean(wordPassFinishedKey(assignmentId), false)
    }

    /**
     * Finished flags are only ever set to true; nothing here clears them.
     */
    fun setWordPassFinished(context: Context?, assignmentId: String) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putBoolean(wordPassFinishedKey(assignmentId), true)
            apply()
        }
    }

    fun isWordPassGuideShown(context: Context?): Boolean {
        val appContext = context ?: BaseApplication.getApplication() ?: return false
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getBoolean(wordPassGuideShownKey(), false)
    }

    /**
     * Once this is set, isWordPassGuideShown returns true for every assignment of this student.
     */
    fun setWordPassGuideShown(context: Context?) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putBoolean(wordPassGuideShownKey(), true)
            apply()
        }
    }

    fun setPhonicsClearanceNum(context: Context?, assignmentId: String, clearanceNum: Int) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putInt(phonicsKey(assignmentId), clearanceNum)
            apply()
        }
    }

    /**
     * A missing count reads as 0.
     */
    fun getPhonicsClearanceNum(context: Context?, assignmentId: String): Int {
        val appContext = context ?: BaseApplication.getApplication() ?: return 0
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getInt(phonicsKey(assignmentId), 0)
    }

    fun isPhonicsFinished(context: Context?, assignmentId: String): Boolean {
        val appContext = context ?: BaseApplication.getApplication() ?: return false
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getBoolean(phonicsFinishedKey(assignmentId), false)
    }

    /**
     * After this call, isPhonicsFinished returns true for that student and assignment.
     */
    fun setPhonicsFinished(context: Context?, assignmentId: String) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putBoolean(phonicsFinishedKey(assignmentId), true)
            apply()
        }
    }

    fun isPhonicsGuideShown(context: Context?): Boolean {
        val appContext = context ?: BaseApplication.getApplication() ?: return false
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getBoolean(phonicsGuideShownKey(), false)
    }

    fun setPhonicsGuideShown(context: Context?) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putBoolean(phonicsGuideShownKey(), true)
            apply()
        }
    }

    /**
     * 0 means no stored count or no available context.
     */
    fun getFinalExamClearanceNum(context: Context?, assignmentId: String): Int {
        val appContext = context ?: BaseApplication.getApplication() ?: return 0
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getInt(finalExamKey(assignmentId), 0)
    }

    fun setFinalExamClearanceNum(context: Context?, assignmentId: String, clearanceNum: Int) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putInt(finalExamKey(assignmentId), clearanceNum)
            apply()
        }
    }

    fun isFinalExamFinished(context: Context?, assignmentId: String): Boolean {
        val appContext = context ?: BaseApplication.getApplication() ?: return false
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getBoolean(finalExamFinishedKey(assignmentId), false)
    }

    /**
     * After this call, isFinalExamFinished returns true for that student and assignment.
     */
    fun setFinalExamFinished(context: Context?, assignmentId: String) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putBoolean(finalExamFinishedKey(assignmentId), true)
            apply()
        }
    }

    /**
     * The position defaults to 0 for an assignment that has not been saved yet.
     */
    fun getEnglishKQYXPosition(context: Context?, assignmentId: String): Int {
        val appContext = context ?: BaseApplication.getApplication() ?: return 0
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getInt(kqyxPositionKey(assignmentId), 0)
    }

    /**
     * Overwrites any earlier position for the same student and assignment.
     */
    fun setEnglishKQYXPosition(context: Context?, assignmentId: String, position: Int) {
        val appContext = context ?: BaseApplication.getApplication() ?: return
        appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit().apply {
            putInt(kqyxPositionKey(assignmentId), position)
            apply()
        }
    }

    /**
     * Reads false until setEnglishKQYXPronunceTestGuide stores true.
     */
    fun isEnglishKQYXPronunceTestGuide(context: Context?): Boolean {
        val appContext = context ?: BaseApplication.getApplication() ?: return false
        return appContext.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
            .getBoolean(pronunceTestGuideKey(), false)
    }

    /**
     * This takes a non-null Context with no application fallback, and unlike the other guide
     * setters it can store false as well as true.
     */
    fun setEnglishKQYXPronunceTestGuide(context: Context, hasGuided: Boolean) {
        context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE).edit()
            .putBoolean(pronunceTestGuideKey(), hasGuided).apply()
    }
}
