/*
 * TextView that sets the CommonApplication.getTypefaceXbd() typeface in every constructor and
 * turns off font padding so the text box hugs the glyphs.
 */
package com.synolor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synolor.common.CommonApplication;

public class XbdTextView extends TextView {



    public XbdTextView(Context context) {
        super(context);
        applyXbdTypeface(context);
    }

    public XbdTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyXbdTypeface(context);
    }

    public XbdTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyXbdTypeface(context);

    }


    /**
     * Runs after super, so it overrides any typeface set from XML attributes or styles.
     */
    private void applyXbdTypeface(Context context) {
        setTypeface(CommonApplication.getTypefaceXbd());
        setIncludeFontPadding(false);

    }
}
