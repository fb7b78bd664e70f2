/*
 * Handles the student-config reply that follows a successful set-current-student call in the
 * fromLogin create path, then logs the student in using the phone the activity was started with.
 * Success and failure both hide the loading dialog and call loginWithStoredPhone, so a failed
 * config request still logs in, only with a null config.
 */
package com.synolor.common.biz.user.view.login.info;

import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;

class LoginConfigSubscriber extends BaseNewSubscriber<StudentConfig> {

    final SetStudentSubscriber parent;

    /**
     * Token returned by setCurrentStudent; its token string is what gets stored at login, not the
     * activity's own token.
     */
    final Token token;

    LoginConfigSubscriber(SetStudentSubscriber parent, Token token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void onNewSuccess(StudentConfig response) {
        parent.activity.hideLoadingDialog();
        parent.activity.loginWithStoredPhone(parent.student, token, response);

    }

    @Override
    public void onNewFailed(int code, String msg, StudentConfig response, boolean isContinue) {
        parent.activity.hideLoadingDialog();
        parent.activity.loginWithStoredPhone(parent.student, token, null);
    }
}
