/*
 * Builds a title bar with a left image, a title and an optional right text, inflated into this
 * FrameLayout, and reserves space at its top equal to the status bar height. initViews looks up
 * the children, applies TitleBar XML attributes when given, limits the title width, and then sets
 * the bar's top padding. The background falls back to the R.color.transparent resource instead of
 * the bar color the other title bars use. Setters can later swap the left drawable or the title
 * color.
 */
package com.synolor.common.widget.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;

public class LImageRTextFullScreenTitle extends FrameLayout {

    private ImageView leftImage;
    private TextView title;
    private TextView rightText;

    private View titleBar;

    public LImageRTextFullScreenTitle(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public LImageRTextFullScreenTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public LImageRTextFullScreenTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LImageRTextFullScreenTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_limage_rtext_full_screen, this);
        leftImage = (ImageView) findViewById(R.id.title_back_image);
        title = (TextView) findViewById(R.id.title_title_text);
        rightText = (TextView) findViewById(R.id.title_next_text);
        titleBar = findViewById(R.id.title_bar_layout);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.TitleBar, defStyleAttr, 0);
            leftImage.setImageResource(typedArray.getResourceId(R.styleable.TitleBar_tb_leftImage,
                    R.drawable.common_sel_back_arrow));
            title.setText(typedArray.getString(R.styleable.TitleBar_tb_titleText));
            title.setTextColor(typedArray.getColor(R.styleable.TitleBar_tb_titleColor,
                    getResources().getColor(R.color.title_title_color)));
            rightText.setText(typedArray.getString(R.styleable.TitleBar_tb_rightText));
            // An absent tb_rightText gives null, which the TextView stores as empty, so the right
            // text is set GONE.
            if(TextUtils.isEmpty(rightText.getText().toString())){
                rightText.setVisibility(GONE);
            }else{
                rightText.setVisibility(VISIBLE);
            }
            // When tb_bgColor is absent, the R.color.transparent resource is used.
            int bgColor = typedArray.getColor(R.styleable.TitleBar_tb_bgColor, getResources().getColor(R.color.transparent));
            titleBar.setBackgroundColor(bgColor);
            typedArray.recycle();
        }

        // For example, a 1080 px display and a 150 px title_image_width cap the title at 1080 −
        // 300 = 780 px.
        int maxTextSize = DisplayUtil.getDisplayWidth(context) -
                context.getResources().getDimensionPixelSize(R.dimen.title_image_width) * 2;
        title.setMaxWidth(maxTextSize);

        //顶部留出状态栏高度的paddingTop
        int statusBarHeight = DisplayUtil.getStatusBarHeight(context);
        // This runs even when attrs is null. setPadding replaces all four sides, so any left,
        // right or bottom padding the layout gave title_bar_layout becomes 0.
        titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    public ImageView getLeftImageView() {
        return leftImage;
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

    public void setLeftImageViewBlack(){
        // Replaces whatever tb_leftImage set. This and the two methods below differ only in the
        // drawable they load.
        leftImage.setImageResource(R.drawable.icon_common_nav_btn_back);
    }

    public void setLeftImageViewWhite(){
        leftImage.setImageResource(R.drawable.common_back_nor);
    }

    public void setLeftImageViewWhite2(){
        leftImage.setImageResource(R.drawable.app_general_back_white_nor);
    }

    public void setTitleColor(String color){
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        title.setTextColor(Color.parseColor(color));
    }
}
