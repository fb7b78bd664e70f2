/*
 * Inner list placed inside a ParentRecyclerView; it hands leftover flings toward its top back to
 * that parent and lets the parent take vertical drags once this list is at its top. fling records
 * the velocity of a scroll toward the top. When scrolling goes idle, the scroll listener calls
 * dispatchFlingToParent, which flings the nearest ParentRecyclerView ancestor with part of that
 * speed if the list has reached its top. dispatchTouchEvent re-allows parent interception while
 * this list can scroll no further up.
 */
package com.synolor.common.widget.gf.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <b>@description</b><br>
 * 1、嵌套在ParentRecyclerView中的内层列表，滚动到顶部时把剩余的fling交给parent.
 */
public class ChildRecyclerView extends RecyclerView {
    /**
     * Found lazily by walking up the view tree; it stays null, and the search is repeated next
     * time, when no such ancestor exists.
     */
    private ParentRecyclerView parentRecyclerView = null;
    private int lastRawX;                       //上一次非MOVE事件的x坐标
    private int lastRawY;                       //上一次非MOVE事件的y坐标
    /**
     * Only negative values, flings toward the top, are stored; zero means nothing is waiting to be
     * handed on.
     */
    private int pendingFlingVelocity = 0;       //待处理的上拉速度

    public ChildRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 传递上拉速度给parent，让其实现fling
     */
    private void dispatchFlingToParent() {
        findParentRecyclerView();
        if (parentRecyclerView != null && isScrollToTop()
                && pendingFlingVelocity != 0) {
            float scrollerY = NestedOverScroller.invokeCurrentVelocity(this);
            //当前速度接近0时，根据上次fling速度计算
            float rate = 0.5F;
            // A live scroller speed is passed on at 65%, e.g. -3000 becomes -1950; near zero the
            // recorded fling is used at 50%, e.g. -4000 becomes -2000.
            if (Math.abs(scrollerY) <= 0.00002F) {
                scrollerY = pendingFlingVelocity;
            } else {
                rate = 0.65F;
            }
            parentRecyclerView.fling(0, (int) (scrollerY * rate));
            // Cleared so the same fling is handed on only once.
            pendingFlingVelocity = 0;
        }
    }

    private void findParentRecyclerView() {
        if (parentRecyclerView == null) {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof ParentRecyclerView)) {
                parent = parent.getParent();
            }
            parentRecyclerView = (ParentRecyclerView) parent;
        }
    }

    private void init() {
        /**
         * 禁止过度滚动效果
         */
        setOverScrollMode(OVER_SCROLL_NEVER);

        /**
         * 滚动停止时，把剩余的fling交给parent
         */
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchFlingToParent();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch cancels any fling waiting to be handed to the parent.
            pendingFlingVelocity = 0;
        }

        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();

        // The reference point moves only on non-MOVE events, so during a drag dx and dy measure
        // from the DOWN point, e.g. down at y 900 and a move to 960 gives dy 60.
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            lastRawX = rawX;
            lastRawY = rawY;
        }

        int dx = rawX - lastRawX;
        int dy = rawY - lastRawY;

        /**
         * 滚动到顶部且为竖向滑动时，允许parent拦截事件
         */
        if (isScrollToTop() && Math.abs(dx) <= Math.abs(dy)
                && getParent() != null) {
            // RecyclerView asks its parent not to intercept while it drags; this re-allows
            // interception so the parent can take a vertical drag once this list cannot scroll up.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        /**
         * 未attach到window时不fling
         */
        if (!isAttachedToWindow()) {
            return false;
        }
        boolean result = super.fling(velocityX, velocityY);
        // Only flings toward the top (negative y) that actually started are kept for the parent;
        // any other fling clears the pending value.
        if (result && velocityY < 0) {
            pendingFlingVelocity = velocityY;
        } else {
            pendingFlingVelocity = 0;
        }
        return result;
    }

    public boolean isScrollToBottom() {
        return !canScrollVertically(1);
    }

    public boolean isScrollToTop() {
        return !canScrollVertically(-1);
    }
}
