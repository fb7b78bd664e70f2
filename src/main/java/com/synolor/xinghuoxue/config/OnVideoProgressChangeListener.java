/*
 * Callback for playback: a position with current and total durations as longs, then completion.
 */
package com.synolor.xinghuoxue.config;

public interface OnVideoProgressChangeListener {
    public void onProgressChange(int position, long currentDuration, long totalDuration);

    public void onComplete();
}
