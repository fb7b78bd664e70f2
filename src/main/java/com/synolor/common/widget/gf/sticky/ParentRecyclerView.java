/*
 * Outer list that, once scrolled to its bottom, passes vertical drags and flings to the inner
 * ChildRecyclerView that its adapter reports as current. The adapter must implement
 * INestedParentAdapter; otherwise no child is found and the list behaves like a plain
 * RecyclerView. onInterceptTouchEvent leaves gestures the child can still scroll to the child.
 * While the parent sits at the bottom, onTouchEvent scrolls the child by the finger's movement,
 * flings it on release and tallies the distance in childScrollOffset. fling records flings toward
 * the content's end, and when scrolling goes idle flingChild passes the rest of the speed on.
 */
package com.synolor.common.widget.gf.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <b>@description</b><br>
 * 1、外层列表，滚动到底部后把滑动和fling交给当前的ChildRecyclerView.
 */
public class ParentRecyclerView extends RecyclerView {
    /**
     * System touch slop in pixels; vertical moves up to this size never count as a drag for the
     * child.
     */
    private final int touchSlop;
    private int lastRawX;                       //上一次非MOVE事件的x坐标
    private int lastRawY;                       //上一次非MOVE事件的y坐标
    /**
     * Raw y of the last touch seen, used by onTouchEvent to compute the step given to the child;
     * reset on each DOWN.
     */
    private float lastTouchY = 0;               //上一次触摸事件的y坐标
    private int pendingFlingVelocity = 0;       //待处理的上拉速度
    /**
     * Obtained once per view, filled only with moves passed to the child, and cleared on release.
     */
    private final VelocityTracker velocityTracker;
    private int maxFlingVelocity;               //最大的fling速度
    private int minFlingVelocity;               //最小的fling速度
    private boolean isTouchConsumed = false;    //本次触摸是否已有滑动交给子View处理
    private int childScrollOffset = 0;          //本次触摸中交给子View滚动的累计距离

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        velocityTracker = VelocityTracker.obtain();
        init();
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 滚动到第0项时，子RecyclerView也滚动到顶部
     */
    private void scrollChildToTop(int position) {
        // Only position 0 resets the child, so jumping to the start shows both lists at their
        // start.
        if (position == 0) {
            RecyclerView childRecyclerView = findNestedScrollingChildRecyclerView();
            if (childRecyclerView != null) {
                childRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * 上拉时，RecyclerView滚动到底部，再上拉，则由child滚动
     */
    private void flingChild() {
        // A recorded fling is handed on only when the list is at its bottom: a live scroller speed
        // goes at 46%, e.g. 3000 gives 1380, while a near-zero speed uses the recorded velocity at
        // 50%, e.g. 4000 gives 2000.
        if (isScrollToBottom() && pendingFlingVelocity != 0) {
            float scrollerY = NestedOverScroller.invokeCurrentVelocity(this);
            //当前速度接近0时，根据上次fling速度计算
            float rate = 0.5f;
            if (Math.abs(scrollerY) <= 0.00002f) {
                scrollerY = pendingFlingVelocity;
            } else {
                rate = 0.46f;
            }
            ChildRecyclerView childRecyclerView = findNestedScrollingChildRecyclerView();
            if (childRecyclerView != null) {
                childRecyclerView.fling(0, (int) (scrollerY * rate));
            }
        }
        // Cleared in every case so a fling is handed on at most once.
        pendingFlingVelocity = 0;
    }

    private void init() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();

        /**
         * 滚动停止时，把剩余的fling交给child
         */
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    flingChild();
                }
            }
        });
    }

    /**
     * 判断本次滑动是否应交由子RecyclerView处理
     *
     * @param event 触摸事件
     * @return true:子View可以处理本次滑动
     */
    private boolean shouldInterceptTouch(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Non-MOVE events only reset the reference point, so dx and dy during a drag are measured
        // from where the finger went down.
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            lastRawX = rawX;
            lastRawY = rawY;
            return false;
        } else {
            // Example: down at y 1000, a move to 980 and a slop of 16 give dy -20, so the child is
            // asked whether it can take a finger-up scroll.
            int dx = rawX - lastRawX;
            int dy = rawY - lastRawY;
            //水平滑动不处理
            if (Math.abs(dx) <= Math.abs(dy)) {
                //竖向移动超过touchSlop才判断
                return Math.abs(dy) > this.touchSlop && canChildConsumeScroll(dy);
            } else {
                return false;
            }
        }
    }

    /**
     * 判断子View能否处理本次滚动事件
     *
     * @param yDiff 上下滑动的差值，>0手指下滑，<0手指上滑
     * @return true:子View可以处理本次事件
     */
    private boolean canChildConsumeScroll(int yDiff) {
        // At the bottom the child takes finger-up moves until it reaches its own bottom; otherwise
        // it takes finger-down moves until it is back at its top. With no current child nothing is
        // handed on.
        ChildRecyclerView childRecyclerView = findNestedScrollingChildRecyclerView();
        if (childRecyclerView == null) {
            return false;
        } else if (isScrollToBottom()) {
            return yDiff < 0 && !childRecyclerView.isScrollToBottom();
        } else {
            return yDiff > 0 && !childRecyclerView.isScrollToTop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops any pending child fling and starts a fresh tally of the
                // distance given to the child.
                pendingFlingVelocity = 0;
                lastTouchY = ev.getRawY();
                isTouchConsumed = false;
                childScrollOffset = 0;

                ChildRecyclerView childRecyclerView = findNestedScrollingChildRecyclerView();
                //如果当前Parent滚动到底部，子View却没有滚动到顶部，则停止滚动
                if (isScrollToBottom() && childRecyclerView != null && !childRecyclerView.isScrollToTop()) {
                    // Stops any scroll still running on the parent when the child is mid-list.
                    stopScroll();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isTouchConsumed = false;
                childScrollOffset = 0;
                break;
            default:
                break;
        }
        // Exceptions from the framework's dispatch are printed and the event is reported as
        // unhandled instead of being rethrown.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ChildRecyclerView findNestedScrollingChildRecyclerView() {
        Adapter adapter = getAdapter();
        // Any adapter not implementing INestedParentAdapter yields no child, which turns off all
        // hand-off logic.
        if (adapter instanceof INestedParentAdapter) {
            return ((INestedParentAdapter) adapter).getCurrentChildRecyclerView();
        } else {
            return null;
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean result = super.fling(velocityX, velocityY);
        // Only positive velocities, scrolling content toward its end, are kept for flingChild;
        // others clear the pending value.
        if (result && velocityY > 0) {
            pendingFlingVelocity = velocityY;
        } else {
            pendingFlingVelocity = 0;
        }
        return result;
    }

    /**
     * 判断是否滚动到底部
     */
    public boolean isScrollToBottom() {
        return !canScrollVertically(1);
    }

    /**
     * 判断是否滚动到顶部
     */
    public boolean isScrollToTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        //子View可以处理本次滑动时不拦截
        if (shouldInterceptTouch(e)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        /**
         * 如果父RecyclerView滚动到底部，则把滑动交给子RecyclerView处理
         */
        if (isScrollToBottom()) {
            ChildRecyclerView childRecyclerView = findNestedScrollingChildRecyclerView();
            if (childRecyclerView != null) {
                // Positive when the finger moves up, e.g. last y 800 and now 780 gives 20, which
                // scrolls the child 20 pixels further into its content.
                int deltaY = (int) (lastTouchY - e.getRawY());
                //如果正在上拉 or 子RecyclerView未在顶部
                if (deltaY >= 0 || !childRecyclerView.isScrollToTop()) {
                    velocityTracker.addMovement(e);

                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        //计算每1000毫秒的速度，最大为maxFlingVelocity
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        float velocityY = velocityTracker.getYVelocity();
                        //超过最小fling速度才让子View fling
                        if (Math.abs(velocityY) > minFlingVelocity) {
                            // The tracker's y velocity is negative for a finger moving up, so it
                            // is negated to scroll the child forward; slower releases end without
                            // a fling.
                            childRecyclerView.fling(0, -(int) velocityY);
                        }
                        velocityTracker.clear();
                    } else {
                        childRecyclerView.scrollBy(0, deltaY);
                    }
                    // The tally and the flag let later events that fall through to the parent be
                    // shifted by the distance the child took.
                    childScrollOffset += deltaY;
                    lastTouchY = e.getRawY();
                    isTouchConsumed = true;
                    return true;
                }
            }
        }
        lastTouchY = e.getRawY();
        // Once the child has taken part of this gesture, the parent gets a copy with y moved by
        // that distance, e.g. 20 pixels taken by the child lifts y by 20, so its own drag
        // continues without a jump; the copy is recycled after use.
        if (isTouchConsumed) {
            /**
             * 按交给子View滚动的距离修正y坐标后再交给自己处理
             */
            MotionEvent copyEvent = MotionEvent.obtain(e.getDownTime(), e.getEventTime(),
                    e.getAction(), e.getX(), e.getY() + childScrollOffset, e.getMetaState());
            boolean success = super.onTouchEvent(copyEvent);
            copyEvent.recycle();
            return success;
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Without hand-off, a release or cancel only clears the tracker before the parent
            // handles the event.
            velocityTracker.clear();
        }
        try {
            return super.onTouchEvent(e);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    @Override
    public void scrollToPosition(int position) {
        // The child is reset before the parent moves, for both instant and smooth scrolling.
        scrollChildToTop(position);
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        scrollChildToTop(position);
        super.smoothScrollToPosition(position);
    }
}
