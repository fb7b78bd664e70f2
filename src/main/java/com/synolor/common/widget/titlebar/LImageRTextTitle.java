/*
 * Builds a title bar with a left image, a title and a right text that is hidden when empty,
 * inflated into this FrameLayout. initViews finds the children, applies TitleBar XML attributes
 * when given, including an optional shadow, and caps the title width. setRightText and
 * setRightSpannableString keep the rule from initViews that the right text is GONE exactly when it
 * is empty. Changing the text through getRightTextView skips that visibility update.
 */
package com.synolor.common.widget.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;

public class LImageRTextTitle extends FrameLayout {

    private ImageView leftImage;
    private TextView title;
    private TextView rightText;

    private View titleBar;

    public LImageRTextTitle(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public LImageRTextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public LImageRTextTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LImageRTextTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_limage_rtext, this);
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
            // A missing tb_rightText yields null, which the TextView holds as empty text, so the
            // view is hidden with GONE.
            if(TextUtils.isEmpty(rightText.getText().toString())){
                rightText.setVisibility(GONE);
            }else{
                rightText.setVisibility(VISIBLE);
            }
            int bgColor = typedArray.getColor(R.styleable.TitleBar_tb_bgColor, getResources().getColor(R.color.bg_title_bar));
            titleBar.setBackgroundColor(bgColor);

            // The shadow view is only ever made VISIBLE here. When tb_has_shadow is false or
            // absent, or attrs is null, the shadow keeps whatever visibility the layout gives it.
            if (typedArray.getBoolean(R.styleable.TitleBar_tb_has_shadow, false)) {
                findViewById(R.id.toolbar_shadow).setVisibility(VISIBLE);
            }

            typedArray.recycle();
        }

        // For example, a 720 px display with a 120 px title_image_width leaves 720 − 240 = 480 px
        // for the title.
        int maxTextSize = DisplayUtil.getDisplayWidth(context) -
                context.getResources().getDimensionPixelSize(R.dimen.title_image_width) * 2;
        title.setMaxWidth(maxTextSize);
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

    public void setRightSpannableString(SpannableString spannableString) {
        rightText.setText(spannableString);
        // TextUtils.isEmpty treats both null and zero length as empty, so passing null clears the
        // text and hides the view.
        if (TextUtils.isEmpty(spannableString)) {
            rightText.setVisibility(GONE);
        } else {
            rightText.setVisibility(VISIBLE);
        }
    }


    public void setRightText(String text){
        rightText.setText(text);
        // Checks the argument rather than the view's text: null or "" hides the right text, while
        // anything else, even a single space, shows it.
        if(TextUtils.isEmpty(text)){
            rightText.setVisibility(GONE);
        }else{
            rightText.setVisibility(VISIBLE);
        }
    }
}
