// Stand-in for SuperTextView (com.coorchice.library): a TextView that paints a solid fill and a stroke behind its text.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // One density-independent pixel: the stand-in has no stroke width setting.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getSolid() {
        return solid;
    }

    public void setSolid(int solid) {
        this.solid = solid;
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas follows the text's scroll, so the shape is drawn at the scroll offset.
        float left = getScrollX();
        float top = getScrollY();
        float right = left + getWidth();
        float bottom = top + getHeight();
        if (Color.alpha(solid) != 0) {
            fillPaint.setColor(solid);
            canvas.drawRect(left, top, right, bottom, fillPaint);
        }
        if (Color.alpha(strokeColor) != 0) {
            float inset = strokePaint.getStrokeWidth() / 2f;
            strokePaint.setColor(strokeColor);
            canvas.drawRect(left + inset, top + inset, right - inset, bottom - inset, strokePaint);
        }
        super.onDraw(canvas);
    }
}
