/*
 * Extension properties used by ActionSheet and its holders to find views by id under any receiver
 * view, searching again on every access; each id has to exist under the view it is called on.
 */
package com.synolor.common.base.dialog.common

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.R
import com.synolor.common.widget.round.RoundFrameLayout

internal val View.mCancelTv: TextView
    get() = findViewById(R.id.mCancelTv)

internal val View.mListContainer: RoundFrameLayout
    get() = findViewById(R.id.mListContainer)

internal val View.mRecyclerView: RecyclerView
    get() = findViewById(R.id.mRecyclerView)

internal val View.mSheetLine: View
    get() = findViewById(R.id.mSheetLine)

internal val View.mTipsTv: TextView
    get() = findViewById(R.id.mTipsTv)

internal val View.mTv: TextView
    get() = findViewById(R.id.mTv)
