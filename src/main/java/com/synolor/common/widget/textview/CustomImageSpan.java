/*
 * ReplacementSpan that draws a resource drawable at its intrinsic size, shifted by fixed offsets.
 * The metrics it reports make the image rise from the baseline to its full height above it.
 */
package com.synolor.common.widget.textview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomImageSpan extends ReplacementSpan {
    private Drawable drawable;
    private float offsetX;
    private float offsetY;

    public CustomImageSpan(Resources resources, int imageRes, float offsetX, float offsetY) {
        this.drawable = resources.getDrawable(imageRes);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        int width = this.drawable.getIntrinsicWidth();
        int height = this.drawable.getIntrinsicHeight();
        // Intrinsic sizes can be negative when a drawable has none, so they are clamped to 0 to
        // keep the bounds valid.
        width = width > 0 ? width : 0;
        height = height > 0 ? height : 0;
        this.drawable.setBounds(0,0,width, height);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Drawing starts at the line top rather than the baseline, then is moved by the offsets.
        canvas.translate(x + offsetX, top + offsetY);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = this.drawable.getBounds();
        if(fm != null) {
            // Ascent is the full image height and descent is 0, so the reserved space lies
            // entirely above the baseline.
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        // The span width is the drawable width set in the constructor, with the offset not
        // included.
        return rect.right;
    }

}
