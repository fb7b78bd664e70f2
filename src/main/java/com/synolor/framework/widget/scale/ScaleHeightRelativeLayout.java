/*
 * Sizes a RelativeLayout's height from its measured width and a width-to-height ratio. The ratio
 * comes from the RatioView styleable attribute or from setWidthDHeight. When the ratio is
 * positive, onMeasure replaces the parent's height spec with an exact height. Otherwise it
 * measures like a plain RelativeLayout.
 */
package com.synolor.framework.widget.scale;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.synolor.framework.R;

public class ScaleHeightRelativeLayout extends RelativeLayout {
    /**
     * Width divided by height. It starts at -1, and any value not above zero turns the scaling
     * off.
     */
    private float ratio;

    public ScaleHeightRelativeLayout(Context context) {
        super(context);
        ratio = -1;
    }

    public ScaleHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = -1;

        loadAttributes(context, attrs, 0, 0);
    }

    public ScaleHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratio = -1;

        loadAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScaleHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ratio = -1;

        loadAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView, defStyleAttr, defStyleRes);
        // If the attribute is absent, the value stays -1, so the layout measures normally.
        ratio = a.getFloat(R.styleable.RatioView_widthdividerheight, -1);
        a.recycle();
    }

    private int makeRatioWidthSpec(int widthSpec) {

        int width = MeasureSpec.getSize(widthSpec);
        // Height is width over ratio, truncated by the cast: width 300 with ratio 1.5 gives 200,
        // and width 100 with ratio 3 gives 33. The width spec's size is used whatever its mode, so
        // an UNSPECIFIED width of size 0 yields height 0.
        int ratioHeight = (int) ((float) width / ratio);

        return MeasureSpec.makeMeasureSpec(ratioHeight, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ratio > 0) {
            // 宽高比
            super.onMeasure(widthMeasureSpec, makeRatioWidthSpec(widthMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setWidthDHeight(float ratio) {
        this.ratio = ratio;
        // The new ratio only takes effect on the next measure pass, which requestLayout schedules.
        requestLayout();
    }
}
