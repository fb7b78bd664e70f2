/*
 * Lets the user drag one child panel vertically with ViewDragHelper. Its top stays between 5 dp
 * from this layout's top and 100 dp above its bottom. Each time the panel moves, the sub-question
 * scroll view is resized so its height equals the panel's bottom edge. Touches starting inside the
 * real drag strip at the panel's top are intercepted outright; others are intercepted only once
 * the helper detects a drag, and every event this layout then receives goes to the helper.
 */
package com.xiao.question.view.sub;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.xiao.question.R;
import com.synolor.framework.util.DisplayUtil;

/**
 * 小题页面，处理最大和最小折叠，添加事件拦截
 */
public class SubDragLayout extends RelativeLayout {

    private ViewDragHelper dragHelper;
    // 小题区
    private View subQuestionScrollView;
    private View dragLayout;
    // 真实拖拽区域
    private View realDragLayout;
    // 最小的纵坐标
    private int dragLayoutMinY = -1;
    // 最大的纵坐标
    private int dragLayoutMaxY = -1;

    public SubDragLayout(Context context) {
        super(context);
        initDragHelper(context);
    }

    public SubDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper(context);
    }

    public SubDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SubDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDragHelper(context);
    }

    /**
     * 初始化拖拽帮助类
     */
    private void initDragHelper(Context context) {
        // The callback leaves clampViewPositionHorizontal at its default, which returns 0, so
        // drags move the panel only vertically.
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // 只处理dragLayout
                return child == dragLayout;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeps top within [min, max]. For example, with min 15 px and max 1700 px, a
                // proposed top of −40 becomes 15 and 1800 becomes 1700.
                return Math.min(Math.max(getDragLayoutMinY(), top), getDragLayoutMaxY());
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                ViewGroup.LayoutParams lp = subQuestionScrollView.getLayoutParams();
                // The scroll view's height becomes the dragged panel's bottom coordinate, so it
                // shrinks and grows with the drag.
                lp.height = dragLayout.getBottom();
                subQuestionScrollView.setLayoutParams(lp);
            }
        });
    }

    private int getDragLayoutMaxY() {
        // Computed on the first call and cached, so it keeps the height this layout had at that
        // moment.
        if (dragLayoutMaxY < 0) {
            dragLayoutMaxY = getHeight() - DisplayUtil.dp2px(getContext(), 100f);
        }
        return dragLayoutMaxY;
    }

    private int getDragLayoutMinY() {
        if (dragLayoutMinY < 0) {
            // 5 dp converted to pixels once and cached in the same way.
            dragLayoutMinY = DisplayUtil.dp2px(getContext(), 5f);
        }
        return dragLayoutMinY;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        subQuestionScrollView = findViewById(R.id.mHasSubQuestionSv);
        dragLayout = findViewById(R.id.mHasSubDragLayout);
        realDragLayout = findViewById(R.id.mHasSubRealDragLayout);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        // y is in this layout's coordinates. The strip runs from the panel's top down by the real
        // drag area's height, and touches there are taken before any child sees them.
        if (y >= dragLayout.getTop() &&
                y <= dragLayout.getTop() + realDragLayout.getHeight()) {
            // 拖拽区域内直接拦截事件
            return true;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes, so the helper receives the rest of the gesture after interception.
        return true;
    }

}
