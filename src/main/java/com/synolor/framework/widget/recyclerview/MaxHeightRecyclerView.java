/*
 * Caps the height a RecyclerView measures to by replacing its height spec in onMeasure.
 */
package com.synolor.framework.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.synolor.framework.R;

/**
 * A RecyclerView that grows with its items up to max_height and scrolls beyond it. Without
 * max_height it measures as a plain RecyclerView.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // 0 when max_height is absent, which turns the cap off.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_max_height, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (0 != maxHeight) {
            // The parent's height spec is replaced, not combined: AT_MOST lets the list take its
            // content height up to maxHeight, whatever the parent offered.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
