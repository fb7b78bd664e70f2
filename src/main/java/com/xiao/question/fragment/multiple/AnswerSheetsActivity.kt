package com.xiao.question.fragment.multiple

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xiao.question.R
import com.synolor.common.widget.titlebar.LImageRTextTitle

/**
 * Each call searches the view tree again; a missing id throws instead of returning null.
 */
fun AnswerSheetsActivity.findRootView(): LinearLayout =findViewById(R.id.mRootView)

fun AnswerSheetsActivity.findActionbarView(): LImageRTextTitle =findViewById(R.id.mActionbarView)

fun AnswerSheetsActivity.findAnswerSheetsRv(): RecyclerView =findViewById(R.id.mAnswerSheetsRv)

/**
 * Searches only under the receiver view, not the whole activity.
 */
fun View.findTipsTv(): TextView =findViewById(R.id.mTipsTv)
fun View.findQuestionIndexContainerFl(): FrameLayout =findViewById(R.id.mQuestionIndexContainerFl)
fun View.findQuestionIndexTv(): TextView =findViewById(R.id.mQuestionIndexTv)
fun AnswerSheetsActivity.findSubmitBtn(): TextView =findViewById(R.id.mSubmitBtn)
