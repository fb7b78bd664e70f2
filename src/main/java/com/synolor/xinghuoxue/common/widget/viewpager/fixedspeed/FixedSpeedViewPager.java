/*
 * ViewPager whose page-change animation duration can be fixed by swapping in a FixedSpeedScroller.
 */
package com.synolor.xinghuoxue.common.widget.viewpager.fixedspeed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class FixedSpeedViewPager extends ViewPager {
    public FixedSpeedViewPager(@NonNull Context context) {
        super(context);
    }

    public FixedSpeedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDuration(int duration) {
        Field mField;
        try {
            // Replaces the ViewPager's private scroller field by reflection with a new
            // decelerating scroller on each call. If the field lookup or the write fails, the
            // stack trace is printed and the pager keeps its previous scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(),new LinearOutSlowInInterpolator());
            scroller.setDuration(duration);
            mField.setAccessible(true);
            mField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
