/*
 * Builds a title bar with a left image, a title and an optional right image by inflating a layout
 * into this FrameLayout. Each constructor calls initViews, which finds the children, applies
 * TitleBar XML attributes when they are present, and then limits the title width. The getters and
 * setters act on those same children afterward. The right image is shown only when XML supplies a
 * drawable for it, and setRightImageVisible can change that later.
 */
package com.synolor.common.widget.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;

public class LImageRImageTitle extends FrameLayout {

    private ImageView leftImage;
    private TextView title;
    private ImageView rightImage;

    private View titleBar;

    public LImageRImageTitle(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public LImageRImageTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public LImageRImageTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LImageRImageTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_limage_rimage, this);
        leftImage = (ImageView) findViewById(R.id.title_back_image);
        title = (TextView) findViewById(R.id.title_title_text);
        rightImage = (ImageView) findViewById(R.id.title_next_image);
        titleBar = findViewById(R.id.title_bar_layout);

        // Without attrs, none of the TitleBar attributes are read, so the right image's visibility
        // and padding stay as the layout defines them.
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.TitleBar, defStyleAttr, 0);
            leftImage.setImageResource(typedArray.getResourceId(R.styleable.TitleBar_tb_leftImage,
                    R.drawable.icon_common_nav_btn_back));
            title.setText(typedArray.getString(R.styleable.TitleBar_tb_titleText));
            title.setTextColor(typedArray.getColor(R.styleable.TitleBar_tb_titleColor,
                    getResources().getColor(R.color.title_title_color)));
            // -1 marks that no drawable was given. In that case the right image is set GONE so it
            // leaves no gap; otherwise the drawable is set and the image made VISIBLE.
            int rightSrc = typedArray.getResourceId(R.styleable.TitleBar_tb_rightImage, -1);
            if (rightSrc != -1) {
                rightImage.setImageResource(rightSrc);
                rightImage.setVisibility(VISIBLE);
            } else {
                rightImage.setVisibility(View.GONE);
            }
            int bgColor = typedArray.getColor(R.styleable.TitleBar_tb_bgColor, getResources().getColor(R.color.bg_title_bar));
            titleBar.setBackgroundColor(bgColor);

            // Each side defaults to 0, so any side not set in XML replaces the layout's padding on
            // that side with 0.
            int paddingLeft = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBar_tb_right_image_padding_left, 0);
            int paddingRight = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBar_tb_right_image_padding_right, 0);
            int paddingTop = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBar_tb_right_image_padding_top, 0);
            int paddingBottom = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBar_tb_right_image_padding_bottom, 0);
            // setPadding takes left, top, right, bottom, which is why the argument order here
            // differs from the read order above.
            rightImage.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            typedArray.recycle();
        }

        // For example, a 720 px wide display with a 120 px title_image_width leaves 720 − 240 =
        // 480 px as the title's maximum width.
        int maxTextSize = DisplayUtil.getDisplayWidth(context) -
                context.getResources().getDimensionPixelSize(R.dimen.title_image_width) * 2;
        title.setMaxWidth(maxTextSize);
    }

    /**
     * 获取View
     */
    public ImageView getLeftImageView(){
        return leftImage;
    }

    public ImageView getRightImageView(){
        return rightImage;
    }

    public CharSequence getTitle(){
        return title.getText();
    }

    public View getTitleBar() {
        return titleBar;
    }

    public TextView getTitleTextView(){
        return title;
    }

    public void setRightImageVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden right image takes no layout space.
        rightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarBgColor(int color){
        // Colors the inner title_bar_layout view, the same view initViews colors from tb_bgColor,
        // not this FrameLayout itself.
        titleBar.setBackgroundColor(color);
    }
}
