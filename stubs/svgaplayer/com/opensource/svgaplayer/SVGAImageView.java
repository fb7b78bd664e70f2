// Stand-in for the SVGA player's view: plays the set SVGADrawable's frames at the movie's frame rate and reports
// each frame, repeat, pause and finish to its SVGACallback. Loops of 0 or less repeat without end.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating;
    /** The frame on show, or -1 before the first one. */
    private int currentFrame = -1;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        play(0);
    }

    public void pauseAnimation() {
        cancelAnimator();
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        cancelAnimator();
        if (clear) {
            currentFrame = -1;
            invalidate();
        }
    }

    public void stepToFrame(int frame, boolean andPlay) {
        SVGAVideoEntity movie = movie();
        if (movie == null || frame < 0 || frame >= movie.getFrames()) {
            return;
        }
        cancelAnimator();
        showFrame(frame, movie);
        if (andPlay) {
            play(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterStop);
    }

    private SVGAVideoEntity movie() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    private void play(final int startFrame) {
        final SVGAVideoEntity movie = movie();
        if (movie == null) {
            return;
        }
        cancelAnimator();
        final int frames = movie.getFrames();
        final ValueAnimator playing = ValueAnimator.ofInt(startFrame, frames - 1);
        playing.setInterpolator(new LinearInterpolator());
        playing.setDuration((long) (frames - startFrame) * 1000L / movie.getFPS());
        playing.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        playing.addUpdateListener(animation -> {
            int target = (Integer) animation.getAnimatedValue();
            // Every frame is reported once in order, even when the display skips some, so a callback
            // can pause on an exact frame.
            int from = currentFrame < startFrame || currentFrame > target ? startFrame : currentFrame + 1;
            for (int frame = from; frame <= target && animator == playing; frame++) {
                showFrame(frame, movie);
            }
        });
        playing.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animator != playing) {
                    return;
                }
                finishPass(playing, frames, movie);
                if (animator != playing) {
                    return;
                }
                currentFrame = -1;
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || animator != playing) {
                    return;
                }
                finishPass(playing, frames, movie);
                if (animator != playing) {
                    return;
                }
                animator = null;
                animating = false;
                if (clearsAfterStop) {
                    currentFrame = -1;
                    invalidate();
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = playing;
        animating = true;
        currentFrame = startFrame - 1;
        playing.start();
    }

    /** Reports the frames of a pass that the display had not reached yet. */
    private void finishPass(ValueAnimator playing, int frames, SVGAVideoEntity movie) {
        for (int frame = currentFrame + 1; frame < frames && animator == playing; frame++) {
            showFrame(frame, movie);
        }
    }

    private void showFrame(int frame, SVGAVideoEntity movie) {
        currentFrame = frame;
        // In these stubs the redraw only repaints an SVGADrawable that draws nothing, whereas the
        // SVGA player's drawable renders the frame's sprites and images.
        invalidate();
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) movie.getFrames());
        }
    }

    private void cancelAnimator() {
        ValueAnimator running = animator;
        animator = null;
        animating = false;
        if (running != null) {
            running.cancel();
        }
    }
}
