/*
 * Extension properties that find the confirm dialog's views by id in the fragment's view on every
 * access, with no caching; requireView makes each one throw IllegalStateException outside the
 * fragment's view lifecycle.
 */
package com.synolor.common.base.dialog

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.common.R

internal val NormalConfirmDialog.mMessageTv: TextView
get() = requireView().findViewById(R.id.mMessageTv)

internal val NormalConfirmDialog.mNegativeButton: TextView
get() = requireView().findViewById(R.id.mNegativeButton)

internal val NormalConfirmDialog.mPositiveButton: TextView
get() = requireView().findViewById(R.id.mPositiveButton)

internal val NormalConfirmDialog.mRootView: ConstraintLayout
get() = requireView().findViewById(R.id.mRootView)

internal val NormalConfirmDialog.mTitleTv: TextView
get() = requireView().findViewById(R.id.mTitleTv)
