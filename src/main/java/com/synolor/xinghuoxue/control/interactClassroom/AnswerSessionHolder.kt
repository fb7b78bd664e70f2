/*
 * Keeps one exam answer id for the whole process; takeExamAnswerId returns it once and clears it,
 * so a later take gets null.
 */
package com.synolor.xinghuoxue.control.interactClassroom

object AnswerSessionHolder {

    @Volatile
    private var examAnswerId: String? = null


    fun saveExamAnswerId(id: String?) {
        examAnswerId = id
    }

    fun takeExamAnswerId(): String? {
        val id = examAnswerId
        examAnswerId = null
        return id
    }
}
