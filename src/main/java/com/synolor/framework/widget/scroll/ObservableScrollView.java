/*
 * Reports scroll changes, scroll start and scroll end to one listener. Start fires on the first
 * change when no scroll is being tracked. End is inferred by polling: a runnable re-posts itself
 * every scrollEndDelay ms until more than 150 ms pass with no change. lastScrollTime is the shared
 * state, where -1 means idle and any other value is the time of the latest change.
 */
package com.synolor.framework.widget.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 带监听状态的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollStart();

        void onScrollEnd();

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener listener;

    /**
     * Interval between end checks, in milliseconds.
     */
    private long scrollEndDelay = 150L;
    private long lastScrollTime = -1;
    private Runnable scrollEndChecker = new Runnable() {
        @Override
        public void run() {
            // The quiet threshold is a fixed 150 ms and does not follow scrollEndDelay. A change
            // at t=0 checked at t=150 is not yet over 150, so the check repeats at t=300 and then
            // ends.
            if((System.currentTimeMillis() - lastScrollTime) > 150L) {
                // Resetting to idle makes the next change count as a new scroll start.
                lastScrollTime = -1;

                dispatchScrollEnd();
            } else {
                postDelayed(this, scrollEndDelay);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void dispatchScrollEnd() {
        if(listener != null) {
            listener.onScrollEnd();
        }
    }

    private void dispatchScrollStart() {
        if(listener != null) {
            listener.onScrollStart();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }

        // Only the first change of a burst fires start and posts the checker, so at most one
        // checker is pending at a time.
        if(lastScrollTime == -1) {
            dispatchScrollStart();

            postDelayed(scrollEndChecker, scrollEndDelay);
        }

        // Each change refreshes the timestamp, which pushes the inferred end later.
        lastScrollTime = System.currentTimeMillis();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }
}
