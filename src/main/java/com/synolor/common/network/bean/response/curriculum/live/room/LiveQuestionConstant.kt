/*
 * Top-level constants shared by the live-room question beans and their IntDef and StringDef
 * annotations, covering question type, question state, commit status, answer result and the
 * true-or-false option strings.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

/**
 * 题目类型：1：单选，2：判断
 */
const val SINGLE_CHOOSE = 1
const val TRUE_OR_FALSE = 2
/**
 * 答题状态：1发送题目，2答案已经培训(可以显示【答案已经公布、显示题目正确答案】)，3老师结束答题（其他学员可以继续答题）
 *，4全体学员完成答题，5老师取消了本次答题
 */
const val QUESTION_SENDED = 1
const val QUESTION_ANSWER_SETTED = 2
const val QUESTION_TEACHER_COMPLETED = 3
const val QUESTION_ALL_STUDENT_COMPLETED = 4
const val QUESTION_TEACHER_CANCEL = 5
/**
 * 是否提交答案：0-未提交，1-已提交
 */
const val DID_NOT_COMMIT = 0
const val COMMITTED = 1
/**
 * 答题结果：0-错误，1-正确
 */
const val RESULT_WRONG = 0
const val RESULT_CORRECT = 1
/**
 * 判断题的选项，1：正确，0：错误
 */
const val TRUE_OR_FALSE_CORRECT = "1"
const val TRUE_OR_FALSE_WRONG = "0"
/**
 * LiveQuestionState also accepts this -1 as a state.
 */
const val EMPTY = -1
