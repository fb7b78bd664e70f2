/*
 * Looks up an answer sheet cell's number text and its bottom view inside an inflated item view.
 */
@file:JvmName("TimuAnswerSheetAdapterKt")

package com.synolor.xinghuoxue.control.timu.single.answersheet

import android.view.View
import android.widget.TextView
import com.synolor.xinghuoxue.R

internal fun findItemText(view: View): TextView = view.findViewById(R.id.mItem)

internal fun findLastView(view: View): View = view.findViewById(R.id.mLastView)
