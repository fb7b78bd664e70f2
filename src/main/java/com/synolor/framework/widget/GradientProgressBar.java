package com.synolor.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.synolor.framework.R;

/**
 * A horizontal progress bar with round ends: the track in gpb_background_color and the done part
 * filled with a gradient from gpb_start_color to gpb_end_color. Progress runs from 0 to 100.
 */
public class GradientProgressBar extends View {

    private int startColor = 0xFFFFC93C;
    private int endColor = 0xFFFF7A2F;
    private int trackColor = 0xFFEEEEEE;
    private float progress = 0;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public GradientProgressBar(Context context) {
        this(context, null);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientProgressBar, defStyleAttr, 0);
        startColor = a.getColor(R.styleable.GradientProgressBar_gpb_start_color, startColor);
        endColor = a.getColor(R.styleable.GradientProgressBar_gpb_end_color, endColor);
        trackColor = a.getColor(R.styleable.GradientProgressBar_gpb_background_color, trackColor);
        a.recycle();
        trackPaint.setColor(trackColor);
    }

    /**
     * Values outside 0..100 are held at the nearer end.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress <= 0) {
            return;
        }
        // The done part never gets narrower than the bar is high, so its round ends keep their
        // shape at small values.
        float right = Math.max(width * progress / 100f, Math.min(height, width));
        rect.set(0, 0, right, height);
        progressPaint.setShader(new LinearGradient(0, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
