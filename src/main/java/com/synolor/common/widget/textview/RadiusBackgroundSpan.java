/*
 * ReplacementSpan that paints its text range over a filled rounded rectangle in its own colour. It
 * uses a fixed 4dp corner radius and a separate text colour, and puts the paint's colour back
 * afterwards. The reported width is exactly the measured text width, and the background fills the
 * line from top to bottom.
 */
package com.synolor.common.widget.textview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.synolor.framework.BaseApplication;
import com.synolor.framework.util.ViewUtil;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private int backgroundColor;  //背景颜色
    private int horizontalPadding; //padding
    private int textColor; //字体颜色
    private int verticalPadding; // padding
    private int textWidth; // 文本宽度

    public RadiusBackgroundSpan(int backgroundColor, int textColor, int horizontalPadding, int verticalPadding) {
        super();
        this.backgroundColor = backgroundColor;
        this.horizontalPadding = horizontalPadding;
        this.textColor = textColor;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The Paint is shared with the rest of the text, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        paint.setColor(backgroundColor);

        float left = x ;
        float top1 = top;
        // The rectangle is exactly the text's measured width, truncated to an int, with no
        // horizontal padding added.
        float right = (int) paint.measureText(text,start,end) + left ;
        float bottom1 = bottom ;
        RectF rectF = new RectF(left,top1,right,bottom1);
        // Both corner radii convert 4dp to pixels using the application context, so they scale
        // with screen density.
        canvas.drawRoundRect(rectF,ViewUtil.dp2px(BaseApplication.getApplication(),4),ViewUtil.dp2px(BaseApplication.getApplication(),4),paint);

        paint.setColor(textColor);
        // Text is drawn at the original x and baseline y, so it sits inside the background's left
        // edge.
        canvas.drawText(text,start,end,x,y,paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
       // The width is stored in textWidth and returned, so the layout reserves only the text's own
       // width for this span.
       textWidth = (int) paint.measureText(text, start, end);
       return textWidth;
    }
}
