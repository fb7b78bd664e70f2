/*
 * Draws a horizontal progress bar as a rounded rectangle filled from the left in green over a
 * transparent background. setProgress clamps the value and invalidates. onDraw turns progress/max
 * into a fill width and clips the fill to a rounded path. animateProgress moves between values by
 * calling setProgress on every frame.
 */
package com.synolor.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TaskProgressView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private int progress = 0;
    private int max = 100;
    private float cornerRadius;
    private Path clipPath;
    private RectF rectF;

    public TaskProgressView(Context context) {
        super(context);
        initPaints();
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TaskProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private float dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return dp * density;
    }

    private void initPaints() {
        // 10dp in pixels: at density 3 the radius is 30px.
        cornerRadius = dpToPx(10);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.TRANSPARENT);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#15ce74"));

        clipPath = new Path();
        rectF = new RectF();
    }

    public void animateProgress(int progress) {
        // Starts from the stored value, and every frame goes through setProgress, so each
        // intermediate and final value is clamped to 0..max.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fill width is progress/max of the view width: progress 30 with max 100 on a 200px
        // view gives 60px. With max 0 the stored progress is 0, and 0f/0 is NaN, which fails the >
        // 0 test, so no fill is drawn.
        float width = getWidth();
        float height = getHeight();

        // 设置整体的大圆角矩形范围
        rectF.set(0, 0, width, height);
        // 绘制背景的圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);

        // 计算进度条宽度
        float progressWidth = ((float) progress / max) * width;

        // 只有当进度大于0时才绘制进度条
        if (progressWidth > 0) {
            // 设置进度条的大圆角剪切范围
            clipPath.reset();
            // Clipping to a rounded rect of the fill width and then drawing a full-size rect gives
            // the fill a rounded right end instead of a square one.
            rectF.set(0, 0, progressWidth, height);
            clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);

            // 保存画布状态，避免影响其他内容
            canvas.save();
            // 将进度条区域进行剪切, 避免右侧出现直角
            canvas.clipPath(clipPath);

            // 绘制进度条
            canvas.drawRect(0, 0, width, height, progressPaint);

            // 恢复画布状态
            canvas.restore();
        }
    }

    /**
     * The stored progress is not re-clamped here, so it can exceed a smaller new max until the
     * next setProgress.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max: -5 becomes 0, and 150 with max 100 becomes 100.
        this.progress = Math.min(max, Math.max(0, progress));
        invalidate();
    }
}
