/*
 * Tracks an animator's lifecycle: start sets running and clears canceled, cancel marks canceled,
 * and end runs onAnimationFinished before clearing running, so isRunning() called inside that hook
 * is true only for an uncanceled finish.
 */
package com.synolor.common.widget.progressbar.circular;

import android.animation.Animator;

abstract class AnimatorEndListener implements Animator.AnimatorListener {

    private boolean canceled = false;

    private boolean running = false;

    /**
     * 动画已开始且未被取消时返回 true
     * @return
     */
    public boolean isRunning() {
        return running && !canceled;
    }

    /**
     * Called on every end, including the end that follows a cancel.
     */
    protected abstract void onAnimationFinished(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onAnimationFinished(animation);
        running = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        canceled = false;
        running = true;
    }

}
