/*
 * Lifts the verify panel when the soft keyboard covers its confirm button and lowers it again once
 * the keyboard no longer does. It runs on every layout pass of the activity's root view, but acts
 * only when the visible window bottom differs from the one stored on the activity. appliedOffset
 * holds the lift last applied, so the reverse animation undoes exactly that amount.
 */
package com.synolor.xinghuoxue.control.tab.learn.search.result;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.synolor.common.util.KLog;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchResultActivity activity;
    private int appliedOffset;

    KeyboardLayoutListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int[] position = new int[2];
        activity.verifyView.getSureTv().getLocationOnScreen(position);
        int sureViewBottom = position[1] + activity.verifyView.getSureTv().getMeasuredHeight();
        KLog.d(activity.getStatisticTag(), "global " + sureViewBottom);

        Rect rect = new Rect();
        activity.rootView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom != activity.lastWindowBottom) {
            activity.lastWindowBottom = rect.bottom;

            // Example: confirm bottom 1800, visible bottom 1200 and an offset of 96 give 696 px to
            // lift. When the keyboard closes, the result turns non-positive and the 696 is
            // reversed.
            int keyboardHeight = sureViewBottom - rect.bottom + activity.verticalOffsetPx;
            if (keyboardHeight > 0) {
                // The 150 ms wait lets the keyboard layout settle. animateVerifyMargin sets the
                // margin, so hiding animates back from the margin last set.
                appliedOffset = keyboardHeight;
                activity.verifyView.postDelayed(() -> activity.animateVerifyMargin(keyboardHeight), 150);
            } else if (appliedOffset > 0) {
                final int offset = appliedOffset;
                appliedOffset = 0;
                activity.verifyView.postDelayed(() -> activity.animateVerifyMargin(-offset), 150);
            }
        }
    }
}
