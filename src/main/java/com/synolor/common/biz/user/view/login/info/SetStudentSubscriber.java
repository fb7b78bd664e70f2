/*
 * Handles the set-current-student reply in the fromLogin create path. Success starts a
 * student-config request with the activity's own token and passes the returned Token to
 * LoginConfigSubscriber, which finishes the login. Failure hides the loading dialog, shows the
 * server message unless it is a special code, and falls back to finishOrSetStudent.
 */
package com.synolor.common.biz.user.view.login.info;

import android.widget.Toast;

import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.XToast;

class SetStudentSubscriber extends BaseSubscriber<Token> {

    final Student student;

    final LoginInfoActivity activity;

    SetStudentSubscriber(LoginInfoActivity activity, Student student) {
        this.activity = activity;
        this.student = student;
    }

    @Override
    public void onSuccess(Token response) {
        // 设置学生请求成功，接着调用学生配置
        activity.mBtnBaseSubscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getConfigApi().getStudentConfig(activity.token), new LoginConfigSubscriber(this, response));
        activity.addRetrofitSubscriber(activity.mBtnBaseSubscriber);
    }
    @Override
    public void onFailed(int errcode, String message, String unionPayId, boolean isSpecialCode) {
        activity.hideLoadingDialog();
        if (!isSpecialCode) {
            XToast.show(activity, message,null,Toast.LENGTH_LONG,
                    1);
        }
        activity.finishOrSetStudent(student);
    }
}
