package com.synolor.xinghuoxue.control.timu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.xinghuoxue.R;

public class TimuGuideDialog extends Dialog {

    public TimuGuideDialog(Context context) {
        super(context, R.style.dialog_timu_guide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timu_guide);
        setCanceledOnTouchOutside(false);

        Window w = getWindow();
        // The translucent flags are cleared first because setStatusBarColor and
        // setNavigationBarColor have no effect while those flags are set.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        //设置带虚拟按键的 状态栏
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This flag is required for the bar colour calls below to take effect; those calls need
        // API 21.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
        // Turning off fitsSystemWindows on the decor view and on the first content child stops
        // them from padding for the bars, so the layout really extends under them. The null checks
        // cover a content view that has no child.
        w.getDecorView().setFitsSystemWindows(false);
        ViewGroup contentView = (ViewGroup) w.getDecorView().findViewById(android.R.id.content);
        if(null != contentView && null != contentView.getChildAt(0)) {
            contentView.getChildAt(0).setFitsSystemWindows(false);
        }

        WindowManager.LayoutParams layoutParams = w.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // An empty ColorDrawable is transparent. It replaces the theme's window background, so
        // only the layout's own background is drawn.
        w.setBackgroundDrawable(new ColorDrawable());
        w.setAttributes(layoutParams);
        w.setWindowAnimations(R.style.dialog_anim_timu_guide);

        TextView iKnowTextView = (TextView) findViewById(R.id.i_know_textview);
        iKnowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                dismiss();
            }
        });
    }
}
