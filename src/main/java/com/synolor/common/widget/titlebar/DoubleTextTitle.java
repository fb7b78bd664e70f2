/*
 * Builds a title bar with a left image, a main title, a subtitle and a right-hand text by
 * inflating a layout into this FrameLayout. Every constructor ends in initViews, which looks up
 * the child views, applies the DoubleTextTitle XML attributes when an AttributeSet is given, and
 * then caps both title widths. The setters and getters all act on the child views found there, so
 * they depend on initViews having run, which each constructor guarantees.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;

public class DoubleTextTitle extends FrameLayout {

    private ImageView leftImage;
    private TextView mainTitle;
    private TextView subtitle;
    private TextView rightText;

    private View titleBar;

    public DoubleTextTitle(Context context) {
        super(context);
        // With null attrs no XML styling is read, so the left image, texts, colors and right-text
        // visibility stay as the inflated layout defines them; only the width cap below is
        // applied.
        initViews(context, null, 0);
    }

    public void setMainTitle(String text) {
        mainTitle.setText(text);
    }

    public void setSubtitle(int resId) {
        subtitle.setText(resId);
    }

    public void setMainTitle(int resId) {
        mainTitle.setText(resId);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public DoubleTextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public DoubleTextTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DoubleTextTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this as the root attaches the layout's views directly under this FrameLayout,
     * which is why the findViewById calls that follow can find them.
     */
    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_double_text, this);
        leftImage = (ImageView) findViewById(R.id.title_back_image);
        mainTitle = (TextView) findViewById(R.id.main_title_text);
        subtitle = (TextView) findViewById(R.id.subtitle_text);
        rightText = (TextView) findViewById(R.id.title_next_text);
        titleBar = findViewById(R.id.title_bar_layout);

        if(attrs != null){
            // defStyleAttr lets a theme attribute supply values the XML omits; every value is read
            // once in this block, and the array is recycled at its end.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.DoubleTextTitle, defStyleAttr, 0);
            // When dtt_leftImage is absent, the back-arrow drawable is used.
            leftImage.setImageResource(typedArray.getResourceId(
                    R.styleable.DoubleTextTitle_dtt_leftImage,
                    R.drawable.common_sel_back_arrow));
            mainTitle.setText(typedArray.getString(R.styleable.DoubleTextTitle_dtt_main_titleText));
            mainTitle.setTextColor(typedArray.getColor(
                    R.styleable.DoubleTextTitle_dtt_main_titleColor,
                    getResources().getColor(R.color.title_title_color)));
            subtitle.setText(typedArray.getString(R.styleable.DoubleTextTitle_dtt_subtitleText));
            subtitle.setTextColor(typedArray.getColor(
                    R.styleable.DoubleTextTitle_dtt_subtitleColor,
                    getResources().getColor(R.color.title_title_color)));
            rightText.setText(typedArray.getString(R.styleable.DoubleTextTitle_dtt_rightText));
            // Visibility follows the text actually set: a missing dtt_rightText gives null, the
            // TextView holds it as empty, and the right text becomes GONE so it takes no space.
            if(TextUtils.isEmpty(rightText.getText().toString())){
                rightText.setVisibility(GONE);
            }else{
                rightText.setVisibility(VISIBLE);
            }
            int bgColor = typedArray.getColor(R.styleable.DoubleTextTitle_dtt_bgColor, getResources().getColor(R.color.bg_title_bar));
            titleBar.setBackgroundColor(bgColor);
            typedArray.recycle();
        }

        // Each title may use the screen width minus two side-image slots. For example, a 1080 px
        // display and a 150 px title_image_width give 1080 − 300 = 780 px. This runs whether or
        // not attrs were given.
        int maxTextSize = DisplayUtil.getDisplayWidth(context) -
                context.getResources().getDimensionPixelSize(R.dimen.title_image_width) * 2;
        mainTitle.setMaxWidth(maxTextSize);
        subtitle.setMaxWidth(maxTextSize);
    }

    /**
     * 获取View
     */
    public ImageView getLeftImageView(){
        return leftImage;
    }

    public TextView getMainTitleTextView(){
        return mainTitle;
    }

    /**
     * Returns the current main title, including text set later through setMainTitle.
     */
    public CharSequence getMainnTitle(){
        return mainTitle.getText();
    }

    public TextView getRightTextView(){
        return rightText;
    }

    public CharSequence getSubtitle(){
        return subtitle.getText();
    }

    public TextView getSubtitleTextView(){
        return subtitle;
    }

    public View getTitleBar() {
        return titleBar;
    }
}
