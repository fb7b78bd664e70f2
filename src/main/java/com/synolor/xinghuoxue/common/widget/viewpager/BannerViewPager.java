/*
 * Banner pager built on the looping pager. It can size its height from its width by a ratio,
 * reports taps with the page index, and can have paging switched off. Every touch is first fed to
 * a GestureDetector, and of its callbacks only the single tap acts, calling the listener with the
 * real current page rather than the virtual one. The rest of onTouchEvent adds up horizontal and
 * vertical travel. While horizontal travel leads or ties, it asks the parent not to intercept, so
 * an enclosing scroller only takes over drags that are clearly vertical.
 */
package com.synolor.xinghuoxue.common.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.widget.viewpager.loopviewPager.InfiniteViewPager;

public class BannerViewPager extends InfiniteViewPager implements GestureDetector.OnGestureListener {

    /**
     * Screen-coordinate anchor point and the distance added along each axis since the last down
     * event; both totals are reset on every ACTION_DOWN.
     */
    private float lastX, lastY, totalDeltaX, totalDeltaY;
    /**
     * Whether the latest evaluated move counted as horizontal; checked on cancel to hand
     * interception back to the parent.
     */
    private boolean horizontalSwipe = true;
    private GestureDetector gestureDetector;
    private boolean canScroll = true;
    /**
     * Width divided by height; -1 or any other non-positive value leaves the parent's height spec
     * untouched.
     */
    private float widthToHeightRatio = -1.0F;

    public BannerViewPager(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        gestureDetector = new GestureDetector(context, this);
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioView, 0, 0);
            // A missing attribute keeps -1, which turns ratio sizing off.
            widthToHeightRatio = ta.getFloat(R.styleable.RatioView_widthdividerheight, -1.0f);
            ta.recycle();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a positive ratio, the parent's height spec is ignored and replaced with an exact one. For example, width
        // 1080 with ratio 2.0 gives a height of exactly 540.
        super.onMeasure(widthMeasureSpec, widthToHeightRatio > 0 ? ratioMeasureSpec(widthMeasureSpec) : heightMeasureSpec);
    }

    /**
     * The division is truncated toward zero, so width 1000 at ratio 3.0 gives a height of 333.
     */
    private int ratioMeasureSpec(int widthMeasureSpec) {
        return MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / widthToHeightRatio), MeasureSpec.EXACTLY);
    }
    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // getCurrentItem is overridden by the looping pager to return the real page, so with three
        // pages at virtual position 10004 the listener receives 2.
        if (onClickListener != null) {
            onClickListener.onClick(getCurrentItem());
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fed before the canScroll check so taps are still reported while paging is disabled.
        getGestureDetector().onTouchEvent(ev);
        if (!canScroll) {
            // Consumes the event without passing it to the pager, so no dragging happens.
            return true;
        }
        // Raw values are screen coordinates, not coordinates relative to this view.
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaY = 0;
                lastX = x;
                lastY = y;
                totalDeltaX = 0;
                // falls through: a down event is also evaluated as a move
            case MotionEvent.ACTION_MOVE:
                // For the down event itself both deltas are zero, so the totals tie and the
                // gesture starts as horizontal, claiming touches from the parent at once.
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                totalDeltaX += dx;
                totalDeltaY += dy;
                //MovedX>movedY ? HandledByViewPager : HandledByListView
                boolean onMove = totalDeltaX > totalDeltaY || Math.abs(totalDeltaX - totalDeltaY) < 0.00001F ||
                        ev.getPointerCount() >= 2;
                // A tie within 0.00001 or a second finger also counts as horizontal. The anchor
                // only moves on horizontal steps, so during a vertical stretch each delta is
                // measured from the last horizontal point.
                if (onMove) {
                    horizontalSwipe = true;
                    lastX = x;
                    lastY = y;
                    getParent().requestDisallowInterceptTouchEvent(true);//手动滚动
                } else {
                    horizontalSwipe = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only releases the parent if this view had claimed the gesture.
                if (horizontalSwipe) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off the pager never intercepts, leaving touches to its children.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    public void setCanScroll(Boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Plain click listeners are refused; taps are reported through setViewPagerOnClickListener
        // with the page index instead.
        throw new IllegalArgumentException(" please use setViewPagerOnClickListener");
    }

    private BannerViewPager.OnClickListener onClickListener;

    public void setViewPagerOnClickListener(BannerViewPager.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
