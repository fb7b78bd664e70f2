/*
 * Plays a frame-by-frame animation on an ImageView by setting each frame as the view's background
 * and posting a Runnable on the view for the next one. Each constructor stores its settings, picks
 * an animationType from 1 to 4 and starts at frame 0 at once: a fixed or per-frame delay, combined
 * with either a loop flag (stop or wrap at the last frame) or a repeat delay (always wrap, waiting
 * repeatDuration before frame 0). At most one Runnable is pending in frameRunnable, and every
 * scheduler cancels the old one before posting. pauseAnimation cancels it, and restartAnimation
 * uses animationType to reschedule from frameIndex.
 */
package com.synolor.xinghuoxue.control.dynamic.main;

import android.widget.ImageView;

/**
 * 封装逐帧动画类
 */
public class FrameAnimation {
    private ImageView imageView;
    /**
     * Drawable resource ids; must hold at least one, since frames[0] is read in every mode.
     */
    private int[] frames;
    // 重复播放的时间间隔
    private int repeatDuration;
    // 每帧播放的时间间隔
    private int frameDuration;
    // 每帧播放的时间间隔（逐帧设置）
    private int[] frameDurations;
    /**
     * The only pending frame callback; a run first checks it still equals itself, so a replaced or
     * cancelled post does nothing.
     */
    private Runnable frameRunnable;
    private boolean repeating;//标记是否回到起始帧开始重播
    private int frameIndex;//当前正在播放帧的索引值
    private int lastIndex;//最后一帧的索引值
    private boolean loop;//标记是否循环播放
    private boolean paused;
    private int animationType;//动画类型
    private AnimationListener listener;//监听动画切换

    /**
     * The first frame appears after one frameDuration, not at once, so a listener set right after
     * construction on the UI thread still gets onAnimationStart.
     */
    public FrameAnimation(ImageView imageView, int[] frames, int frameDuration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        lastIndex = frames.length - 1;
        this.loop = loop;
        animationType = 4;
        scheduleLoopingFrame(0);
    }

    public FrameAnimation(ImageView imageView, int[] frames, int[] frameDurations, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDurations = frameDurations;
        lastIndex = frames.length - 1;
        this.loop = loop;
        animationType = 3;
        scheduleLoopingFrames(0);
    }

    public FrameAnimation(ImageView imageView, int[] frames, int frameDuration, int repeatDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        this.repeatDuration = repeatDuration;
        lastIndex = frames.length - 1;
        animationType = 2;
        scheduleRepeatDelayFrame(0);
    }

    public FrameAnimation(ImageView imageView, int[] frames, int[] frameDurations, int repeatDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDurations = frameDurations;
        this.repeatDuration = repeatDuration;
        lastIndex = frames.length - 1;
        animationType = 1;
        scheduleRepeatDelayFrames(0);
    }

    private void scheduleLoopingFrame(final int index) {
        if (frameRunnable != null) {
            imageView.removeCallbacks(frameRunnable);
            frameRunnable = null;
        }

        frameRunnable = new Runnable() {
            @Override
            public void run() {
                if (frameRunnable == this) {
                    // Stored before the pause check so restartAnimation resumes at the frame this
                    // callback was for.
                    frameIndex = index;

                    if (!paused) {
                        if (index == 0 && listener != null) {
                            listener.onAnimationStart();
                        }

                        imageView.setBackgroundResource(frames[index]);

                        if (index != lastIndex) {
                            scheduleLoopingFrame(index + 1);
                        } else {
                            // With loop false the last frame stays shown, nothing more is posted
                            // and only onAnimationEnd fires.
                            if (loop) {
                                if (listener != null) {
                                    listener.onAnimationRepeat();
                                }
                                scheduleLoopingFrame(0);
                            } else {
                                if (listener != null) {
                                    listener.onAnimationEnd();
                                }
                            }
                        }
                    }
                }
            }
        };
        imageView.postDelayed(frameRunnable, frameDuration);
    }

