package com.synolor.framework.widget;

import android.view.View;

/**
 * Click listener that drops a click arriving less than 400 ms after the last accepted one, so a
 * quick double tap runs onSingleClick once. Each instance keeps its own timing.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 400;

    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // The window counts from the last accepted click, so rejected clicks do not extend it.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
