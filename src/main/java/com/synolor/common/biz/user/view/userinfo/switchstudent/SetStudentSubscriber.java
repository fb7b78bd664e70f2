/*
 * Handles the reply to the set-current-student request. On success it uses the returned token to
 * start a second request for that student's config. It stores that request's subscriber in the
 * activity's mBtnBaseSubscriber and registers it with the activity. On failure it hides the
 * loading dialog and may show the error.
 */
package com.synolor.common.biz.user.view.userinfo.switchstudent;

import android.widget.Toast;

import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.XToast;

class SetStudentSubscriber extends BaseSubscriber<Token> {
    final SwitchStudentActivity activity;

    final Student student;


    public void onSuccess(final Token token) {
        // A reply can arrive after the activity has died, so nothing is done then.
        if (!activity.isAlive()) {
            return;
        }
        activity.mBtnBaseSubscriber = KRetrofit.subscriberNew(
                KRetrofit.getInstance().getNewXiaoHttpsService()
                        .getConfigApi()
                        .getStudentConfig(token.getToken()),
                new StudentConfigSubscriber(SetStudentSubscriber.this, token)
        );
        activity.addRetrofitSubscriber(activity.mBtnBaseSubscriber);
    }


    @Override
    public void onFailed(int errorCode, String error, String attach, boolean isShow) {
        if (!activity.isAlive()) {
            return;
        }
        activity.hideLoadingDialog();
        // The toast is shown only when isShow is false.
        if (!isShow) {
            XToast.show(activity, error, null, Toast.LENGTH_LONG, 1);
        }
    }
    SetStudentSubscriber(SwitchStudentActivity activity, Student student) {
        this.activity = activity;
        this.student = student;
    }


}
