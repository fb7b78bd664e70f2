/*
 * Builds a tips panel of an image, two text lines and a button inflated into this FrameLayout.
 * Every constructor calls initView to cache the children before setData or the getters can be
 * used. setData shows or hides each child from its argument, and every absent part, the button
 * included, is collapsed with GONE so the remaining content closes up.
 */
package com.synolor.common.widget.tipslayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synolor.common.R;

public class CommonTipsViewScale extends FrameLayout {

    private ImageView imageView;
    private TextView firstText;
    private TextView secondText;
    private TextView button;

    public CommonTipsViewScale(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Leaves the second line hidden and treats the third argument as the button label.
     */
    public void setData(Integer imageId, String text0, String text1) {
        setData(imageId, text0, null, text1);
    }

    /**
     * Example: setData(null, "Title", "", null) hides the image, the second line and the button,
     * leaving only "Title" on screen.
     */
    public void setData(Integer imageId, String text0, String text1, String textButton) {
        if (imageId == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(imageId);
        }
        if (TextUtils.isEmpty(text0)) {
            firstText.setVisibility(GONE);
        } else {
            firstText.setVisibility(VISIBLE);
            firstText.setText(text0);
        }
        if (TextUtils.isEmpty(text1)) {
            secondText.setVisibility(GONE);
        } else {
            secondText.setVisibility(VISIBLE);
            secondText.setText(text1);
        }
        // GONE removes the button from layout entirely, so nothing reserves its space when the
        // label is empty.
        if (TextUtils.isEmpty(textButton)) {
            button.setVisibility(GONE);
        } else {
            button.setVisibility(VISIBLE);
            button.setText(textButton);
        }
    }

    /**
     * attrs is marked NonNull here, yet initView still checks it for null because the one-argument
     * constructor passes null.
     */
    public CommonTipsViewScale(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CommonTipsViewScale(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonTipsViewScale(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly; the four lookups
     * assume those ids exist in the scale layout.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.common_image_text_text_tips_scale, this);
        imageView = (ImageView) findViewById(R.id.tips_image);
        firstText = (TextView) findViewById(R.id.tips_text0);
        secondText = (TextView) findViewById(R.id.tips_text1);
        button = (TextView) findViewById(R.id.tips_button);
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CommonTipsViewScale, defStyleAttr, 0).recycle();
        }
    }

    /**
     * Exposes the button so callers can attach a click listener, since this class sets none
     * itself.
     */
    public TextView getButtonTextView() {
        return button;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
