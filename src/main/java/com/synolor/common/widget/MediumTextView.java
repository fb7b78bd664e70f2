/*
 * TextView that sets the CommonApplication.getTypefaceMedium() typeface in every constructor and
 * turns off font padding so the text box hugs the glyphs.
 */
package com.synolor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synolor.common.CommonApplication;

public class MediumTextView extends TextView {



    public MediumTextView(Context context) {
        super(context);
        applyMediumTypeface(context);
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyMediumTypeface(context);
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMediumTypeface(context);

    }


    /**
     * Runs after super, so it overrides any typeface set from XML attributes or styles.
     */
    private void applyMediumTypeface(Context context) {
        setTypeface(CommonApplication.getTypefaceMedium());
        setIncludeFontPadding(false);

    }
}
