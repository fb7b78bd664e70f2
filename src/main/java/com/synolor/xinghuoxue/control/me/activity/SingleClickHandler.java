/*
 * Dispatches single clicks on SetActivity's rows by comparing the clicked view with the activity's
 * fields, tracking each click with FTAutoTrack first. Most branches call the activity's
 * package-private methods directly. The account-deletion and logout rows first show a confirmation
 * dialog, and the interactive-mode row starts a view-model request whose result SetActivity's
 * live-class listener handles.
 */
package com.synolor.xinghuoxue.control.me.activity;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.network.bean.gf.PushPermissiomInfo;
import com.synolor.common.push.JPushManager;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.xinghuoxue.MainActivity;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.dialog.NormalMsgDialog;
import com.synolor.xinghuoxue.splash.SplashActivity;
import com.synolor.xinghuoxue.util.SpDurationUtils;

class SingleClickHandler extends OnSingleClickListener {

    final SetActivity activity;

    SingleClickHandler(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        FTAutoTrack.trackViewOnClick(this.getClass(),view);
        // Single-click filtering comes from OnSingleClickListener, which invokes onSingleClick.
        if (view == activity.backButton) {
            activity.goBack();
        } else if (view == activity.passwordLayout) {
            activity.goPasswordInput();
        } else if (view == activity.clearCacheLayout) {
            activity.clearCache();
        } else if (view == activity.applyLogoutLayout) {
            // Confirming is on the left button here. Only that button has a listener, and it opens
            // the account-deletion web page.
            new NormalMsgDialog.Builder()
                    .setTitle("确定要注销账号吗？").setContent("账号注销后将在15天后不能使用，\n请谨慎注销账号！")
                    .setLeftBtnText("确定").setLefTextColor(R.color.white).setLeftBackground(R.mipmap.icon_red_btn_bg)
                    .setRightBtnText("取消").setRightBackground(R.mipmap.icon_purple_btn_bg).setRightTextColor(R.color.white)
                    .setLeftBtnClickListener(view1 -> {
                        FTAutoTrack.trackViewOnClick(view1);
                        activity.openLogoutAccountWeb();
                    })
                    .build().show(activity.getSupportFragmentManager(), "normalMsgDialog");
        } else if (view == activity.agreementLayout) {
            activity.openPrivacyAgreement();
        } else if (view == activity.logoutText) {
            // Unlike the deletion dialog, the right button confirms here and logs the user out.
            new NormalMsgDialog.Builder()
                    .setTitle("退出提示").setContent("是否退出当前账号")
                    .setLeftBtnText("取消").setLefTextColor(R.color.color_3D3D3D).setLeftBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightBtnText("确认").setRightBackground(R.mipmap.icon_purple_btn_bg).setRightTextColor(R.color.white)
                    .setRightBtnClickListener(view1 -> {
                        FTAutoTrack.trackViewOnClick(view1);
                        activity.logout();
                    })
                    .build().show(activity.getSupportFragmentManager(), "normalMsgDialog");
        } else if (view == activity.learnModeLayout) {
            MainActivity.start(activity);
            ActivityManager.getInstance().finishAllExcept(MainActivity.class);
        } else if (view == activity.interactModeLayout) {

            //加载动画
            GlideLoader.get(activity).displayImage(activity, R.drawable.tips_timu_gif, activity.loadingImage, new DisplayImageOptions().setIsGif(true));
            // The GIF stays visible until the view model's result reaches the listener set in
            // setupLiveClassListener, which hides it.
            activity.loadingImage.setVisibility(View.VISIBLE);

            activity.liveClassListViewModel.getTodayCurriculumScheduleDate();
        } else if (view == activity.pushToggleLayout) {
            JPushManager.goToAppNotificationSettings(activity);
        }

        // The encrypt and feedback rows are checked in a second chain that runs after the first
        // one.
        if (view == activity.encryptToggleLayout) {

            // Performs the same reset as SetActivity.finish, resetting the push-prompt record,
            // clearing all activities and opening the splash screen, instead of showing the PIN
            // dialog.
            if (activity.isClosed) {
                //重置推送权限弹窗状态后回到启动页
                PushPermissiomInfo info = SpDurationUtils.getPushPermissiomInfo(activity);
                if (info != null) {
                    info.setFirstTime(System.currentTimeMillis());
                    info.setSecondIsShow(false);
                    info.setThirdIsShow(false);
                    SpDurationUtils.setPushPermissiomInfo(activity, info);
                }

                ActivityManager.getInstance().clearAll();
                SplashActivity.Companion.start(activity);
            } else {
                activity.showPinCodeDialog();
            }

        } else if (view == activity.feedbackLayout) {
            FeedbackActivity.Companion.startActivity(activity);
        }
    }
}
