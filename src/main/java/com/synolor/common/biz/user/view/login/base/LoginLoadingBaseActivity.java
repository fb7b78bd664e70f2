/*
 * Manages one loading dialog for login screens, runs a login animation only while the activity is
 * resumed, and jumps back to LoginActivity without a transition. When the dialog is dismissed, its
 * listener cancels mBtnBaseSubscriber through KRetrofit, so a subclass that stores its request
 * subscriber there has it cancelled together with the dialog. hideLoadingDialog and onDestroy both
 * detach that listener and drop the dialog reference.
 */
package com.synolor.common.biz.user.view.login.base;

import android.content.DialogInterface;
import android.view.View;

import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.biz.user.view.login.LoginAnimView;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.CommonLoadingDialog;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.framework.util.DialogUtil;

/**
 * Activity 基类
 */
public abstract class LoginLoadingBaseActivity extends CommonActivity {

    public enum FinishAnimType {
        NORMAL, BOTTOM, NONE,
    }

    protected LoginAnimView mLoginAnimView;

    protected void showLoadingDialog() {
        if (!isAlive()) {
            return;
        }
        // A dialog that is already showing is kept, so repeated calls do not stack several
        // dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new CommonLoadingDialog(this);
        loadingDialog.setOnDismissListener(DetachDialogDismissListener.wrap(dismissListener));
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (isDestroyed()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogUtil.dismissDialog(loadingDialog);
        }
        if (loadingDialog != null) {
            // Clearing the listener means a later dismissal of this dialog no longer reaches
            // dismissListener.
            loadingDialog.setOnDismissListener(null);
            loadingDialog = null;
        }
    }

    private CommonLoadingDialog loadingDialog;

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            KRetrofit.unsubscriber(mBtnBaseSubscriber);
        }
    };

    public BaseSubscriber mBtnBaseSubscriber;

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.setOnDismissListener(null);
            loadingDialog = null;
        }
        dismissListener = null;
        super.onDestroy();
        // Cleared only after super.onDestroy, so code run by the parent's onDestroy can still read
        // the subscriber.
        mBtnBaseSubscriber = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The animation runs only while its view is visible; it is stopped here and restarted in
        // onResume.
        if (mLoginAnimView != null && mLoginAnimView.getVisibility() == View.VISIBLE) {
            mLoginAnimView.stopAnim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLoginAnimView != null && mLoginAnimView.getVisibility() == View.VISIBLE) {
            mLoginAnimView.startAnim();
        }
    }

    protected void directCloseLogin() {
        LoginActivity.startForCloseLogin(this);
        // Passing zero for both animation resources turns off the transition into LoginActivity.
        overridePendingTransition(0, 0);
    }

    protected void directBackLogin(String tel) {
        LoginActivity.startForBackLogin(this, tel);
        overridePendingTransition(0, 0);
    }
}
