/*
 * Scroller that can force one duration on every programmatic scroll, replacing whatever duration
 * the caller passes.
 */
package com.synolor.xinghuoxue.common.widget.viewpager.fixedspeed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    /**
     * Stays -1 until set; any value of zero or below keeps the duration passed by the caller.
     */
    public int mDuration = -1;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller( Context context,  Interpolator interpolator)
    {
        super(context, interpolator);
    }
    public FixedSpeedScroller( Context context,  Interpolator interpolator, boolean flywheel)
    {
        super(context, interpolator, flywheel);
    }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Use the fixed duration instead of the received one when it is set
        if (mDuration>0)
        super.startScroll(startX, startY, dx, dy, mDuration);
        else
            super.startScroll(startX, startY, dx, dy, duration);
    }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without a fixed duration, this falls back to the Scroller's own default duration for the
        // four-argument call.
        if (mDuration>0)
            super.startScroll(startX, startY, dx, dy, mDuration);
        else
            super.startScroll(startX, startY, dx, dy);
    }
    public void setDuration(int duration) {
        mDuration = duration;
    }
}
