/*
 * Rewrites its own text through StringUtil.autoSplitText on each measure, but only after it
 * already has a nonzero size, then measures as usual.
 */
package com.synolor.common.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.synolor.common.util.StringUtil;

/**
 * 动态换行
 */
public class AutoSplitTextView extends AppCompatTextView {

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These are the sizes from the previous layout pass, so the very first measure keeps the
        // original text.
        int width = getWidth();
        int height = getHeight();
        // only setText if our view has effective width and height.
        if (width > 0 && height > 0) {
            String text = StringUtil.autoSplitText(this);
            // An empty result leaves the current text unchanged instead of clearing it.
            if (!TextUtils.isEmpty(text)) {
                setText(text);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
