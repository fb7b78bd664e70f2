/*
 * Builds a tips panel by inflating a layout into this FrameLayout and caching an image, two text
 * lines and a button-like TextView from it. Every constructor routes into initView, so the cached
 * views exist before setData, hideBtn or the getters run. setData shows or hides each child from
 * its argument, with a null image id or an empty string hiding that part. Callers reach the button
 * and image through the getters to attach listeners or adjust them further.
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

import com.synolor.common.R;

public class CommonTipsView extends FrameLayout {

    private ImageView imageView;
    private TextView firstText;
    private TextView secondText;
    private TextView button;

    public CommonTipsView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Shorthand that leaves the second line hidden and uses the third argument as the button
     * label; for example setData(id, "Empty", "Retry") shows the image, "Empty" and a "Retry"
     * button.
     */
    public void setData(Integer imageId, String text0, String text1) {
        setData(imageId, text0, null, text1);
    }

    /**
     * Each part is handled on its own, so any mix of null or empty arguments is allowed;
     * TextUtils.isEmpty treats null and "" alike.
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
        // The button goes INVISIBLE rather than GONE, so it keeps its space and the layout around
        // it does not shift when the label is absent.
        if (TextUtils.isEmpty(textButton)) {
            button.setVisibility(INVISIBLE);
        } else {
            button.setVisibility(VISIBLE);
            button.setText(textButton);
        }
    }

    public CommonTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CommonTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this view as root makes the layout's children its own; the lookups rely on
     * the layout holding those ids, otherwise the fields stay null and later calls throw.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.common_image_text_text_tips, this);
        imageView = (ImageView) findViewById(R.id.tips_image);
        firstText = (TextView) findViewById(R.id.tips_text0);
        secondText = (TextView) findViewById(R.id.tips_text1);
        button = (TextView) findViewById(R.id.tips_button);
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CommonTipsView, defStyleAttr, 0).recycle();
        }
        // Set in code after inflation, so this background overrides whatever background the
        // inflated button declares.
        button.setBackground(getResources().getDrawable(R.drawable.common_sel_btn));
    }

    public TextView getButtonTextView() {
        return button;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Hides the button but keeps its space; a later setData with a non-empty label shows it again.
     */
    public void hideBtn() {
        button.setVisibility(INVISIBLE);
    }
}
