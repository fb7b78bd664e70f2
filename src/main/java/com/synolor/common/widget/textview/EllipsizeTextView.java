/*
 * TextView that truncates its text by hand when drawing. Once the layout reaches getMaxLines lines
 * and the text runs past the last allowed line, it keeps the visible part of that line minus one
 * character and appends "...". It then calls setText before the normal draw. For example, with
 * maxLines 2, a second-line visible end of 30 and a 50-character text, the text becomes the first
 * 29 characters plus "...". If the kept prefix contains a newline, the text is cut at the visible
 * end without dots. The setting can be switched off at runtime.
 */
package com.synolor.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeTextView extends AppCompatTextView {

    private volatile boolean ellipsizeEnabled = true;
    /**
     * Reused across draws so each truncation does not allocate a new builder.
     */
    private SpannableStringBuilder ellipsizeBuffer;


    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ellipsizeEnabled) {
            Layout layout = getLayout();

            if (layout.getLineCount() >= getMaxLines()) {
                CharSequence displayText = getText();
                int endPos = layout.getLineVisibleEnd(getMaxLines() - 1);
                // Acts only when text runs past the end of that line. endPos >= 1 keeps endPos - 1
                // from going negative.
                if (endPos >= 1 && displayText.length() > layout.getLineEnd(getMaxLines() - 1)) {
                    // Recycle or allocate a (new) builder...
                    if (ellipsizeBuffer == null)
                        ellipsizeBuffer = new SpannableStringBuilder();
                    else
                        ellipsizeBuffer.clear();
                    if (displayText instanceof String) {
                        // The newline check covers the whole kept prefix, not only the last line.
                        if (((String)displayText).substring(0, endPos).contains("\n"))
                            ellipsizeBuffer.append(displayText.subSequence(0, endPos));
                        else
                             ellipsizeBuffer.append(displayText.subSequence(0, endPos - 1)).append("...");
                    }
                    else {
                        if (displayText.toString().substring(0, endPos).contains("\n"))
                            ellipsizeBuffer.append(displayText.subSequence(0, endPos));
                        else
                            ellipsizeBuffer.append(displayText.subSequence(0, endPos - 1)).append("...");
                    }

                    // ...and set.
                    setText(ellipsizeBuffer);
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Turning this off stops further truncation, but text already cut in onDraw is not restored.
     */
    public void setEnableEllipsizeWorkaround(boolean enabled) {
        this.ellipsizeEnabled = enabled;
    }

}
