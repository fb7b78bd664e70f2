/*
 * Looks up ActionSheetDialog child views by id. Each lookup goes through requireView, so it throws
 * IllegalStateException before onCreateView returns or after the view is destroyed.
 */
package com.synolor.common.base.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.common.R
import com.synolor.common.base.dialog.common.ActionSheet

internal fun ActionSheetDialog.getActionSheet(): ActionSheet {
    return requireView().findViewById(R.id.mActionSheet)
}

internal fun ActionSheetDialog.getRootView(): ConstraintLayout {
    return requireView().findViewById(R.id.mRootView)
}

internal fun ActionSheetDialog.getViewBlank(): View {
    return requireView().findViewById(R.id.mViewBlank)
}
