/*
 * RecyclerView that turns touches landing on the header drawn by StickyIntegralItemDecoration into
 * an OnCustomListener callback. setStickyDecoration must be called first, because the hit test
 * reads that decoration's current header and top.
 */
package com.synolor.xinghuoxue.control.me.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.garble.utils.TrackLog;

/**
 * 支持悬浮头部点击的RecyclerView
 */
public class StickyRecyclerView extends RecyclerView {

    public StickyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public StickyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnCustomListener onCustomListener;
    private StickyIntegralItemDecoration stickyDecoration;

    /**
     *
     * @param ev 检测及设置列表中悬浮VIEW的消费事件
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Does nothing until the decoration has drawn a header, and again after refresh clears it.
        if (stickyDecoration != null && stickyDecoration.getCurrentHeader() != null) {
            int headerTop = stickyDecoration.getHeaderTop();
            int headerHeight = stickyDecoration.getCurrentHeader().getHeight();
            TrackLog.e("point", "onInterceptTouchEvent1: ");
            // The bounds are inclusive and in this view's coordinates. With top 0 and height 48, a
            // y of 30 hits and a y of 60 does not.
            if (ev.getY() >= headerTop && ev.getY() <= (headerTop + headerHeight)) {
                TrackLog.e("point", "onInterceptTouchEvent2: ");
                if (onCustomListener != null) {
                    onCustomListener.onClick();
                }
                // Returning true takes the gesture away from the children, so rows under the
                // header never see it. The listener fires on the first event that hits, which can
                // be the initial press.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 点击事件接口
     */
    public interface OnCustomListener{
        void onClick();
    }

    public void setOnCustomListener(OnCustomListener onCustomListener) {
        this.onCustomListener = onCustomListener;
    }


    public void setStickyDecoration(StickyIntegralItemDecoration decoration) {
        stickyDecoration = decoration;
    }
}
