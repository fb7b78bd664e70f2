/*
 * Draws a circular progress indicator: a filled disc of innerRadius, a full track circle, an arc
 * clockwise from the top in proportion to progress/maxProgress, and the whole-number percent as
 * text in the centre. Sizes and colours are read once from XML attributes when the view is built.
 * The centre follows the view's size through onSizeChanged. setProgress asks for a redraw through
 * postInvalidate; setMaxProgress does not, so a new maximum shows on the next draw.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.synolor.xinghuoxue.R;

public class RingProgressView extends View {
    /**
     * These 300 px centre values apply only until the first onSizeChanged call replaces them with
     * half the measured size.
     */
    private int centerX = 300;
    private int centerY = 300;

    /**
     * Radius of the stroke's centre line, worked out once in initPaints.
     */
    private float radius;

    private float strokeWidth = 40;

    private int maxProgress = 100;
    private int progress = 0;

    private int defaultRingColor = Color.parseColor("#EBEBEB");
    private int defaultProgressColor = Color.parseColor("#13CE71");
    private int defaultTextColor = Color.parseColor("#5C5F6B");


    private int solidColor = Color.WHITE;
    private int innerRadius;

    /**
     * progressColor1 paints the full track circle, and progressColor2 paints the progress arc
     * drawn on top of it.
     */
    private int progressColor1 = defaultRingColor;
    private int progressColor2 = defaultProgressColor;

    private float textSize;

    private int textColor = defaultTextColor;

    private Paint fillPaint, progressPaint, ringPaint, textPaint;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        // getDimension returns pixels; the int cast drops any fraction. A missing attribute gives
        // 0, so no disc is filled.
        innerRadius = (int) mTypedArray.getDimension(R.styleable.RingProgressView_ring_inner_radius, 0);
        strokeWidth = mTypedArray.getDimension(R.styleable.RingProgressView_ring_stroke_width, 0);

        solidColor = mTypedArray.getColor(R.styleable.RingProgressView_ring_solid_color, Color.WHITE);

        progressColor1 = mTypedArray.getColor(R.styleable.RingProgressView_ring_progress_color1, defaultRingColor);
        progressColor2 = mTypedArray.getColor(R.styleable.RingProgressView_ring_progress_color2, defaultProgressColor);
        progressColor2 = mTypedArray.getColor(R.styleable.RingProgressView_ring_progress_color2, defaultProgressColor);
        // The dimension is already in pixels. The default of 8 is scaled by the font scale. With
        // scaledDensity 2.0, the default of 8 gives 16 px.
        textSize = mTypedArray.getDimension(R.styleable.RingProgressView_ring_text_size, sp2px(context, 8));
        textColor = mTypedArray.getColor(R.styleable.RingProgressView_ring_text_color, defaultTextColor);
        mTypedArray.recycle();

        // Puts the stroke's inner edge exactly at innerRadius. For example, innerRadius 50 and
        // strokeWidth 20 give radius 60, so the ring covers 50 to 70 px from the centre.
        radius = innerRadius + strokeWidth / 2;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(solidColor);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(progressColor1);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);

        progressPaint.setColor(progressColor2);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel for positive values. For example,
     * 8 sp at scaledDensity 2.2 is 17.6, plus 0.5 is 18.1, which becomes 18.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Drawing after super.draw puts the disc, ring and text on top of the view's background.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
        RectF oval = new RectF();
        oval.left = (centerX - radius);
        oval.top = (centerY - radius);
        oval.right = radius + centerX;
        oval.bottom = radius + centerY;
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // A progress of zero or less draws no arc and shows a fixed "0%" label.
        if (progress <= 0) {
            Rect textBound = new Rect();
            textPaint.getTextBounds("0%", 0, "0%".length(), textBound);
            int textW = textBound.width();
            int textH = textBound.height();
            // The x value is the centre because the paint uses Align.CENTER. Shifting the baseline
            // down by half the text height centres the glyphs roughly on centerY; textH / 2 is
            // integer division.
            canvas.drawText("0%", centerX, centerY + textH / 2, textPaint);
        } else {
            // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise. For
            // example, progress 30 of 120 gives 0.25 × 360 = 90 degrees.
            canvas.drawArc(oval, -90, (float) progress / maxProgress * 360, false, progressPaint);
            // Integer division truncates the percent. For example, 30 × 100 / 120 gives "25%", and
            // 1 of 3 gives "33%".
            String progressStr = progress * 100 / maxProgress + "%";
            Rect textBound = new Rect();
            textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBound);
            int textW = textBound.width();
            int textH = textBound.height();
            canvas.drawText(progressStr, centerX, centerY + textH / 2, textPaint);
        }

    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Recentres the drawing whenever the view's size changes, so the ring stays in the middle of
     * the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
    }

    /**
     * Does not redraw; the new maximum is used for both the arc and the text on the next draw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * postInvalidate can be called from a non-UI thread; the redraw itself runs on the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
