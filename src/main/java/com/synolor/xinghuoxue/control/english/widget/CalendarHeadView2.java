/*
 * Wraps the calendar_head_view2 layout in a LinearLayout, so it can be placed as a single view
 * from code or XML. Every constructor chains down to the three-argument one, which does the
 * inflation.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class CalendarHeadView2 extends LinearLayout {

    public CalendarHeadView2(Context context) {
        this(context, null);
    }

    public CalendarHeadView2(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs, 0);
    }

    public CalendarHeadView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context){
        // Passing this as the root attaches the inflated views directly as children of this
        // LinearLayout.
        View.inflate(context, R.layout.calendar_head_view2,this);
    }
}
