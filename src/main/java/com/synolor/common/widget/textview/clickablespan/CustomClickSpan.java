/*
 * A clickable text span that reports each click to FTAutoTrack and then passes it to an optional
 * listener. TouchableSpan draws its colors and underline, and LinkTouchMovementMethod drives its
 * pressed state and click.
 */
package com.synolor.common.widget.textview.clickablespan;

import android.view.View;
import android.view.View.OnClickListener;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.framework.BaseApplication;

public class CustomClickSpan extends TouchableSpan implements View.OnClickListener {
    /**
     * Read once from the application resources when the class loads, and shared by every instance.
     */
    private final static int themeColor = BaseApplication.getApplication().getResources().getColor(R.color.theme);
    private final static int normalBgColor = BaseApplication.getApplication().getResources().getColor(R.color.common_bg_btn_nor);
    private View.OnClickListener listener;

    public CustomClickSpan(OnClickListener listener) {
        // Uses the theme color for both normal and pressed text, with the common button background
        // behind the text while pressed.
        super(themeColor,themeColor,normalBgColor);
        this.listener = listener;
    }

    public CustomClickSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, OnClickListener listener) {
        super(normalTextColor, pressedTextColor, pressedBackgroundColor);
        this.listener = listener;
    }
    public CustomClickSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, OnClickListener listener,boolean underline) {
        super(normalTextColor, pressedTextColor, pressedBackgroundColor,underline);
        this.listener = listener;
    }
    public CustomClickSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, OnClickListener listener,int textSize) {
        super(normalTextColor, pressedTextColor, pressedBackgroundColor);
        this.listener = listener;
        // A size of zero or less leaves the paint's size unchanged, because TouchableSpan applies
        // only positive sizes.
        setTextSize(textSize);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs even without a listener, so with a null listener the click is only
        // tracked.
        FTAutoTrack.trackViewOnClick(v);
        if (listener != null) {
            listener.onClick(v);

        }
    }

}
