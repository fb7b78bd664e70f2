/*
 * Builds a title bar with text on both sides of a title, inflated into this FrameLayout. initViews
 * finds the children and, when an AttributeSet is present, reads TitleBar attributes, hiding the
 * left or right text when its attribute is missing or empty. Unlike the image-based bars, it sets
 * no maximum width on the title. Getters expose the child views so callers can change them after
 * construction.
 */
package com.synolor.common.widget.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synolor.common.R;

public class LTextRTextTitle extends FrameLayout {

    private TextView leftText;
    private TextView title;
    private TextView rightText;

    private View titleBar;

    public LTextRTextTitle(Context context) {
        super(context);
        // With null attrs nothing is read, so the left and right texts keep the visibility the
        // layout gives them.
        initViews(context, null, 0);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public LTextRTextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public LTextRTextTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LTextRTextTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_ltext_rtext, this);
        leftText = (TextView) findViewById(R.id.title_left_text);
        title = (TextView) findViewById(R.id.title_title_text);
        rightText = (TextView) findViewById(R.id.title_next_text);
        titleBar = findViewById(R.id.title_bar_layout);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.TitleBar, defStyleAttr, 0);
            leftText.setText(typedArray.getString(R.styleable.TitleBar_tb_leftText));
            // An absent tb_leftText gives null, which the TextView stores as empty, so the left
            // text is set GONE and takes no space.
            if(TextUtils.isEmpty(leftText.getText().toString())){
                leftText.setVisibility(GONE);
            }else{
                leftText.setVisibility(VISIBLE);
            }
            title.setText(typedArray.getString(R.styleable.TitleBar_tb_titleText));
            title.setTextColor(typedArray.getColor(R.styleable.TitleBar_tb_titleColor,
                    getResources().getColor(R.color.title_title_color)));
            rightText.setText(typedArray.getString(R.styleable.TitleBar_tb_rightText));
            // The right text follows the same rule: it is shown only when tb_rightText supplies
            // non-empty text.
            if(TextUtils.isEmpty(rightText.getText().toString())){
                rightText.setVisibility(GONE);
            }else{
                rightText.setVisibility(VISIBLE);
            }
            // Colors title_bar_layout, not this FrameLayout, and falls back to the bg_title_bar
            // color resource.
            int bgColor = typedArray.getColor(R.styleable.TitleBar_tb_bgColor, getResources().getColor(R.color.bg_title_bar));
            titleBar.setBackgroundColor(bgColor);
            typedArray.recycle();
        }
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getRightTextView(){
        return rightText;
    }

    public CharSequence getTitle(){
        return title.getText();
    }

    public View getTitleBar(){
        return titleBar;
    }

    public TextView getTitleTextView(){
        return title;
    }
}