    private void scheduleRepeatDelayFrame(final int index) {
        if (frameRunnable != null) {
            imageView.removeCallbacks(frameRunnable);
            frameRunnable = null;
        }

        frameRunnable = new Runnable() {
            @Override
            public void run() {
                if (frameRunnable == this) {
                    frameIndex = index;

                    if (!paused) {
                        // Cleared on every frame and set again only at the last one, so just the
                        // post that returns to frame 0 uses the repeat delay.
                        repeating = false;

                        if (index == 0 && listener != null) {
                            listener.onAnimationStart();
                        }

                        imageView.setBackgroundResource(frames[index]);

                        // Repeat-delay mode has no end: after the last frame it always wraps to 0
                        // and reports a repeat, never onAnimationEnd.
                        if (index == lastIndex) {
                            if (listener != null) {
                                listener.onAnimationRepeat();
                            }
                            repeating = true;
                            scheduleRepeatDelayFrame(0);
                        } else {
                            scheduleRepeatDelayFrame(index + 1);
                        }
                    }
                }
            }
        };
        // Example with 3 frames, frameDuration 100 and repeatDuration 1000: frames 0, 1 and 2 show
        // at 100, 200 and 300 ms, then frame 0 again at 1300; a repeatDuration of 0 or less falls
        // back to frameDuration.
        imageView.postDelayed(frameRunnable, repeating && repeatDuration > 0 ? repeatDuration : frameDuration);
    }

    private void scheduleLoopingFrames(final int index) {
        if (frameRunnable != null) {
            imageView.removeCallbacks(frameRunnable);
            frameRunnable = null;
        }

        frameRunnable = new Runnable() {
            @Override
            public void run() {
                if (frameRunnable == this) {
                    frameIndex = index;

                    if (!paused) {
                        if (index == 0 && listener != null) {
                            listener.onAnimationStart();
                        }

                        imageView.setBackgroundResource(frames[index]);

                        if (index != lastIndex) {
                            scheduleLoopingFrames(index + 1);
                        } else {
                            if (loop) {
                                if (listener != null) {
                                    listener.onAnimationRepeat();
                                }
                                scheduleLoopingFrames(0);
                            } else {
                                if (listener != null) {
                                    listener.onAnimationEnd();
                                }
                            }
                        }
                    }
                }
            }
        };
        // Each frame waits its own entry, so frameDurations[i] is the delay before frame i is
        // shown.
        imageView.postDelayed(frameRunnable, frameDurations[index]);
    }

    private void scheduleRepeatDelayFrames(final int index) {
        if (frameRunnable != null) {
            imageView.removeCallbacks(frameRunnable);
            frameRunnable = null;
        }

        frameRunnable = new Runnable() {
            @Override
            public void run() {
                if (frameRunnable == this) {
                    frameIndex = index;

                    if (!paused) {
                        repeating = false;

                        if (index == 0 && listener != null) {
                            listener.onAnimationStart();
                        }

                        imageView.setBackgroundResource(frames[index]);

                        if (index == lastIndex) {
                            if (listener != null) {
                                listener.onAnimationRepeat();
                            }
                            repeating = true;
                            scheduleRepeatDelayFrames(0);
                        } else {
                            scheduleRepeatDelayFrames(index + 1);
                        }
                    }
                }
            }
        };
        // Same rule as scheduleRepeatDelayFrame, but a non-positive repeatDuration falls back to
        // the delay of frame 0 in frameDurations.
        imageView.postDelayed(frameRunnable, repeating && repeatDuration > 0 ? repeatDuration : frameDurations[index]);
    }

    public boolean isPause() {
        return paused;
    }

    /**
     * Sets paused and cancels the pending callback; frameIndex still holds the last frame run, so
     * the current image stays on screen.
     */
    public void pauseAnimation() {
        paused = true;

        if (frameRunnable != null) {
            imageView.removeCallbacks(frameRunnable);
            frameRunnable = null;
        }
    }

    public void release(){
        // Only pauses; the view, frames and listener are kept, so restartAnimation can still
        // resume afterwards.
        pauseAnimation();
    }

    public void restartAnimation() {
        // Calls while not paused are ignored, so a running animation is not jumped back to
        // frameIndex.
        if (paused) {
            paused = false;

            // Resumes by showing frameIndex again after that mode's delay; for example, paused
            // after frame 2 of 5 shows frame 2 again, then 3.
            switch (animationType) {
                case 1: {
                    scheduleRepeatDelayFrames(frameIndex);
                    break;
                }
                case 2: {
                    scheduleRepeatDelayFrame(frameIndex);
                    break;
                }
                case 3: {
                    scheduleLoopingFrames(frameIndex);
                    break;
                }
                case 4: {
                    scheduleLoopingFrame(frameIndex);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Can be set or replaced at any time; each callback reads the field when it runs, and null
     * silences events.
     */
    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationRepeat();

        void onAnimationEnd();
    }
}
