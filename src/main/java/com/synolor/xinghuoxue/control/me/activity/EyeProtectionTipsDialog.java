/*
 * A full-width dialog, pinned near the top of the screen, shows a background image loaded through
 * GlideLoader and a content view scaled to fit the screen, with a close area that dismisses it.
 * onCreate sizes the window, wires the close click, starts the image load and applies the scale.
 * dismiss clears the image from the loader before closing and nulls the loader so that cleanup
 * runs once.
 */
package com.synolor.xinghuoxue.control.me.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

public class EyeProtectionTipsDialog extends Dialog {

    private GlideLoader glideLoader;
    private ImageView bgImage;
    private View contentLayout;
    private View closeLayout;

    public EyeProtectionTipsDialog(Context context) {
        super(context, R.style.homepage_subject_dialog_style);
    }

    public static void showDialog(Context context) {
        new EyeProtectionTipsDialog(context).show();
    }

    @Override
    public void dismiss() {
        // A second dismiss call, or one before onCreate has run, finds the loader null and skips
        // clearing the image.
        if(glideLoader != null) {
            glideLoader.clearView(bgImage);
            glideLoader = null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eye_protection_tips);

        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        // Taps outside do not close the dialog, so the close area is the only control here that
        // dismisses it.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewUtil.getScreenWidth(getContext());
        // Height is 91.2% of the screen; for example, a 2000px-tall screen gives 1824px.
        layoutParams.height = ViewUtil.getScreenHeight(getContext()) * 912 / 1000;
        // With TOP gravity, y moves the window 3dp down from the top edge.
        layoutParams.y = ViewUtil.dp2px(getContext(), 3);
        window.setAttributes(layoutParams);

        contentLayout = findViewById(R.id.content_layout);
        bgImage = findViewById(R.id.bg_image);
        closeLayout = findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FTAutoTrack.trackViewOnClick(getClass(), view);
                EyeProtectionTipsDialog.this.dismiss();
            }
        });

        glideLoader = GlideLoader.get(getContext());
        glideLoader.displayImage(getContext(), R.drawable.eye_protection_tips_dialog_bg, bgImage, new DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE));

        // Scale the content to fit the screen relative to a 360x640dp design size
        float scaleX = 1.0f * ViewUtil.getScreenWidth(getContext()) / DisplayUtil.dp2px(getContext(), 360);
        float scaleY = 1.0f * ViewUtil.getScreenHeight(getContext()) / DisplayUtil.dp2px(getContext(), 640);
        // The smaller factor is used for both axes, so the content keeps its aspect. For example,
        // a 1080x2400px screen at density 3 gives scaleX 1.0 and scaleY 1.25, so the scale is 1.0.
        float scale = Math.min(scaleX, scaleY);
        // The pivot comes from the declared layout size because the view is not measured yet in
        // onCreate.
        contentLayout.setPivotX(contentLayout.getLayoutParams().width / 2);
        contentLayout.setPivotY(contentLayout.getLayoutParams().height / 2);
        contentLayout.setScaleX(scale);
        contentLayout.setScaleY(scale);
    }
}
