/*
 * Handles the buttons of the grade confirmation dialog shown by MainActivity. Only the negative
 * button does anything: a logged-in user goes to the profile page, and anyone else goes to login
 * with MainActivity's class name passed as the return target.
 */
package com.synolor.xinghuoxue;

import android.content.DialogInterface;

import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.util.KDialog;
import com.synolor.xinghuoxue.control.me.activity.MyInfoActivity;

/**
 * 年级确认弹窗的按钮回调
 * 点击否定按钮时，已登录跳转个人资料页，未登录跳转登录页
 */
class GradeChangeCallback extends KDialog.ButtonCallback {
    final MainActivity activity;

    GradeChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        // Login state is read when the button is clicked, not when the callback is built.
        if (AccountManager.getInstance().hasUserLogined()) {
            MyInfoActivity.start(activity);
        } else {
            LoginActivity.start(activity, MainActivity.class.getName());
        }
    }
}
