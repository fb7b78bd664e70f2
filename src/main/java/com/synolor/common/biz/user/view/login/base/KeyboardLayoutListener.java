/*
 * Lifts the login screen when the soft keyboard covers the login button, and lowers it again when
 * the keyboard hides. LoginBaseActivity registers this listener on its root view. On each layout
 * pass the listener compares the visible window bottom with the activity's lastVisibleBottom. When
 * that value changes, it asks the activity to shrink or restore its top blank view through
 * animateTopBlankHeight.
 */
package com.synolor.common.biz.user.view.login.base;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.synolor.common.util.KLog;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoginBaseActivity loginActivity;

    KeyboardLayoutListener(LoginBaseActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        loginActivity.mLoginBtnTextView.getLocationOnScreen(location);
        int btnBottom = location[1] + loginActivity.mLoginBtnTextView.getMeasuredHeight();
        KLog.d(loginActivity.getStatisticTag(), "global " + btnBottom);
        Rect rect = new Rect();
        loginActivity.mRootView.getWindowVisibleDisplayFrame(rect);
        // 软键盘回收且显示时
        if (rect.bottom != loginActivity.lastVisibleBottom) {
            loginActivity.lastVisibleBottom = rect.bottom;
            // This is how far the button, plus its required gap, reaches below the visible area.
            // For example, btnBottom 1500, visible bottom 1200 and space 40 give 340. When the
            // keyboard is hidden the value is negative.
            int keyboardHeight = btnBottom - rect.bottom + loginActivity.getBtnAndKeyboardSpace();
            // 计算上升的微调量
            if (loginActivity.keyboardOffset == 0 && keyboardHeight > 0) {
                // The first positive overlap sets how far the blank is later restored, capped at
                // the blank's current height: an overlap of 340 against a 200 px blank stores 200.
                loginActivity.keyboardOffset = Math.min(keyboardHeight, loginActivity.mTopBlankView.getHeight());
            }
            if (loginActivity.keyboardOffset > 0) {
                if (keyboardHeight > 0) {
                    // 上升
                    loginActivity.mTopBlankView.postDelayed(() -> loginActivity.animateTopBlankHeight(keyboardHeight), 150);
                } else {
                    // 下降
                    loginActivity.mTopBlankView.postDelayed(() -> loginActivity.animateTopBlankHeight(-loginActivity.keyboardOffset), 150);
                }
            }
        }

    }
}
