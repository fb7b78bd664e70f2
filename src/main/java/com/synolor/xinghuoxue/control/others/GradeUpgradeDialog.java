/*
 * Shows a full-screen grade upgrade notice that displays a grade label and offers two buttons. One
 * button only closes the dialog. The other closes it and then opens the profile screen for a
 * logged-in user, or the login screen otherwise. Every size in the layout comes from a
 * 720-pixel-wide design multiplied by the display width over 720, so the artwork keeps its
 * proportions. The sizes are applied in onCreate after the views are looked up.
 */
package com.synolor.xinghuoxue.control.others;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.util.StatusBarColorUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.MainActivity;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.me.activity.MyInfoActivity;

/**
 * 升级提示对话框
 */
public class GradeUpgradeDialog extends Dialog implements View.OnClickListener {

    /**
     * Shown as the second line's text; null is shown as an empty string.
     */
    private String gradeLabel;

    private ImageView bgImage;
    private LinearLayout textLayout;
    private ImageView line1TextImage;
    private LinearLayout line2Layout;
    private ImageView line2LeftImage;
    private ImageView line2RightImage;
    private TextView line2GradeText;//x年级
    private TextView changeGradeText;//切换年级按钮
    private TextView iKnowText;//我知道了按钮

    public GradeUpgradeDialog(Context context, String grade) {
        super(context, R.style.dialog_grade_upgrade);
        gradeLabel = grade;
    }

    /**
     * A single listener serves both buttons, which are matched by reference; clicks on any other
     * view are only tracked.
     */
    @Override
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        if (v == changeGradeText) {
            dismiss();
            //跳转个人信息界面修改年级
            if (AccountManager.getInstance().hasUserLogined()) {
                MyInfoActivity.start(getContext());
            } else {
                LoginActivity.start(getContext(), MainActivity.class.getName());
            }
        } else if (v == iKnowText) dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grade_upgrade);
        setCanceledOnTouchOutside(false);

        // The window fills the screen and gets a blank ColorDrawable background with its default
        // colour of 0, so nothing is drawn behind the layout. It also gets dark status bar mode
        // and its own enter and exit animations.
        Window window = getWindow();
        StatusBarColorUtil.setStatusBarDarkMode(window, true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度全屏
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;//高度全屏
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialog_anim_grade_upgrade);

        bgImage = findViewById(R.id.bg_imageview);
        textLayout = findViewById(R.id.text_layout);
        line1TextImage = findViewById(R.id.line1_text_imageview);
        line2Layout = findViewById(R.id.line2_layout);
        line2LeftImage = findViewById(R.id.line2_left_imageview);
        line2RightImage = findViewById(R.id.line2_right_imageview);
        line2GradeText = findViewById(R.id.line2_grade_textview);
        changeGradeText = findViewById(R.id.change_grade_textview);
        iKnowText = findViewById(R.id.i_know_textview);

        changeGradeText.setOnClickListener(this);
        iKnowText.setOnClickListener(this);

        // Scale is display width over 720 and each cast truncates; at 1080 px scale is 1.5, giving
        // grade line height 90, left image 187x54 and right image width 79.
        float scale = DisplayUtil.getDisplayWidth(getContext())/720.f;
        int gradeTextHeight = (int)(60*scale);
        int line2LeftImageWidth = (int)(125*scale);
        int line2LeftImageHeight = (int)(36*scale);
        int line2RightWidth = (int)(53*scale);

        ((FrameLayout.LayoutParams)bgImage.getLayoutParams()).height = (int)(842*scale);

        // The text block is 609x161 design pixels with a 294 top margin; at scale 1.5 it is
        // 913x241 with a 441 margin.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams)textLayout.getLayoutParams();
        params1.width = (int)(609*scale);
        params1.height = (int)(161*scale);
        params1.setMargins(0, (int)(294*scale), 0, 0);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)line1TextImage.getLayoutParams();
        params2.width = (int)(505*scale);
        params2.height = (int)(24*scale);

        // The second line wraps its width around the images and grade text but has a fixed scaled
        // height.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)line2Layout.getLayoutParams();
        params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params3.height = gradeTextHeight;

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)line2LeftImage.getLayoutParams();
        params4.width = line2LeftImageWidth;
        params4.height = line2LeftImageHeight;

        // The right image reuses the left image's height so both ends of the line match.
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams)line2RightImage.getLayoutParams();
        params5.width = line2RightWidth;
        params5.height = line2LeftImageHeight;

        // Pixel units make the grade text exactly as tall as the side images, independent of the
        // user's font scale.
        line2GradeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, line2LeftImageHeight);
        line2GradeText.setText(gradeLabel==null? "" : gradeLabel);
    }
}
