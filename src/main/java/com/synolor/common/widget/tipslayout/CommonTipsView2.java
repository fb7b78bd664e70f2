/*
 * Builds a tips panel from an image, one text line and a SuperTextView button inflated into this
 * FrameLayout. Every constructor funnels into initView, which caches those three children; setData
 * then toggles each one from its argument, and the getters expose the image and the button for
 * listeners.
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

import com.coorchice.library.SuperTextView;
import com.synolor.common.R;

public class CommonTipsView2 extends FrameLayout {

    private ImageView imageView;
    private TextView firstText;
    private SuperTextView button;

    public CommonTipsView2(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Passes null as the second text and the third argument as the button label, so setData(id,
     * "No data", "Reload") shows the image, the text and a "Reload" button.
     */
    public void setData(Integer imageId, String text0, String text1) {
        setData(imageId, text0, null, text1);
    }

    /**
     * A null image id or empty text collapses that child with GONE, while an empty button label
     * leaves the button INVISIBLE so its space is kept.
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
        if (TextUtils.isEmpty(textButton)) {
            button.setVisibility(INVISIBLE);
        } else {
            button.setVisibility(VISIBLE);
            button.setText(textButton);
        }
    }

    public CommonTipsView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CommonTipsView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonTipsView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.common_image_text_text_tips2, this);
        imageView = (ImageView) findViewById(R.id.tips_image);
        firstText = (TextView) findViewById(R.id.tips_text0);
        // The cast requires a SuperTextView under this id in the inflated layout; any other type
        // throws ClassCastException here.
        button = (SuperTextView) findViewById(R.id.stv_btn);
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CommonTipsView, defStyleAttr, 0).recycle();
        }
        button.setBackground(getResources().getDrawable(R.drawable.common_sel_btn));
    }

    /**
     * Returns the SuperTextView through its TextView supertype, so callers see only the plain
     * TextView API.
     */
    public TextView getButtonTextView() {
        return button;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Keeps the button's space while hiding it; setData with a non-empty label makes it visible
     * again.
     */
    public void hideBtn() {
        button.setVisibility(INVISIBLE);
    }
}
