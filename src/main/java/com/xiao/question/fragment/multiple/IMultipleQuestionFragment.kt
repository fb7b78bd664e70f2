/*
 * Page-level operations: reset matched answers, fetch a nullable answer by position, report
 * completion, and select a page by id or position.
 */
package com.xiao.question.fragment.multiple

import com.xiao.question.model.custom.AnswerEntity

interface IMultipleQuestionFragment{

    //重置答案
    fun resetMatchAnswer()
    //获取答案
    fun getTimuAnswer(position: Int): AnswerEntity?
    //题目是否已完成
    fun isQuestionCompleted(): Boolean

    //切换到指定页面ById
    fun selectPageById(questionId: Int)

    //切换到指定页面ByPos
    fun selectPageByPos(position : Int)
}
