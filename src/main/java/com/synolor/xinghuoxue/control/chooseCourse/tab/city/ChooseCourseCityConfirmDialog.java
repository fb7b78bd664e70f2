/*
 * Asks the user to confirm a chosen branch city, showing its name and a tip that depends on how
 * many changes remain. The private constructor leaves showCityConfirmDialog as the only way to
 * create it. Only the sure button sets hadConfirm before closing, and the caller reads
 * isHadConfirm in its dismiss listener to decide between applying and discarding the choice.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab.city;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.framework.util.DialogUtil;
import com.synolor.xinghuoxue.R;

/**
 * 城市确认弹窗
 */
public class ChooseCourseCityConfirmDialog extends Dialog {

    private String cityName;
    private int remainingTimes;
    /**
     * Cancel, a tap outside, or any other close leaves this false.
     */
    private boolean hadConfirm = false;

    private ChooseCourseCityConfirmDialog(Context context, String cityName, int remainingTimes) {
        super(context, R.style.choose_course_city_dialog_style_delblock);
        this.cityName = cityName;
        this.remainingTimes = remainingTimes;
    }

    //外部的调用方式
    public static  void showCityConfirmDialog(Context context, String cityName,
            int remainingTimes, DialogInterface.OnDismissListener listener) {
        // When DialogUtil refuses, no dialog is shown and the listener never runs.
        if (!DialogUtil.canShowDialog(context)) {
            return;
        }
        ChooseCourseCityConfirmDialog dialog = new ChooseCourseCityConfirmDialog(context,
                cityName, remainingTimes);
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(listener));
        dialog.show();
    }

    /**
     * 是否确定
     */
    public boolean isHadConfirm() {
        return hadConfirm;
    }

    //填充布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_course_dialog_city_confirm);
        //点击外部消失
        setCanceledOnTouchOutside(true);

        //设置window属性
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        // Full width, content height, centered vertically.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        TextView cityTextView = this.findViewById(R.id.cityTextView);
        TextView tips_content_textView = this.findViewById(R.id.tipsContentTextView);
        TextView tv_cancel = this.findViewById(R.id.tv_cancel);
        TextView tv_sure = this.findViewById(R.id.tv_sure);
        cityTextView.setText("你选择的分公司：" + cityName);
        // For example, remainingTimes 3 formats the normal tip with 2, the count left after this
        // change; 1 or less shows the last-time tip.
        if (remainingTimes > 1) {
            tips_content_textView.setText(getContext().getString(R.string.tab_choose_city_confirm_tips_normal, remainingTimes - 1));
        } else {
            tips_content_textView.setText(R.string.tab_choose_city_confirm_tips_last_time);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Set before dismiss so the dismiss listener sees the confirmation.
                hadConfirm = true;
                dismiss();
            }
        });
    }


}
