/*
 * A WebView that reports each scroll to a listener as reaching the bottom, reaching the top, or
 * moving between them. It also keeps its grandparent view from stealing touch gestures, except
 * during a drag after a horizontal over-scroll has hit the content edge.
 */
package com.synolor.common.widget.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.tencent.smtt.sdk.WebView;

public class ScrollWebView extends WebView {
    public OnScrollChangeListener listener;
    /**
     * Set from clampedX in onOverScrolled and reset on each ACTION_DOWN; only a horizontal clamp
     * lets ACTION_MOVE hand the touch back to the grandparent.
     */
    private boolean overScrolled = false;

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        overScrolled = clampedX;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Bottom is checked first, by comparing scaled content height with the visible bottom
            // to within one pixel: content 1000 at scale 2.0 gives 2000, and height 800 plus
            // scrollY 1200 gives 2000, so onPageEnd fires. Content exactly as tall as the view at
            // scrollY 0 therefore counts as the end, not the top.
            if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
                //处于底端
                listener.onPageEnd(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                //处于顶端
                listener.onPageTop(l, t, oldl, oldt);
            } else {
                //既不处于顶端也不处于底部
                listener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEventCompat.getPointerCount(event) == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    overScrolled = false;
                    // Every branch calls getParent().getParent(), so this view's parent must
                    // itself have a parent.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    getParent().getParent().requestDisallowInterceptTouchEvent(!overScrolled);
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    if (!hasFocus()) {
                        requestFocus();
                    }
                    break;
                default:
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
        } else {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Whatever the grandparent is told, the WebView still handles the event itself.
        return super.onTouchEvent(event);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
