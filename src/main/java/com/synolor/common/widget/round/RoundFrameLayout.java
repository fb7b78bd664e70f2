/*
 * Clips this FrameLayout's children to its measured rectangle, with the two top corners rounded
 * and the two bottom corners square.
 */
package com.synolor.common.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.framework.util.ViewUtil;

public class RoundFrameLayout extends FrameLayout {
    private Path roundPath;
    private RectF roundRect;

    public RoundFrameLayout(@NonNull Context context) {
        super(context);
        initPaths();
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaths();
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaths();
    }

    private void initPaths() {
        roundPath = new Path();
        roundRect = new RectF();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //指定图层可使用范围：上方两角13dp圆角，下方两角直角
        Path drawPath =new Path();
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the first four values are non-zero. The path and rectangle are rebuilt on every
        // draw from the current measured size.
        drawPath.addRoundRect(new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()),new float[]{
                ViewUtil.dp2px(getContext(),13f),ViewUtil.dp2px(getContext(),13f),
                ViewUtil.dp2px(getContext(),13f),ViewUtil.dp2px(getContext(),13f),
                ViewUtil.dp2px(getContext(),0f),ViewUtil.dp2px(getContext(),0f),
                ViewUtil.dp2px(getContext(),0f),ViewUtil.dp2px(getContext(),0f)
        }, Path.Direction.CW);
        // Clipping before super.dispatchDraw limits only the children; the view's own background
        // is drawn before dispatchDraw and is not cut.
        canvas.clipPath(drawPath);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //画布大小发生了改变
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
