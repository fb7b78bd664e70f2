/*
 * Finds the common dialog fragment's container views by id on each access; mContainer needs the
 * fragment view to exist.
 */
package com.synolor.common.base.dialog.common

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.common.R

internal val BaseCommonDialogFragment.mContainer: ConstraintLayout
get() = requireView().findViewById(R.id.mContainer)

internal val View.mContentContainer: FrameLayout
get() = findViewById(R.id.mContentContainer)
