/*
 * Single-operation contract: implementers reset their matched answer when asked.
 */
package com.xiao.question.fragment.multiple

interface IMultipleSubQuestionFragment{

    //重置答案
    fun resetMatchAnswer()

}
