/*
 * Holds the items-per-row constant shared by the dialog and adapter, and looks up the answer sheet
 * dialog's views by id.
 */
@file:JvmName("TimuAnswerSheetDialogKt")

package com.synolor.xinghuoxue.control.timu.single.answersheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.synolor.xinghuoxue.R

/**
 * Items per grid row, used by the adapter's last-row check and by the item decoration. The
 * GridLayoutManager's literal span count of 5 must stay equal to it for that math to hold.
 */
internal const val TIMU_ANSWER_ROWS = 5

internal fun findCloseClickView(view: TimuAnswerSheetDialog): View =
    view.findViewById(R.id.mCloseIvClickView)

internal fun findConfirmButton(view: TimuAnswerSheetDialog): TextView =
    view.findViewById(R.id.mConfirmBtn)

internal fun findRecyclerView(view: TimuAnswerSheetDialog): RecyclerView =
    view.findViewById(R.id.mRv)

internal fun findStatusIcon(view: TimuAnswerSheetDialog): ImageView =
    view.findViewById(R.id.mStatusIconIv)

internal fun findTipsGroup(view: TimuAnswerSheetDialog): Group =
    view.findViewById(R.id.mTipsGroup)

internal fun findTipsText(view: TimuAnswerSheetDialog): TextView =
    view.findViewById(R.id.mTipsTv)
