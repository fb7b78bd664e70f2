/*
 * ImageSpan that draws its drawable vertically centred in the line area, shifted by fixed x and y
 * offsets. It also reports font metrics that centre the line box on the image.
 */
package com.synolor.common.widget.textview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    private float offsetX;
    private float offsetY;

    public CenterImageSpan(Drawable b, int verticalAlignment, float offsetX, float offsetY) {
        super(b, verticalAlignment);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        // Relies on getSize having already set the bounds to the intrinsic size.
        Drawable b = getDrawable();
        canvas.save();
        int transY = (bottom - top) - b.getBounds().bottom;
        // Example: with top 0, bottom 40 and a drawable bottom of 20, transY = (40 - 20) / 2 + 0 =
        // 10.
        transY = transY / 2 + top;

        canvas.translate(x + offsetX, transY + offsetY);
        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // Bounds are reset on every measure, so draw always uses the intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Rect ret = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = ret.bottom - ret.top;

            // Example: with a drawable height of 20 and a font height of 16, ascent is -14 and
            // descent is 6. The line spans the image height but sits a quarter font height above
            // the baseline.
            fm.ascent = -(drHeight/2 + fontHeight / 4);
            fm.descent = drHeight/2 - fontHeight / 4;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        return ret.right;
    }

}
