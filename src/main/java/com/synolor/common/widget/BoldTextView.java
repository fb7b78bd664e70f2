/*
 * TextView that sets the CommonApplication.getTypefaceBold() typeface in every constructor and
 * turns off font padding so the text box hugs the glyphs.
 */
package com.synolor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synolor.common.CommonApplication;

public class BoldTextView extends TextView {



    public BoldTextView(Context context) {
        super(context);
        applyBoldTypeface(context);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyBoldTypeface(context);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldTypeface(context);

    }


    /**
     * Runs after super, so it overrides any typeface set from XML attributes or styles.
     */
    private void applyBoldTypeface(Context context) {
        setTypeface(CommonApplication.getTypefaceBold());
        setIncludeFontPadding(false);

    }
}
