/*
 * Handles the set-current-student reply in the non-fromLogin create path. Unlike
 * SetStudentSubscriber, the config request uses the token just returned, and that Token goes on to
 * SwitchConfigSubscriber for the login. Success is ignored once the activity is no longer alive.
 */
package com.synolor.common.biz.user.view.login.info;

import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;

class SwitchStudentSubscriber extends BaseSubscriber<Token> {

    final Student student;

    final LoginInfoActivity activity;

    SwitchStudentSubscriber(LoginInfoActivity activity, Student student) {
        this.activity = activity;
        this.student = student;
    }

    @Override
    public void onSuccess(Token response) {
        if(!activity.isAlive()){
            return;
        }
        // 设置学生请求成功，接着调用学生配置
        activity.mBtnBaseSubscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getConfigApi().getStudentConfig(response.getToken()), new SwitchConfigSubscriber(this, response));
        activity.addRetrofitSubscriber(activity.mBtnBaseSubscriber);
    }
    @Override
    public void onFailed(int errcode, String message, String unionPayId, boolean isSpecialCode) {
        // Failure shows no message and does not hide the dialog here; it falls back to
        // finishOrSetStudent.
        activity.finishOrSetStudent(student);
    }
}
