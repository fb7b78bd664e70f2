/*
 * Caps a ScrollView's height at a pixel size read from the max_height attribute. A value of 0
 * means no cap. The cap works by swapping the height spec during measuring.
 */
package com.synolor.framework.widget.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.synolor.framework.R;

/**
 * 最大高度的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * Pixel cap from the attribute; 0 leaves measuring unchanged.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (0 != maxHeight) {
            // The parent's spec is dropped entirely, not combined with the cap. With maxHeight
            // 500, a parent offering exactly 800 or at most 300 both become "at most 500".
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
