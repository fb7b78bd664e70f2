package com.synolor.common.widget.gf.sticky;

import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Reads the speed of a RecyclerView's running fling, so that the nested parent and child can hand
 * the rest of a fling to each other. RecyclerView keeps its OverScroller private (in its
 * ViewFlinger), hence the reflection.
 */
class NestedOverScroller {

    /**
     * Pixels per second, negative while flinging up; 0 when no fling runs or it cannot be read.
     */
    static float invokeCurrentVelocity(RecyclerView recyclerView) {
        try {
            Field flingerField = RecyclerView.class.getDeclaredField("mViewFlinger");
            flingerField.setAccessible(true);
            Object flinger = flingerField.get(recyclerView);
            Field scrollerField = flinger.getClass().getDeclaredField("mOverScroller");
            scrollerField.setAccessible(true);
            OverScroller scroller = (OverScroller) scrollerField.get(flinger);
            float velocity = scroller.getCurrVelocity();
            return scroller.getFinalY() >= scroller.getCurrY() ? velocity : -velocity;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0f;
        }
    }
}
