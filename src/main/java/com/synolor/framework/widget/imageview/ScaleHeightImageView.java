/*
 * Works out the view's height from its width and a width-to-height ratio. The ratio is read from
 * the RatioView attributes or set through setWidthDHeight. onMeasure swaps in a fixed height spec
 * before the usual ImageView measuring runs.
 */
package com.synolor.framework.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synolor.framework.R;

/**
 * An ImageView whose height follows its width: height = width / widthdividerheight. A ratio of
 * zero or below (the default) measures as a plain ImageView.
 */
public class ScaleHeightImageView extends AppCompatImageView {

    private float widthDivideHeight = -1;

    public ScaleHeightImageView(Context context) {
        super(context);
    }

    public ScaleHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView, defStyle, 0);
        widthDivideHeight = a.getFloat(R.styleable.RatioView_widthdividerheight, -1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthDivideHeight > 0) {
            // Example: a width of 300 with a ratio of 1.5 gives a height of 200. Any fraction is
            // dropped by the int cast.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / widthDivideHeight);
            // EXACTLY makes the ImageView take this height, whatever height the layout asked for.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setWidthDHeight(float widthDHeight) {
        this.widthDivideHeight = widthDHeight;
        // requestLayout makes the new ratio apply on the next measure pass.
        requestLayout();
    }
}
