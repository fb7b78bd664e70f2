/*
 * TextView that sets the CommonApplication.getTypefaceAbd() typeface in every constructor and
 * turns off font padding so the text box hugs the glyphs.
 */
package com.synolor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synolor.common.CommonApplication;

public class AbdTextView extends TextView {



    public AbdTextView(Context context) {
        super(context);
        applyAbdTypeface(context);
    }

    public AbdTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAbdTypeface(context);
    }

    public AbdTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAbdTypeface(context);

    }


    /**
     * Runs after super, so it overrides any typeface set from XML attributes or styles.
     */
    private void applyAbdTypeface(Context context) {
        setTypeface(CommonApplication.getTypefaceAbd());
        setIncludeFontPadding(false);

    }
}
