/*
 * An abstract clickable span that paints text in one color when idle and in another, over a
 * background fill, while pressed. Subclasses supply onClick, and callers toggle the pressed flag.
 */
package com.synolor.common.widget.textview.clickablespan;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可设置背景色，和监听方法
 */
public abstract class TouchableSpan extends ClickableSpan {
    private int normalColor;
    private int pressedColor;
    private int pressedBgColor;
    private boolean pressed;
    private boolean underline = false;
    private float textSize;
    public TouchableSpan(){
        // Black text in both states, with no visible pressed background.
        this(Color.BLACK,Color.BLACK,Color.TRANSPARENT);
    }
    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        this.normalColor = normalTextColor;
        this.pressedColor = pressedTextColor;
        this.pressedBgColor = pressedBackgroundColor;
    }
    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, boolean underline) {
        this.normalColor = normalTextColor;
        this.pressedColor = pressedTextColor;
        this.pressedBgColor = pressedBackgroundColor;
        this.underline = underline;
    }
    public void setPressed(boolean isSelected) {
        pressed = isSelected;
    }
    public void setTextSize(float textSizePX){
        this.textSize = textSizePX;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Zero, the default, keeps the paint's existing size.
        if (textSize > 0) {
            ds.setTextSize(textSize);
        }
        // The super call sets the link color and underline first, and the lines after it overwrite
        // both, so these fields always decide.
        super.updateDrawState(ds);
        ds.setColor(pressed ? pressedColor : normalColor);
        // Resetting to transparent when not pressed clears the fill left from the pressed state.
        ds.bgColor = pressed ?  pressedBgColor : Color.TRANSPARENT;
        ds.setUnderlineText(underline);
    }
}
