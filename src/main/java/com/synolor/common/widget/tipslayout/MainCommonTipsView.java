/*
 * Builds a tips panel of an image, one text line and a button inflated into this FrameLayout, all
 * cached by initView from every constructor. setData fills the three children in one call, and
 * getButton exposes the button so callers can attach a click listener.
 */
package com.synolor.common.widget.tipslayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.common.R;

public class MainCommonTipsView extends FrameLayout {

    private ImageView imageView;
    private TextView textView;
    private TextView button;

    public MainCommonTipsView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public MainCommonTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MainCommonTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainCommonTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this view as root; the three lookups rely on those ids existing in
     * it.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_commin_tips, this);
        imageView = (ImageView) findViewById(R.id.tips_image);
        textView = (TextView) findViewById(R.id.tips_text);
        button = (TextView) findViewById(R.id.tips_button);
    }

    public TextView getButton() {
        return button;
    }


    /**
     * Sets all three children with no visibility changes; imageId must not be null because it is
     * unboxed to int for setImageResource.
     */
    public void setData(Integer imageId, String text, String textButton) {
        imageView.setImageResource(imageId);
        textView.setText(text);
        button.setText(textButton);
    }
}
