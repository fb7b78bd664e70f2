/*
 * Horizontal LinearLayout that inflates common_water_view once during construction and adds it as
 * its only child.
 */
package com.synolor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.synolor.common.R;

public class WaterView extends LinearLayout {
    private Context context;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateWaterView();
    }
    private void inflateWaterView(){
        // Inflated with no parent, so the layout root's own layout params are dropped and addView
        // applies this LinearLayout's defaults.
        View view = inflate(context, R.layout.common_water_view, null);
        addView(view);
    }
}
