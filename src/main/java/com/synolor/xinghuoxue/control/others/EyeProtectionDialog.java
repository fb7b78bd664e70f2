/*
 * Shows a rest reminder dialog whose background image and wording depend on a continuous-study
 * progress count, in which each unit is half an hour. onCreate sizes the window for landscape or
 * portrait, then loads the background through GlideLoader. It then fills in the two texts and
 * scales the content block to fit a 640x360 dp (landscape) or 360x640 dp (portrait) design. update
 * rewrites the study time text of a dialog that is already created, and dismiss cancels the image
 * load on the background view before closing.
 */
package com.synolor.xinghuoxue.control.others;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.R;

/**
 * 护眼提示对话框
 */
public class EyeProtectionDialog extends Dialog {

    /**
     * Counted in half hours: 0 or less shows the "will remind you" wording, 1 gives 30 minutes, 2
     * gives 1 hour and 3 gives 1.5 hours.
     */
    private int studyProgress;//已连续学习进度

    /**
     * Kept so dismiss can clear the request on bgImage; it is nulled after clearing, so a second
     * dismiss skips it.
     */
    private GlideLoader glideLoader;
    private ImageView bgImage;
    private View contentLayout;
    private TextView studyTimeText;
    private TextView studyTipText;
    private View closeText;

    public EyeProtectionDialog(Context context, int progress) {
        super(context, R.style.homepage_subject_dialog_style);
        studyProgress = progress;
    }

    public static void showDialog(Context context, int progress) {
        new EyeProtectionDialog(context, progress).show();
    }

    @Override
    public void dismiss() {
        // The loader is null if dismiss runs before onCreate, or if it has already run once.
        if (glideLoader != null) {
            glideLoader.clearView(bgImage);
            glideLoader = null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eye_protection);

        bgImage = findViewById(R.id.bg_image);
        contentLayout = findViewById(R.id.content_layout);
        studyTimeText = findViewById(R.id.study_time_text);
        studyTipText = findViewById(R.id.study_tip_text);
        closeText = findViewById(R.id.close_text);

        setCanceledOnTouchOutside(false);
        int screenWidth = ViewUtil.getScreenWidth(getContext());
        int screenHeight = ViewUtil.getScreenHeight(getContext());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Landscape: centred at 46.5% of the width and 83.1% of the height, with integer
        // truncation; 1920x1080 gives 892x897.
        if (screenWidth > screenHeight) {//横屏
            window.setGravity(Gravity.CENTER);
            layoutParams.width = screenWidth * 465 / 1000;
            layoutParams.height = screenHeight * 831 / 1000;
            layoutParams.y = 0;
        } else {//竖屏
            // Portrait: full width and top-aligned, 46.7% of the height tall and pushed down by
            // 15.4%; 1080x1920 gives height 896 and y 295.
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight * 467 /1000;
            layoutParams.y = screenHeight * 154 /1000;
        }
        window.setAttributes(layoutParams);

        glideLoader = GlideLoader.get(getContext());
        // A progress of 0 or less picks the opening background, and any positive value picks the
        // regular one.
        glideLoader.displayImage(getContext(), studyProgress<=0 ? R.drawable.eye_protection_open_dialog_bg : R.drawable.eye_protection_dialog_bg, bgImage,
                new DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE));

        //学习进度显示
        studyTimeText.setText(studyProgress<=0? "我会在你每连续学习30分钟时,":"已连续学习"+
                (studyProgress<2? "30分钟，":(studyProgress%2==0? studyProgress/2+"小时，":studyProgress/2+".5小时，")));

        //文字提示显示
        studyTipText.setText(studyProgress<=0?"提醒休息哦~":"记得远眺休息一下哦！");

        // Reports the click to FTAutoTrack with the listener's class, then goes through the
        // overridden dismiss so the image is cleared.
        closeText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                dismiss();
            }
        });

        //内容居中并适配缩放
        float scale;
        // The smaller of the two ratios lets the content fit both dimensions; if dp2px returns
        // 1280 and 720 on a 1920x1080 landscape screen, both ratios are 1.5.
        if (screenWidth > screenHeight) {//横屏
            scale = Math.min(screenWidth*1.0f/DisplayUtil.dp2px(getContext(), 640f), screenHeight*1.0f/DisplayUtil.dp2px(getContext(), 360f));
        } else {//竖屏
            scale = Math.min(screenWidth*1.0f/DisplayUtil.dp2px(getContext(), 360f), screenHeight*1.0f/DisplayUtil.dp2px(getContext(), 640f));
        }
        // The pivot comes from the declared layout size, because the view has not been measured
        // yet in onCreate.
        contentLayout.setPivotX(contentLayout.getLayoutParams().width/2);
        contentLayout.setPivotY(contentLayout.getLayoutParams().height/2);
        contentLayout.setScaleX(scale);
        contentLayout.setScaleY(scale);
    }

    /**
     * Only valid after onCreate has assigned studyTimeText. It always uses the "continuous study"
     * wording, so 0 shows 30 minutes and 5 takes the odd branch: 5/2=2, giving "2.5小时，".
     */
    public void update(int progress) {
        studyProgress = progress;
        studyTimeText.setText("已连续学习"+
                (studyProgress<2? "30分钟，":(studyProgress%2==0? studyProgress/2+"小时，":studyProgress/2+".5小时，")));
    }
}
