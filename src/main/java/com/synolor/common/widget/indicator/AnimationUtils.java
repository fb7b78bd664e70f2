package com.synolor.common.widget.indicator;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtils {

    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR =
            new FastOutSlowInInterpolator();

    /**
     * Linear interpolation between {@code startValue} and {@code endValue} by {@code fraction}.
     */
    public static int lerp(int startValue, int endValue, float fraction) {
        // The scaled difference is rounded, so lerp(10, 20, 0.25f) = 10 + round(2.5) = 13. A
        // fraction of 0 gives start and 1 gives end.
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
