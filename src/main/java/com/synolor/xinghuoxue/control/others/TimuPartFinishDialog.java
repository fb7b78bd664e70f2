/*
 * Shows a full-screen transparent dialog that reports completed and total level counts over a
 * looping SVGA animation and a glow image. Callers go through showDialog, which first gets the
 * animation from SvgaInstance. It then checks again that the context can still show a dialog,
 * because the decode may finish later. On dismiss, the dialog stops the animation, drops its
 * drawables and the entity, then tells the caller's listener whether the continue button closed
 * it.
 */
package com.synolor.xinghuoxue.control.others;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;

import java.lang.ref.WeakReference;

//关卡部分完成后提示对话框
public class TimuPartFinishDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * This class's own callback type, which receives the continue flag rather than the dialog.
     */
    private TimuPartFinishDialog.OnDismissListener dismissListener;

    private int completedCount;
    private int totalCount;
    private SVGAVideoEntity videoEntity;
    /**
     * Set only in onClick, so a dismiss by any other route reports false.
     */
    private boolean continueClicked = false;

    /**
     * Package-private, so other packages must use showDialog. The dialog registers its own
     * onDismiss through DetachDialogDismissListener.wrap rather than directly.
     */
    TimuPartFinishDialog(Context context, int count, int total, SVGAVideoEntity videoEntity, TimuPartFinishDialog.OnDismissListener dismissListener) {
        super(context, R.style.dialog_full_transparent);
        completedCount = count;
        totalCount = total;
        this.videoEntity = videoEntity;
        this.dismissListener = dismissListener;
        //包装dismiss监听器
        setOnDismissListener(DetachDialogDismissListener.wrap(this));
    }

    private View scaleLayout;
    private ImageView lightImage;
    private SVGAImageView svgaImage;
    private TextView tipsText;//提示文本
    private TextView continueText;//继续按钮

    /**
     * Must run after setContentView, otherwise findViewById returns null and setOnClickListener
     * throws.
     */
    private void bindViews(){
        scaleLayout = findViewById(R.id.scale_layout);
        lightImage = findViewById(R.id.light_imageview);
        svgaImage = findViewById(R.id.svga_imageview);
        tipsText = findViewById(R.id.tips_textview);
        continueText = findViewById(R.id.continue_textview);

        continueText.setOnClickListener(this);
    }

    private float scale;
    /**
     * Scale maps a 360 dp wide design to the screen; if the display width equals dp2px(360), scale
     * is 1 and the top margin is just dp2px(6).
     */
    private void showContent(){
        Context context = getContext();
        scale = DisplayUtil.getDisplayWidth(context) * 1f / DisplayUtil.dp2px(context, 360f);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)scaleLayout.getLayoutParams();
        params.topMargin = (int)(scale* DisplayUtil.dp2px(context,6f));

        scaleLayout.setScaleX(scale);
        scaleLayout.setScaleY(scale);

        // No disk caching is used for the glow image.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions()
                .setDiskCacheStrategy(DiskCacheStrategy.NONE);
        GlideLoader.get(getContext()).displayImage(getContext(), R.drawable.xpoint_got_light, lightImage, displayImageOptions);

        // The counts are shown exactly as passed; nothing checks that count is at most total.
        tipsText.setText("好棒啊！\n已完成 "+completedCount+"/"+totalCount+" 关卡，继续加油哦！");

        SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
        svgaImage.setImageDrawable(svgaDrawable);
        svgaImage.setLoops(0);//0无限循环
        // The callback is cleared and the animation started right away, since the entity is
        // already decoded.
        svgaImage.setCallback(null);
        svgaImage.startAnimation();
    }

    /**
     * The first check avoids a decode that could not be shown. The context is held weakly, because
     * the callback may sit in SvgaInstance after the caller is gone. On a cache hit the callback
     * runs synchronously.
     */
    public static void showDialog(Context context, int count, int total, TimuPartFinishDialog.OnDismissListener dismissListener) {
        //不能显示时
        if (!DialogUtil.canShowDialog(context)) return;
        WeakReference contextRef = new WeakReference<Context>(context);
        SvgaInstance.getInstance().loadPartFinishSvga(context.getApplicationContext(), videoEntity -> {
            // Returns quietly if the context was collected while the animation was decoding.
            if (contextRef==null || contextRef.get()==null) return;
            //不能显示时
            if (!DialogUtil.canShowDialog((Context) contextRef.get())) return;
            new TimuPartFinishDialog((Context)contextRef.get(), count, total, videoEntity, dismissListener).show();
        });
    }

    /**
     * Only the continue button is registered, so any click here counts as continuing.
     */
    @Override
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        continueClicked = true;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timu_part_finish);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度全屏
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;//高度全屏
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(layoutParams);

        bindViews();
        showContent();
    }

    /**
     * Releasing the animation and images lets the weakly cached entity be collected if nothing
     * else holds it; the caller is notified last.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        videoEntity = null;
        if (lightImage!=null) lightImage.setImageDrawable(null);
        if (svgaImage!=null) {
            svgaImage.stopAnimation(true);
            svgaImage.setImageDrawable(null);
        }
        if (dismissListener!=null) dismissListener.onDismiss(continueClicked);
    }

    /**
     * Called once per dismiss, with true only when the continue button closed the dialog.
     */
    public interface OnDismissListener {
        void onDismiss(boolean isContinueClicked);
    }
}
