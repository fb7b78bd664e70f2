/*
 * Base for login screens that keep the login button above the soft keyboard by animating the
 * height of a top blank view. Subclasses assign the views and then call observeKeyBoard. That
 * attaches a KeyboardLayoutListener, which reads and updates lastVisibleBottom and keyboardOffset
 * and calls animateTopBlankHeight. onDestroy detaches the listener again.
 */
package com.synolor.common.biz.user.view.login.base;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.framework.util.DisplayUtil;

/**
 * Activity 基类
 */
public abstract class LoginBaseActivity extends LoginLoadingBaseActivity {
    protected LImageRImageTitle mTitleBar;
    protected View mRootView;
    protected TextView mLoginBtnTextView;
    protected View mTopBlankView;

    /**
     * Bottom of the visible window at the last layout pass; a change in this value is what signals
     * the keyboard opening or closing.
     */
    int lastVisibleBottom = 0;
    int keyboardOffset = 0;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;

    // Declared again here so that KeyboardLayoutListener, in this package, may read the tag.
    @Override
    protected abstract String getStatisticTag();

    // 动画调整顶部留白
    final void animateTopBlankHeight(int keyboardOffset) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // A positive argument shrinks the blank and a negative one grows it. Because of the floor
        // of 0, shrinking a 200 px blank by 340 ends at 0 rather than -140.
        ValueAnimator va = ValueAnimator.ofInt(mTopBlankView.getMeasuredHeight(), Math.max(0, mTopBlankView.getMeasuredHeight() - keyboardOffset));
        va.addUpdateListener(valueAnimator -> {
            int height = (int) valueAnimator.getAnimatedValue();
            mTopBlankView.getLayoutParams().height = height;
            mTopBlankView.requestLayout();
        });
        va.setDuration(150L);
        va.start();
    }

    protected int getBtnAndKeyboardSpace() {
        return getResources().getDimensionPixelSize(com.synolor.common.R.dimen.login_btn_keyboard_space);
    }

    // 监听键盘的弹窗和回收
    protected void observeKeyBoard() {
        // Seeded with screen height minus navigation bar height, so a first layout whose visible
        // bottom equals this value is not taken as a keyboard change. mRootView, mLoginBtnTextView
        // and mTopBlankView must be set before this call, because the listener dereferences them.
        lastVisibleBottom = DisplayUtil.getDisplayHeight(this) - DisplayUtil.getNavigationBarHeight(this);
        globalLayoutListener = new KeyboardLayoutListener(this);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDestroy() {
        if (mRootView != null && globalLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroy();
    }
}
